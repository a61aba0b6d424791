package poker.action;

import credits.Credits;

public class ActionConstraints {

  public static ActionConstraint unrestricted() {
    return new NoConstraint();
  }

  public static ActionConstraint createNoLimitConstraint(Credits minAmount,Credits maxAmount,Credits smallestChip) {
    // The range is applied before the rounding to whole chips, so a result can fall below minAmount.
    return combine(new RangeConstraint(minAmount,maxAmount),new MaxAmountConstraint(smallestChip));
  }

  private static ActionConstraint combine(ActionConstraint constraint,ActionConstraint constraint2) {
    ActionConstraint[] inner = new ActionConstraint[] { constraint, constraint2 };
    return new CompositeConstraint(inner);
  }

}
