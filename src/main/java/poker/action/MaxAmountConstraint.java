package poker.action;

import credits.Credits;

class MaxAmountConstraint implements ActionConstraint {
  private Credits maxAmount;

  public MaxAmountConstraint(Credits maxAmount) {
    this.maxAmount = maxAmount;
  }

  @Override
  public boolean isSatisfiedBy(Credits amount) {
    if(amount.isDivisibleBy(maxAmount)) {
      return true;
    }
    return false;
  }

  @Override
  public Credits constrain(Credits amount) {
    // The amount minus its remainder by maxAmount; for example 250 with maxAmount 100 gives 200.
    return amount.subtract(amount.modulo(maxAmount));
  }
}
