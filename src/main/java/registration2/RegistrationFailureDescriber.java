/*
 * Turns a failed registration response code into a title and message pair. Every message except
 * the invalid-password one is formatted at construction into a code-to-text map. The supervisor
 * message (111) names the tournament title given to the constructor at that point. describeFailure
 * first checks that the code is not accepted, then builds a composed text for 113 from the name
 * passed in that call. For any other code it looks up the map, and falls back to the
 * technical-error text (101).
 */
package registration2;

import app.events.Credentials;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class RegistrationFailureDescriber extends BaseFailureDescriber {
  /**
   * Keys are autoboxed Integer codes, and int lookups box the same way, so get(responseCode) finds
   * them.
   */
  private Map responseMessages = new HashMap();

  public RegistrationFailureDescriber(String tournamentTitle, MessageFormatter messages) {
    super(messages);
    responseMessages.put(101, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TECHNICAL_ERROR));
    responseMessages.put(102, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION));
    responseMessages.put(103, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_STARTED));
    responseMessages.put(104, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_ALREADY_REGISTERED));
    responseMessages.put(105, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_FULL));
    responseMessages.put(106, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_CANCELLED));
    responseMessages.put(107, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_UNKNOWN_TOURNAMENT));
    responseMessages.put(108, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_INSUFFICIENT_FUNDS));
    responseMessages.put(109, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_TICKET));
    responseMessages.put(111, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR, tournamentTitle));
    responseMessages.put(112, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_REAL_MONEY_PRIVILIGES));
    responseMessages.put(114, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SCHEDULE));
    responseMessages.put(115, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_ACCOMPLICE_ERROR));
    responseMessages.put(117, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_WITHDRAW_LIMIT_EXCEEDED));
  }

  @Override
  public Credentials describeFailure(int responseCode, String tournamentName) {
    Preconditions.assertFalse(isAccepted(responseCode), "Can only obtain failure description when unsuccessful");
    String title = getMessages().format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_REGISTRATION_FAILED_TITLE);
    // invalid password: composed message naming the tournament
    if (responseCode == 113)
      return new Credentials(title, buildErrorText(tournamentName));
    String text = (String)responseMessages.get(responseCode);
    // For example, the declined code 0, or 110 and 116, have no entry and yield the 101
    // technical-error text.
    if (text == null)
      text = (String)responseMessages.get(101);
    return new Credentials(title, text);
  }
}
