package poker.action;

import credits.Credits;

class MaxAmountConstraint implements ActionConstraint {
  private Credits smallestChip;

  public MaxAmountConstraint(Credits smallestChip) {
    this.smallestChip = smallestChip;
  }

  @Override
  public boolean isSatisfiedBy(Credits amount) {
    if(amount.isDivisibleBy(smallestChip)) {
      return true;
    }
    return false;
  }

  @Override
  public Credits constrain(Credits amount) {
    // The amount rounded down to whole chips; for example 250 with smallestChip 100 gives 200.
    return amount.subtract(amount.modulo(smallestChip));
  }
}
