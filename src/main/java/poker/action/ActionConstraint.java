/*
 * Checks whether a credit amount fits a rule, and adjusts amounts to fit it.
 */
package poker.action;

import credits.Credits;

public interface ActionConstraint {
  boolean isSatisfiedBy(Credits amount);
  Credits constrain(Credits amount);  
}
