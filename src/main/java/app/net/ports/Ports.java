/*
 * Holds shared PropertyId constants, each named after the number it wraps: three for 5000 to 5002
 * and fifty-six for 6000 to 6055. All are created once when the class initialises, so every user
 * of a constant gets the same instance. The class declares no constructor, so Java supplies a
 * public default one, although it holds only statics.
 */
package app.net.ports;

import app.lobby2.PropertyId;

/**
 * Numeric identifier constants
 */
public class Ports
{
    /**
     * First run: 5000, 5001 and 5002, with nothing between 5002 and 6000.
     */
    public static final PropertyId PORT_5000 = new PropertyId(5000);
    public static final PropertyId PORT_5001 = new PropertyId(5001);
    public static final PropertyId PORT_5002 = new PropertyId(5002);
    /**
     * Second run: every number from 6000 to 6055 with no gaps. A constant's name and value match
     * digit for digit, so PORT_6010 wraps 6010.
     */
    public static final PropertyId PORT_6000 = new PropertyId(6000);
    public static final PropertyId PORT_6001 = new PropertyId(6001);
    public static final PropertyId PORT_6002 = new PropertyId(6002);
    public static final PropertyId PORT_6003 = new PropertyId(6003);
    public static final PropertyId PORT_6004 = new PropertyId(6004);
    public static final PropertyId PORT_6005 = new PropertyId(6005);
    public static final PropertyId PORT_6006 = new PropertyId(6006);
    public static final PropertyId PORT_6007 = new PropertyId(6007);
    public static final PropertyId PORT_6008 = new PropertyId(6008);
    public static final PropertyId PORT_6009 = new PropertyId(6009);
    /**
     * Comparing a value against these constants with == matches only these exact instances, not
     * other PropertyIds built with the same number.
     */
    public static final PropertyId PORT_6010 = new PropertyId(6010);
    public static final PropertyId PORT_6011 = new PropertyId(6011);
    public static final PropertyId PORT_6012 = new PropertyId(6012);
    public static final PropertyId PORT_6013 = new PropertyId(6013);
    public static final PropertyId PORT_6014 = new PropertyId(6014);
    public static final PropertyId PORT_6015 = new PropertyId(6015);
    public static final PropertyId PORT_6016 = new PropertyId(6016);
    public static final PropertyId PORT_6017 = new PropertyId(6017);
    public static final PropertyId PORT_6018 = new PropertyId(6018);
    public static final PropertyId PORT_6019 = new PropertyId(6019);
    public static final PropertyId PORT_6020 = new PropertyId(6020);
    public static final PropertyId PORT_6021 = new PropertyId(6021);
    public static final PropertyId PORT_6022 = new PropertyId(6022);
    public static final PropertyId PORT_6023 = new PropertyId(6023);
    public static final PropertyId PORT_6024 = new PropertyId(6024);
    public static final PropertyId PORT_6025 = new PropertyId(6025);
    public static final PropertyId PORT_6026 = new PropertyId(6026);
    public static final PropertyId PORT_6027 = new PropertyId(6027);
    public static final PropertyId PORT_6028 = new PropertyId(6028);
    public static final PropertyId PORT_6029 = new PropertyId(6029);
    public static final PropertyId PORT_6030 = new PropertyId(6030);
    public static final PropertyId PORT_6031 = new PropertyId(6031);
    public static final PropertyId PORT_6032 = new PropertyId(6032);
    public static final PropertyId PORT_6033 = new PropertyId(6033);
    public static final PropertyId PORT_6034 = new PropertyId(6034);
    public static final PropertyId PORT_6035 = new PropertyId(6035);
    public static final PropertyId PORT_6036 = new PropertyId(6036);
    public static final PropertyId PORT_6037 = new PropertyId(6037);
    public static final PropertyId PORT_6038 = new PropertyId(6038);
    public static final PropertyId PORT_6039 = new PropertyId(6039);
    public static final PropertyId PORT_6040 = new PropertyId(6040);
    public static final PropertyId PORT_6041 = new PropertyId(6041);
    public static final PropertyId PORT_6042 = new PropertyId(6042);
    public static final PropertyId PORT_6043 = new PropertyId(6043);
    public static final PropertyId PORT_6044 = new PropertyId(6044);
    public static final PropertyId PORT_6045 = new PropertyId(6045);
    public static final PropertyId PORT_6046 = new PropertyId(6046);
    public static final PropertyId PORT_6047 = new PropertyId(6047);
    public static final PropertyId PORT_6048 = new PropertyId(6048);
    public static final PropertyId PORT_6049 = new PropertyId(6049);
    public static final PropertyId PORT_6050 = new PropertyId(6050);
    public static final PropertyId PORT_6051 = new PropertyId(6051);
    public static final PropertyId PORT_6052 = new PropertyId(6052);
    public static final PropertyId PORT_6053 = new PropertyId(6053);
    public static final PropertyId PORT_6054 = new PropertyId(6054);
    /**
     * Last constant of the run; by the naming rule here, a further one would be PORT_6056 wrapping
     * 6056.
     */
    public static final PropertyId PORT_6055 = new PropertyId(6055);
}
