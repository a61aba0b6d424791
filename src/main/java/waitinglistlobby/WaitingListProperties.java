/*
 * Declares shared PropertyId constants, each created once when the class loads from the number in
 * its field name. There are 41 of them, spread from 1000 to 1051 with gaps; a number in that range
 * with no field has no constant here. Callers pick an id by field, so the number in a field's name
 * and the number passed to its constructor must stay equal, or code that reads the name would look
 * up the wrong property.
 */
package waitinglistlobby;

import app.lobby2.PropertyId;

/**
 * Property ids of the waiting-list (sit and go) lobby nodes; each name repeats its number.
 */
public class WaitingListProperties {
    /**
     * The run 1000 to 1005 is unbroken; the sequence first skips at 1006.
     */
    public static final PropertyId messageType1000 = new PropertyId(1000);
    public static final PropertyId messageType1001 = new PropertyId(1001);
    public static final PropertyId messageType1002 = new PropertyId(1002);
    public static final PropertyId messageType1003 = new PropertyId(1003);
    public static final PropertyId messageType1004 = new PropertyId(1004);
    public static final PropertyId messageType1005 = new PropertyId(1005);
    /**
     * 1006 has no constant, and 1008 is skipped after this one.
     */
    public static final PropertyId messageType1007 = new PropertyId(1007);
    public static final PropertyId messageType1009 = new PropertyId(1009);
    public static final PropertyId messageType1010 = new PropertyId(1010);
    /**
     * 1011 is skipped, so 1010 is followed directly by 1012.
     */
    public static final PropertyId messageType1012 = new PropertyId(1012);
    public static final PropertyId messageType1013 = new PropertyId(1013);
    public static final PropertyId messageType1014 = new PropertyId(1014);
    public static final PropertyId messageType1015 = new PropertyId(1015);
    public static final PropertyId messageType1016 = new PropertyId(1016);
    public static final PropertyId messageType1017 = new PropertyId(1017);
    public static final PropertyId messageType1018 = new PropertyId(1018);
    public static final PropertyId messageType1019 = new PropertyId(1019);
    public static final PropertyId messageType1020 = new PropertyId(1020);
    public static final PropertyId messageType1021 = new PropertyId(1021);
    /**
     * 1022, 1023 and 1024 have no constants; the run picks up again at 1025.
     */
    public static final PropertyId messageType1025 = new PropertyId(1025);
    public static final PropertyId messageType1026 = new PropertyId(1026);
    public static final PropertyId messageType1027 = new PropertyId(1027);
    public static final PropertyId messageType1028 = new PropertyId(1028);
    public static final PropertyId messageType1029 = new PropertyId(1029);
    /**
     * 1030 is skipped.
     */
    public static final PropertyId messageType1031 = new PropertyId(1031);
    public static final PropertyId messageType1032 = new PropertyId(1032);
    public static final PropertyId messageType1033 = new PropertyId(1033);
    public static final PropertyId messageType1034 = new PropertyId(1034);
    public static final PropertyId messageType1035 = new PropertyId(1035);
    public static final PropertyId messageType1036 = new PropertyId(1036);
    /**
     * 1037, 1038 and 1039 have no constants, so 1036 is followed by 1040.
     */
    public static final PropertyId messageType1040 = new PropertyId(1040);
    public static final PropertyId messageType1041 = new PropertyId(1041);
    public static final PropertyId messageType1042 = new PropertyId(1042);
    public static final PropertyId messageType1043 = new PropertyId(1043);
    public static final PropertyId messageType1044 = new PropertyId(1044);
    public static final PropertyId messageType1045 = new PropertyId(1045);
    public static final PropertyId messageType1046 = new PropertyId(1046);
    public static final PropertyId messageType1047 = new PropertyId(1047);
    public static final PropertyId messageType1048 = new PropertyId(1048);
    public static final PropertyId messageType1049 = new PropertyId(1049);
    /**
     * 1050 is skipped, and 1051 is the highest number declared here.
     */
    public static final PropertyId messageType1051 = new PropertyId(1051);
}
