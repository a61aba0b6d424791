/*
 * Accepts every amount, and constrain returns the given amount itself, unchanged.
 */
package poker.action;

import credits.Credits;

class NoConstraint implements ActionConstraint {
  @Override
  public boolean isSatisfiedBy(Credits amount) {
    return true;
  }

  @Override
  public Credits constrain(Credits amount) {
    return amount;
  }
}
