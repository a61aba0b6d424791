/*
 * Keeps amounts between a minimum and a maximum: isSatisfiedBy defers to Credits.isBetween, and
 * constrain clamps the amount to the nearer bound, always returning a new Credits.
 */
package poker.action;

import credits.Credits;

class RangeConstraint implements ActionConstraint {
  private Credits minAmount;
  private Credits maxAmount;

  public RangeConstraint(Credits minAmount,Credits maxAmount) {
    this.minAmount = minAmount;
    this.maxAmount = maxAmount;
  }

  @Override
  public boolean isSatisfiedBy(Credits amount) {
    return amount.isBetween(minAmount,maxAmount);
  }

  @Override
  public Credits constrain(Credits amount) {
    Credits constrained;
    // For example, with a range of 100 to 500, an amount of 700 becomes 500, 50 becomes 100, and
    // 300 stays 300.
    if (amount.isGreaterThan(maxAmount)) {
      constrained = new Credits(maxAmount);
    } else if (amount.isLessThan(minAmount)) {
      constrained = new Credits(minAmount);
    } else {
      constrained = new Credits(amount);
    }
    return constrained;
  }

}
