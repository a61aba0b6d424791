/*
 * Maps unregistration failure codes to texts formatted at construction, including the supervisor
 * message naming the constructor's tournament title. describeFailure rejects the accepted code 2
 * and pairs the unregistration-failed title with the code's text. When no entry exists, as for the
 * declined code 0, it falls back to the technical-error text (101). Unlike the basic variant, it
 * also covers the tournament-state codes 102, 103, 106 and 107.
 */
package registration2;

import app.events.Credentials;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class UnregistrationFailureDescriber extends BaseUnregistrationFailureDescriber {
  private Map responseMessages = new HashMap();

  public UnregistrationFailureDescriber(String tournamentTitle, MessageFormatter messages) {
    super(messages);
    responseMessages.put(101, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TECHNICAL_ERROR));
    responseMessages.put(102, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION));
    responseMessages.put(103, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_STARTED));
    responseMessages.put(106, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_CANCELLED));
    responseMessages.put(107, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_UNKNOWN_TOURNAMENT));
    responseMessages.put(111, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR, tournamentTitle));
    responseMessages.put(116, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_NOT_REGISTERED));
  }

  @Override
  public Credentials describeFailure(int responseCode, String tournamentName) {
    Preconditions.assertFalse(isAccepted(responseCode), "Can only obtain failure description when unsuccessful");
    // The tournamentName argument is unused; the constructor's title is the only name in any
    // message.
    String title = messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_TITLE_UNREGISTRATION_FAILED);
    String text = (String)responseMessages.get(responseCode);
    if (text == null)
      text = (String)responseMessages.get(101);
    return new Credentials(title, text);
  }
}
