/*
 * Base for unregistration describers; here 2 means accepted, 0 declined and 116 the specific
 * failure, and the formatter is protected for subclasses.
 */
package registration2;

import app.messages.MessageFormatter;

public abstract class BaseUnregistrationFailureDescriber implements FailureDescriber {
  protected MessageFormatter messages;

  protected BaseUnregistrationFailureDescriber(MessageFormatter messages) {
    this.messages = messages;
  }

  @Override
  public boolean isAccepted(int responseCode) {
    return responseCode == 2;
  }

  @Override
  public boolean isDeclined(int responseCode) {
    return responseCode == 0;
  }

  @Override
  public boolean isSpecificFailure(int responseCode) {
    return responseCode == 116;
  }
}
