/*
 * Defines a fixed set of keys for the value maps of audit records. The private constructor means
 * only the constants declared here can exist, so each key is a distinct singleton. No equals or
 * hashCode is overridden, so hash maps such as the one in AuditRecord match keys by reference, and
 * callers must pass these constants rather than other objects.
 */
package audit;

public class AuditKey {
    /**
     * Keeps construction inside this class; without it, outside code could create keys that never
     * match a stored entry.
     */
    private AuditKey() {

    }

    /**
     * Each constant is a bare object with no data; only its field name tells keys apart in code,
     * and nothing here records what type of value is stored under it.
     */
    public static final AuditKey STARTING_HAND = new AuditKey();
    public static final AuditKey POCKET_CARDS = new AuditKey();
    public static final AuditKey IS_DEALING = new AuditKey();
    public static final AuditKey STREET = new AuditKey();
    public static final AuditKey GAME_TYPE = new AuditKey();
    public static final AuditKey COMMUNITY_CARDS = new AuditKey();
    public static final AuditKey BLINDS = new AuditKey();
    public static final AuditKey ANTE = new AuditKey();
    public static final AuditKey PLAYER_NAME = new AuditKey();
    public static final AuditKey UNCALLED_AMOUNT = new AuditKey();
    public static final AuditKey WIN_AMOUNT = new AuditKey();
    public static final AuditKey POT_INDEX = new AuditKey();
    public static final AuditKey IS_SPLIT_POT = new AuditKey();
    public static final AuditKey IS_HIGH = new AuditKey();
    public static final AuditKey HAND_DESCRIPTION = new AuditKey();
    public static final AuditKey BLIND_AMOUNT = new AuditKey();
    public static final AuditKey IS_ALL_IN = new AuditKey();
    public static final AuditKey IS_SMALL_BLIND = new AuditKey();
    public static final AuditKey BETTING_ACTION = new AuditKey();
    public static final AuditKey HIDDEN_CARDS = new AuditKey();
    public static final AuditKey SHOWDOWN_HAPPENED = new AuditKey();
    public static final AuditKey IS_HIGH_HAND = new AuditKey();
    public static final AuditKey ANTE_AMOUNT = new AuditKey();
    public static final AuditKey BRING_IN_AMOUNT = new AuditKey();
    public static final AuditKey IS_BRING_IN_SMALL = new AuditKey();
    public static final AuditKey FINISH_POSITION = new AuditKey();
    public static final AuditKey PLAYER_STANDING = new AuditKey();
    public static final AuditKey FROM_TABLE = new AuditKey();
    public static final AuditKey TO_TABLE = new AuditKey();
    public static final AuditKey BREAK_DURATION = new AuditKey();
    public static final AuditKey REBUY_AMOUNT = new AuditKey();
    public static final AuditKey CHANGED_CARDS_COUNT = new AuditKey();
    public static final AuditKey CHANGED_CARDS = new AuditKey();
    public static final AuditKey ADDED_CHIPS_AMOUNT = new AuditKey();
    public static final AuditKey MESSAGE_TEXT = new AuditKey();
    public static final AuditKey ACTION_TEXT = new AuditKey();
    /**
     * Like the named keys above, these are plain identity markers; nothing here ties them to a
     * value type.
     */
    public static final AuditKey KEY_AK = new AuditKey();
    public static final AuditKey KEY_AL = new AuditKey();
    public static final AuditKey KEY_AM = new AuditKey();
    public static final AuditKey KEY_AN = new AuditKey();
    public static final AuditKey KEY_AO = new AuditKey();
}
