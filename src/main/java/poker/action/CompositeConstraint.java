/*
 * Chains several constraints into one. An amount is satisfied only when every inner constraint
 * accepts it, and constrain passes a copy of the amount through each inner constraint in array
 * order, so that order can change the result.
 */
package poker.action;

import credits.Credits;

class CompositeConstraint implements ActionConstraint {
  private ActionConstraint[] constraints;

  public CompositeConstraint(ActionConstraint[] constraints) {
    this.constraints = constraints;
  }

  @Override
  public boolean isSatisfiedBy(Credits amount) {
    boolean overall = true;
    for (int i = 0; i < constraints.length; i++) {
      if (!constraints[i].isSatisfiedBy(amount)) {
        overall = false;
      }
    }
    return overall;
  }

  @Override
  public Credits constrain(Credits amount) {
    Credits current = new Credits(amount);
    for (ActionConstraint constraint : constraints) {
      current = constraint.constrain(current);
    }
    return current;
  }

}
