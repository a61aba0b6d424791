/*
 * Follows the same flow as RegistrationFailureDescriber but with a different table. Codes 102 and
 * 107 both map to the waiting-list-not-active text, and 114 uses its own IP-validation message.
 * Codes 103, 105 and 106 have no entry, so they fall back to the technical-error text. Code 113 is
 * still answered by the composed invalid-password text, which names the tournament passed to
 * describeFailure.
 */
package registration2;

import app.events.Credentials;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class SngRegistrationFailureDescriber extends BaseFailureDescriber {
  private Map responseMessages = new HashMap();

  public SngRegistrationFailureDescriber(String tournamentTitle, MessageFormatter messages) {
    super(messages);
    responseMessages.put(101, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TECHNICAL_ERROR));
    // 102 and 107 show the same waiting-list text, so users cannot tell those two codes apart.
    responseMessages.put(102, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_WAITING_LIST_NOT_ACTIVE));
    responseMessages.put(104, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_ALREADY_REGISTERED));
    responseMessages.put(107, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_WAITING_LIST_NOT_ACTIVE));
    responseMessages.put(108, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_INSUFFICIENT_FUNDS));
    responseMessages.put(109, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_TICKET));
    responseMessages.put(111, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR, tournamentTitle));
    responseMessages.put(112, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_REAL_MONEY_PRIVILIGES));
    responseMessages.put(114, messages.format(LocalizationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SNG));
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
    // For example, code 105 is missing here, so the user sees the 101 technical-error text instead
    // of a tournament-full message.
    String text = (String)responseMessages.get(responseCode);
    if (text == null)
      text = (String)responseMessages.get(101);
    return new Credentials(title, text);
  }
}
