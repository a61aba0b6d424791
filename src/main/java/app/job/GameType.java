/*
 * Describes each poker variant by its hole and board card counts, plus wild-card and split-pot
 * flags, with localized labels loaded later through loadLabels. Family predicates group the
 * variants, and matchesCardCounts checks a dealt hand against the expected counts. Separate
 * converters map server codes, tour codes, GameOption values, names and Strobe indexes to
 * constants. The numbering differs between sources. The code converters throw on unknown input,
 * while fromName and fromStrobeIndex log the problem and return null.
 */
package app.job;

import app.game.rules.GameOption;
import app.logging.Log;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.poker.GameVariant;

/**
 * Each game carries its hole and board card counts. NULL and ANY carry zero for both.
 */
public enum GameType {
    /**
     * None of the code converters produce NULL or ANY; only fromName can return them.
     */
    NULL(0, 0), ANY(0, 0),
    TEXAS_HOLDEM(2, 5), FIVE_CARD_DRAW(5, 0),
    OMAHA_HI_LO(4, 5), OMAHA_HI(4, 5),
    SEVEN_CARD_STUD(7, 1), SEVEN_CARD_STUD_HI_LO(7, 1),
    RAZZ(7, 1),
    /**
     * TELESINA is the only constant with wildCards or splitPot set.
     */
    TELESINA(5, 1, true, true);

    private String shortName;
    private String fullName;
    private int holeCards;
    private int boardCards;
    private boolean wildCards;
    private boolean splitPot;

    private GameType(int holeCards, int boardCards) {
        this.holeCards = holeCards;
        this.boardCards = boardCards;
        this.wildCards = false;
        this.splitPot = false;
    }

    /**
     * This delegates for the card counts, which sets both flags false, and then overwrites the
     * flags.
     */
    private GameType(int holeCards, int boardCards,
                     boolean wildCards, boolean splitPot) {
        this(holeCards, boardCards);
        this.wildCards = wildCards;
        this.splitPot = splitPot;
    }

    public void setLabels(String shortName, String fullName) {
        this.shortName = shortName;
        this.fullName = fullName;
    }

