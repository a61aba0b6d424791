/*
 * Base for registration failure describers that classifies response codes: 1 is accepted, 0 is
 * declined and 104 is the specific failure. It also builds the composed invalid-password text that
 * both registration subclasses return for code 113. Subclasses reach the shared formatter through
 * getMessages.
 */
package registration2;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

public abstract class BaseFailureDescriber implements FailureDescriber {
  private MessageFormatter messages;

  protected BaseFailureDescriber(MessageFormatter messages) {
    this.messages = messages;
  }

  @Override
  public boolean isAccepted(int responseCode) {
    return responseCode == 1;
  }

  @Override
  public boolean isDeclined(int responseCode) {
    return responseCode == 0;
  }

  @Override
  public boolean isSpecificFailure(int responseCode) {
    return responseCode == 104;
  }

  /**
   * The text has two lines: the scheduled-registration message naming the tournament, then
   * "reason: invalid password".
   */
  protected String buildErrorText(String tournamentTitle) {
    StringBuilder sb = new StringBuilder();
    sb.append(messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_SCHEDULED_REGISTRATION, tournamentTitle));
    sb.append("\n");
    sb.append(messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REASON));
    sb.append(": ");
    sb.append(messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_INVALID_PASSWORD));
    return sb.toString();
  }

  protected MessageFormatter getMessages() {
    return messages;
  }
}
