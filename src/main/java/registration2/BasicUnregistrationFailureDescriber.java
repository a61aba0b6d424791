/*
 * Describes an unregistration failure with only two texts, technical error (101) and not
 * registered (116), both formatted at construction. describeFailure rejects the accepted code and
 * pairs the unregistration-failed title with the code's text. Any code without an entry falls back
 * to the technical-error text, and the tournament name argument is ignored.
 */
package registration2;

import app.events.Credentials;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class BasicUnregistrationFailureDescriber extends BaseUnregistrationFailureDescriber {
  private Map responseMessages = new HashMap();

  public BasicUnregistrationFailureDescriber(MessageFormatter messages) {
    super(messages);
    responseMessages.put(101, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TECHNICAL_ERROR));
    responseMessages.put(116, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_NOT_REGISTERED));
  }

  @Override
  public Credentials describeFailure(int responseCode, String tournamentName) {
    Preconditions.assertFalse(isAccepted(responseCode), "Can only obtain failure description when unsuccessful");
    String title = messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_TITLE_UNREGISTRATION_FAILED);
    // For example, the declined code 0 has no entry, so it shows the 101 text.
    String text = (String)responseMessages.get(responseCode);
    if (text == null)
      text = (String)responseMessages.get(101);
    return new Credentials(title, text);
  }
}