    /**
     * Labels must be loaded before getShortName or getFullName are read. NULL gets empty strings,
     * and ANY gets only a short label with an empty full name.
     */
    public static void loadLabels(MessageFormatter formatter) {
        NULL.setLabels("", "");
        ANY.setLabels(formatter.format(LocalizationKey.GAME_TYPE_ANY), "");
        TEXAS_HOLDEM.setLabels(formatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM),
                formatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL));
        FIVE_CARD_DRAW.setLabels(formatter.format(LocalizationKey.GAME_TYPE_FIVE_CARD_DRAW),
                formatter.format(LocalizationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL));
        OMAHA_HI_LO.setLabels(formatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_LO),
                formatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_LO_FULL));
        OMAHA_HI.setLabels(formatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI),
                formatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_FULL));
        SEVEN_CARD_STUD.setLabels(formatter.format(LocalizationKey.GAME_TYPE_SEVEN_CARD_STUD),
                formatter.format(LocalizationKey.GAME_TYPE_SEVEN_CARD_STUD_FULL));
        SEVEN_CARD_STUD_HI_LO.setLabels(formatter.format(LocalizationKey.GAME_TYPE_SEVEN_CARDS_STUD_HI_LO),
                formatter.format(LocalizationKey.GAME_TYPE_SEVEN_CARDS_STUD_HI_LO_FULL));
        RAZZ.setLabels(formatter.format(LocalizationKey.GAME_TYPE_RAZZ),
                formatter.format(LocalizationKey.GAME_TYPE_RAZZ_FULL));
        TELESINA.setLabels(formatter.format(LocalizationKey.GAME_TYPE_TELESINA),
                formatter.format(LocalizationKey.GAME_TYPE_TELESINA_FULL));
    }

    public int getHoleCards() {
        return holeCards;
    }

    public int getBoardCards() {
        return boardCards;
    }

    /**
     * This is true for NULL, ANY, FIVE_CARD_DRAW and the holdem and Omaha games.
     */
    public boolean isNotStud() {
        return !isStudFamily();
    }

    /**
     * @return true if game type is stud or razz or telesina, false otherwise
     */
    public boolean isStud() {
        return isStudFamily();
    }

    /**
     * @return true if game type is texas holdem or one of omaha games, false otherwise
     */
    public boolean isHoldemOrOmaha() {
        return this == TEXAS_HOLDEM || this == OMAHA_HI || this == OMAHA_HI_LO;
    }


    /**
     * @return true if game can be hi lo split pot or no
     */
    public boolean isHiLo() {
        // This is independent of isSplitPot: the hi-lo games return false from isSplitPot, and
        // TELESINA is split pot but not hi-lo.
        return this == SEVEN_CARD_STUD_HI_LO || this == OMAHA_HI_LO;
    }

    /**
     * @return true if game is stud/razz/telesina
     */
    public boolean isStudFamily() {
        return this == SEVEN_CARD_STUD || this == SEVEN_CARD_STUD_HI_LO
                || this == RAZZ || this == TELESINA;
    }

    /**
     * For enum constants, equals behaves the same as ==.
     */
    public boolean isSevenCardStud() {
        return equals(SEVEN_CARD_STUD) || equals(SEVEN_CARD_STUD_HI_LO);
    }

    public boolean isTelesina() {
        return equals(TELESINA);
    }

    /**
     * RAZZ, NULL and ANY count as regular here, although RAZZ is in the stud family.
     */
    public boolean isRegularGame() {
        return !isSevenCardStud() && !isTelesina();
    }

    public boolean isFiveCardDraw() {
        return this == FIVE_CARD_DRAW;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Community games check only the board count: TEXAS_HOLDEM with boardCount 5 matches whatever
     * holeCount is. Stud games accept the full hole count, or one fewer when the board count
     * matches. For SEVEN_CARD_STUD, (7, 0) and (6, 1) match but (6, 0) does not.
     */
    public boolean matchesCardCounts(int holeCount, int boardCount) {
        switch (this) {
            case TEXAS_HOLDEM:
            case OMAHA_HI_LO:
            case OMAHA_HI:
                //community dealing
            case TELESINA:
                //telesina is community dealing too
                return boardCount == boardCards;
            case SEVEN_CARD_STUD:
            case SEVEN_CARD_STUD_HI_LO:
            case RAZZ:
                //player dealing
                return holeCount == holeCards ||
                        (holeCount == holeCards - 1 && boardCount == boardCards);
        }

        // NULL, ANY and FIVE_CARD_DRAW always end here and return false.
        return false;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Codes 7 and 8 have no mapping and throw along with any other unknown code; TELESINA is code
     * 9.
     */
    public static GameType fromServerCode(int serverCode) {
        switch (serverCode) {
            case 0:
                return TEXAS_HOLDEM;
            case 1:
                return FIVE_CARD_DRAW;
            case 2:
                return OMAHA_HI_LO;
            case 3:
                return OMAHA_HI;
            case 4:
                return SEVEN_CARD_STUD;
            case 5:
                return SEVEN_CARD_STUD_HI_LO;
            case 6:
                return RAZZ;
            case 9:
                return TELESINA;
            default:
                throw new IllegalArgumentException("Not a known server T_GameType");
        }
    }

    /**
     * Only the seven listed GameOption values map, and any other throws.
     */
    public static GameType fromEnumType(GameOption gameOption) {
        switch (gameOption) {
            case TEXAS_HOLDEM:
                return TEXAS_HOLDEM;
            case FIVE_CARD_DRAW:
                return FIVE_CARD_DRAW;
            case SEVEN_CARD_STUD:
                return SEVEN_CARD_STUD;
            case SEVEN_CARD_STUD_HI_LO:
                return SEVEN_CARD_STUD_HI_LO;
            case OMAHA_HI:
                return OMAHA_HI;
            case OMAHA_HI_LO:
                return OMAHA_HI_LO;
            case TELESINA:
                return TELESINA;
            default:
                throw new IllegalArgumentException("Not a known GameType:" + gameOption);
        }
    }

    /**
     * Tour numbering swaps 2 and 3 compared with server codes (tour 2 is OMAHA_HI, server 2 is
     * OMAHA_HI_LO), and TELESINA has no tour code.
     */
    public static GameType fromTourCode(byte tourCode) {
        switch (tourCode) {
            case 0:
                return TEXAS_HOLDEM;
            case 1:
                return FIVE_CARD_DRAW;
            case 2:
                return OMAHA_HI;
            case 3:
                return OMAHA_HI_LO;
            case 4:
                return SEVEN_CARD_STUD;
            case 5:
                return SEVEN_CARD_STUD_HI_LO;
            case 6:
                return RAZZ;
            default:
                throw new IllegalArgumentException("Not a known server T_GameType");
        }
    }

    /**
     * This is a case-sensitive linear match on constant names. An unknown or null name logs an
     * error and returns null, so callers must check for null.
     */
    public static GameType fromName(String name) {
        for (GameType gameType : values()) {
            if (gameType.name().equals(name)) {
                return gameType;
            }
        }
        Log.getInstance().error(GameType.class, name + " is not a valid game type.");
        return null;
    }

    /**
     * Only the upper bound is checked. A negative index reaches the array access and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static GameType fromStrobeIndex(int index) {
        if (index >= GameVariant.values().length) {
            Log.getInstance().error(GameType.class, index + " is not a valid Strobe game type.");
            return null;
        }

        // The index is a GameVariant ordinal, so reordering GameVariant changes the mapping.
        GameVariant gameVariant = GameVariant.values()[index];

        switch (gameVariant) {
            case TEXAS_HOLDEM:
                return TEXAS_HOLDEM;
            case FIVE_CARD_DRAW:
                return FIVE_CARD_DRAW;
            case OMAHA_HI:
                return OMAHA_HI;
            case OMAHA_HI_LO:
                return OMAHA_HI_LO;
            case SEVEN_CARD_STUD:
                return SEVEN_CARD_STUD;
            case SEVEN_CARD_STUD_HI_LO:
                return SEVEN_CARD_STUD_HI_LO;
            case RAZZ:
                return RAZZ;
            default:
                // Variants with no matching GameType are logged and yield null instead of
                // throwing.
                Log.getInstance().error(GameType.class, "Strobe Game Type "+index+" is not supported");
                return null;
        }
    }

    public boolean isWildCards() {
        return wildCards;
    }

    public boolean isSplitPot() {
        return splitPot;
    }
}
