/*
 * Gives readable names to lobby property ids by pointing each constant at a Ports field, so code
 * can ask for a tournament's name, buy-in or rebuy rules without naming ports. Each constant holds
 * the same PropertyId reference as its Ports field; nothing is created or computed here.
 */
package app.tournament.protocol;

import app.lobby2.PropertyId;
import app.net.ports.Ports;

/**
 * The tournament properties of the scheduled-tournament lobby nodes by their meaning; the ids
 * are those the lobby subscribes to (LobbyFieldLists).
 */
public class TournamentMessageTypes {
    /**
     * These are static final object references, not compile-time constants, so their values are
     * read from Ports when this class initializes rather than copied into callers.
     */
    public static final PropertyId NAME = Ports.PORT_6000;
    public static final PropertyId ABOUT = Ports.PORT_6001;
    public static final PropertyId MONETARY_TYPE = Ports.PORT_6002;
    public static final PropertyId GAME_TYPE = Ports.PORT_6005;
    public static final PropertyId BETTING_TYPE = Ports.PORT_6006;
    public static final PropertyId STATUS = Ports.PORT_6007;
    public static final PropertyId START_TIME = Ports.PORT_6008;
    public static final PropertyId BUY_IN = Ports.PORT_6009;
    public static final PropertyId ENROLLED = Ports.PORT_6010;
    /**
     * The numbering skips some ids, such as 6011 and 6018 to 6019; no constant names those.
     */
    public static final PropertyId STARTING_STACK = Ports.PORT_6012;
    public static final PropertyId FEE = Ports.PORT_6013;
    public static final PropertyId TOP_POSITIONS_PAID = Ports.PORT_6014;
    public static final PropertyId LEVEL_UP_RULE_TYPE = Ports.PORT_6015;
    public static final PropertyId LEVEL_UP_LENGTH = Ports.PORT_6016;
    public static final PropertyId LEVEL_UP_HANDS = Ports.PORT_6017;
    public static final PropertyId TICKET_TYPE = Ports.PORT_6020;
    /**
     * Every constant here refers to a distinct Ports field; no two share one.
     */
    public static final PropertyId MAX_SEATS = Ports.PORT_6021;
    public static final PropertyId PRIZE_POOL = Ports.PORT_6022;
    public static final PropertyId ONLY_TICKET_REGISTRATION = Ports.PORT_6023;
    public static final PropertyId CLOSE_REGISTRATION_TIME = Ports.PORT_6025;
    public static final PropertyId REBUY_FEE = Ports.PORT_6027;
    public static final PropertyId REBUY_CHIPSTACK = Ports.PORT_6028;
    public static final PropertyId REBUY_QUOTA = Ports.PORT_6029;
    public static final PropertyId REBUY_LENGTH = Ports.PORT_6030;
    public static final PropertyId AMOUNT_ADDED_TO_PRIZEPOOL = Ports.PORT_6031;
    public static final PropertyId CHIPSTACK_LIMIT = Ports.PORT_6033;
    public static final PropertyId ADDON_FEE = Ports.PORT_6034;
    public static final PropertyId ADDON_NUMBER_OF_CHIPS = Ports.PORT_6035;
    public static final PropertyId ADDON_PERIOD_LENGTH = Ports.PORT_6036;
    public static final PropertyId ADDON_PERIOD_START = Ports.PORT_6037;
    public static final PropertyId ADDON_AMOUNT_ADDED_TO_PRIZEPOOL = Ports.PORT_6038;
    /**
     * The last two ids of the 6000 range jump to 6051 and 6055, past the generic block that
     * follows.
     */
    public static final PropertyId PASSWORD_PROTECTED = Ports.PORT_6051;
    public static final PropertyId REGISTRATION_ALLOWED = Ports.PORT_6055;
    /**
     * The only constant drawn from the 5000 range of Ports.
     */
    public static final PropertyId WAITING_LIST_ID = Ports.PORT_5002;
    /**
     * The ten generic slots run in step with their index: GENERIC_n is the Ports field numbered
     * 6040 + n, so GENERIC_3 is PORT_6043.
     */
    public static final PropertyId GENERIC_0 = Ports.PORT_6040;
    public static final PropertyId GENERIC_1 = Ports.PORT_6041;
    public static final PropertyId GENERIC_2 = Ports.PORT_6042;
    public static final PropertyId GENERIC_3 = Ports.PORT_6043;
    public static final PropertyId GENERIC_4 = Ports.PORT_6044;
    public static final PropertyId GENERIC_5 = Ports.PORT_6045;
    public static final PropertyId GENERIC_6 = Ports.PORT_6046;
    public static final PropertyId GENERIC_7 = Ports.PORT_6047;
    public static final PropertyId GENERIC_8 = Ports.PORT_6048;
    public static final PropertyId GENERIC_9 = Ports.PORT_6049;
}
