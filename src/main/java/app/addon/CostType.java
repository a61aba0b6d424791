/*
 * Price kinds for CostCalculator.getCost. UNDEFINED has no price and makes getCost throw.
 */
package app.addon;

public enum CostType {
    UNDEFINED, ADDON_COST, REBUY_COST, REBUY_AND_ADDON_COST
}
