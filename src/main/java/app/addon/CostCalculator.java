/*
 * Computes add-on, rebuy and combined prices from the tournament's add-on and rebuy info, reading
 * them afresh on each call. Missing parts count as zero.
 */
package app.addon;

import app.table.Tournament;
import credits.Credits;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;

public class CostCalculator {

    private Tournament game;

    public CostCalculator(Tournament game) {
        this.game = game;
    }

    AddonInfo getAddonInfo() {
        return game.getAddonInfo();
    }

    RebuyInfo getRebuyInfo() {
        return game.getRebuyInfo();
    }

    public Credits getCost(CostType type) {
        switch (type) {
            case ADDON_COST:
                return getAddonCost();
            case REBUY_COST:
                return getRebuyCost();
            case REBUY_AND_ADDON_COST:
                return getRebuyAndAddonCost();
            default:
                // UNDEFINED reaches this branch and throws, so callers must pass one of the three
                // priced types.
                throw new IllegalArgumentException("Illegal type of cost: " + type + ". Only knows about 0-2");
        }
    }

    public Credits getRebuyAndAddonCost() {
        // Sum of the two totals below. For example, an add-on of 100 plus a rebuy fee of 50 and an
        // amount of 500 gives 650.
        return getAddonCost().add(getRebuyCost());
    }

    public Credits getAddonCost() {
        // The add-on cost and the refund are both added onto zero, and each is skipped when null.
        // A cost of 100 with a refund of 10 gives 110.
        Credits addonCredits = new Credits(0L);
        AddonInfo addonInfo = getAddonInfo();
        if (addonInfo.getCost() != null) {
            addonCredits = addonCredits.add(addonInfo.getCost());
        }
        if (addonInfo.getRefund() != null) {
            addonCredits = addonCredits.add(addonInfo.getRefund());
        }
        return addonCredits;
    }

    /**
     * Fee plus amount, skipping nulls. Both null gives 0.
     */
    public Credits getRebuyCost() {
        Credits rebuyCredits = new Credits(0L);
        RebuyInfo rebuyInfo = getRebuyInfo();
        if (rebuyInfo.getFee() != null) {
            rebuyCredits = rebuyCredits.add(rebuyInfo.getFee());
        }
        if (rebuyInfo.getAmount() != null) {
            rebuyCredits = rebuyCredits.add(rebuyInfo.getAmount());
        }
        return rebuyCredits;
    }
}
