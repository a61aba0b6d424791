/*
 * Contract for classifying a service response code and turning a failed one into a title and
 * message pair.
 */
package registration2;

import app.events.Credentials;

public interface FailureDescriber {
  boolean isAccepted(int responseCode);
  boolean isDeclined(int responseCode);
  Credentials describeFailure(int responseCode, String localizedName);
  boolean isSpecificFailure(int responseCode);
}
