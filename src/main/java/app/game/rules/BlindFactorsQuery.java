/*
 * Holds one blind-factor override. The game type and betting type live in the GameKey base, and
 * this class adds the monetary type, the category list and the two factors, with predicates that
 * test these against GameOption constants.
 */
package app.game.rules;

import java.util.List;

public class BlindFactorsQuery extends GameKey {

    /**
     * equals and hashCode read element 0, so the list needs at least one entry. BlindFactorsParser
     * only builds queries whose list is non-empty.
     */
    private List categories;
    private GameOption monetaryType;
    private int smallBlindFactor;
    private int bigBlindFactor;


    public BlindFactorsQuery(GameOption monetaryType, GameOption gameOption, GameOption bettingType,
                             List categories, int smallBlindFactor, int bigBlindFactor) {
        super(gameOption, bettingType);
        this.monetaryType = monetaryType;
        this.categories = categories;
        this.smallBlindFactor = smallBlindFactor;
        this.bigBlindFactor = bigBlindFactor;
    }

    public int getBigBlindFactor() {
        return bigBlindFactor;
    }

    public List getCategories() {
        return categories;
    }

    public int getSmallBlindFactor() {
        return smallBlindFactor;
    }

    public boolean isRealMoney() {
        return GameOption.REAL_MONEY.equals(monetaryType);
    }

    public boolean isTexasHoldem() {
        return GameOption.TEXAS_HOLDEM.equals(getGameType());
    }

    public boolean isOmaha() {
        return isOmahaHi() || isOmahaHiLo();
    }

    public boolean isOmahaHi() {
        return GameOption.OMAHA_HI.equals(getGameType());
    }

    public boolean isOmahaHiLo() {
        return GameOption.OMAHA_HI_LO.equals(getGameType());
    }

    public boolean isLimit() {
        return GameOption.LIMIT.equals(getBettingType());
    }

    public boolean isPotLimit() {
        return GameOption.POT_LIMIT.equals(getBettingType());
    }


    public boolean isNoLimit() {
        return GameOption.NO_LIMIT.equals(getBettingType());
    }

    /**
     * Monetary type and first category are compared by reference, then GameKey equality decides.
     * The factors and any later categories are not compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BlindFactorsQuery that = (BlindFactorsQuery) o;

        if (monetaryType != that.monetaryType) {
            return false;
        }

        if (categories.get(0) != that.categories.get(0)) {
            return false;
        }

        return super.equals(o);
    }

    public int hashCode() {
        // Mixes in the same fields that equals compares, so equal queries hash alike as long as
        // GameKey does the same for its part.
        int result = super.hashCode();
        result = 31 * result + (monetaryType != null ? monetaryType.hashCode() : 0);
        result = 31 * result + (categories != null
                && categories.get(0) != null ? ((GameOption) categories.get(0)).hashCode() : 0);
        return result;
    }
}
