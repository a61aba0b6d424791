/*
 * Declares a fixed set of shared PropertyId constants, each wrapping the integer written in its
 * name, plus NONE wrapping 0. The values fall into four ascending runs: 1001 to 1020, 2001 to
 * 2011, 2020 to 2023 and 3001 to 3021. The class holds nothing else.
 */
package app.protocol.types;

import app.lobby2.PropertyId;

/**
 * Every field is static final, so each constant is one PropertyId instance, created when the class
 * is initialized and shared by all code that refers to it. The fields cannot be reassigned.
 */
public class MessageTypes {

    /**
     * Built from 0, which lies outside every numbered run, so it cannot share a value with any
     * TYPE_ constant.
     */
    public final static PropertyId NONE = new PropertyId(0);
    /**
     * Each name states the wrapped value, as TYPE_1001 wraps 1001, and the two must be kept in
     * step when a constant is added.
     */
    public final static PropertyId TYPE_1001 = new PropertyId(1001);
    public final static PropertyId TYPE_1002 = new PropertyId(1002);
    public final static PropertyId TYPE_1003 = new PropertyId(1003);
    public final static PropertyId TYPE_1004 = new PropertyId(1004);
    public final static PropertyId TYPE_1005 = new PropertyId(1005);
    public final static PropertyId TYPE_1006 = new PropertyId(1006);
    public final static PropertyId TYPE_1007 = new PropertyId(1007);
    public final static PropertyId TYPE_1008 = new PropertyId(1008);
    public final static PropertyId TYPE_1009 = new PropertyId(1009);
    public final static PropertyId TYPE_1010 = new PropertyId(1010);
    public final static PropertyId TYPE_1011 = new PropertyId(1011);
    public final static PropertyId TYPE_1012 = new PropertyId(1012);
    public final static PropertyId TYPE_1013 = new PropertyId(1013);
    public final static PropertyId TYPE_1014 = new PropertyId(1014);
    public final static PropertyId TYPE_1015 = new PropertyId(1015);
    public final static PropertyId TYPE_1016 = new PropertyId(1016);
    public final static PropertyId TYPE_1017 = new PropertyId(1017);
    public final static PropertyId TYPE_1018 = new PropertyId(1018);
    public final static PropertyId TYPE_1019 = new PropertyId(1019);
    public final static PropertyId TYPE_1020 = new PropertyId(1020);
    /**
     * The second run starts at 2001, so 1021 to 2000 have no constant here.
     */
    public final static PropertyId TYPE_2001 = new PropertyId(2001);
    public final static PropertyId TYPE_2002 = new PropertyId(2002);
    public final static PropertyId TYPE_2003 = new PropertyId(2003);
    public final static PropertyId TYPE_2004 = new PropertyId(2004);
    public final static PropertyId TYPE_2005 = new PropertyId(2005);
    public final static PropertyId TYPE_2006 = new PropertyId(2006);
    public final static PropertyId TYPE_2007 = new PropertyId(2007);
    public final static PropertyId TYPE_2008 = new PropertyId(2008);
    public final static PropertyId TYPE_2009 = new PropertyId(2009);
    public final static PropertyId TYPE_2010 = new PropertyId(2010);
    public final static PropertyId TYPE_2011 = new PropertyId(2011);
    /**
     * The run jumps from 2011 to 2020, leaving 2012 to 2019 without a constant in this class.
     */
    public final static PropertyId TYPE_2020 = new PropertyId(2020);
    public final static PropertyId TYPE_2021 = new PropertyId(2021);
    public final static PropertyId TYPE_2022 = new PropertyId(2022);
    public final static PropertyId TYPE_2023 = new PropertyId(2023);
    /**
     * The third run goes from 3001 up to 3021, the highest value declared.
     */
    public final static PropertyId TYPE_3001 = new PropertyId(3001);
    public final static PropertyId TYPE_3002 = new PropertyId(3002);
    public final static PropertyId TYPE_3003 = new PropertyId(3003);
    public final static PropertyId TYPE_3004 = new PropertyId(3004);
    public final static PropertyId TYPE_3005 = new PropertyId(3005);
    public final static PropertyId TYPE_3006 = new PropertyId(3006);
    public final static PropertyId TYPE_3007 = new PropertyId(3007);
    public final static PropertyId TYPE_3008 = new PropertyId(3008);
    public final static PropertyId TYPE_3009 = new PropertyId(3009);
    public final static PropertyId TYPE_3010 = new PropertyId(3010);
    public final static PropertyId TYPE_3011 = new PropertyId(3011);
    public final static PropertyId TYPE_3012 = new PropertyId(3012);
    public final static PropertyId TYPE_3013 = new PropertyId(3013);
    public final static PropertyId TYPE_3014 = new PropertyId(3014);
    public final static PropertyId TYPE_3015 = new PropertyId(3015);
    public final static PropertyId TYPE_3016 = new PropertyId(3016);
    public final static PropertyId TYPE_3017 = new PropertyId(3017);
    public final static PropertyId TYPE_3018 = new PropertyId(3018);
    public final static PropertyId TYPE_3019 = new PropertyId(3019);
    public final static PropertyId TYPE_3020 = new PropertyId(3020);
    /**
     * No constant lies above 3021, so a PropertyId for a larger value has to be created elsewhere.
     */
    public final static PropertyId TYPE_3021 = new PropertyId(3021);
}
