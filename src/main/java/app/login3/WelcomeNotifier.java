/*
 * Login listener that shows an auto-closing welcome popup. It shows the last login time when the
 * session gives one, and a no-previous-login text otherwise. When session data could not be
 * fetched, it shows a failure text.
 */
package app.login3;

import java.util.Map;

import app.table.PlayerInfo;

import app.messages.MessageFormatter;

import app.messages.LocalizationKey;

import app.messages.DefaultTimeFormatter;

import app.popup.PopupManager;

import popup.message.PopupMessage;

import clock.Instant;

public class WelcomeNotifier implements LoginListener {
	private PlayerInfo account;
	private MessageFormatter messages;
	private PopupManager notifier;

	public WelcomeNotifier(PlayerInfo account, MessageFormatter messages, PopupManager notifier ) {
		this.account = account;
		this.messages = messages;
		this.notifier = notifier;
	}

	@Override
	public void onLoginData(Map session) {
		String lastLoginParam = "last.login";
		// The stored value is multiplied by 1000: "120" becomes 120000. A missing key gives 0 and
		// so the no-previous-login text. A non-numeric value makes Long.valueOf throw
		// NumberFormatException.
		long lastLogin = (session.containsKey(lastLoginParam) ? Long.valueOf((String) session.get(lastLoginParam)) : 0) * 1000;
		String label = account.getLabel();
		String message;
		if (lastLogin > 0) {
			DefaultTimeFormatter formatter = new DefaultTimeFormatter();
			String lastLoginStr = formatter.formatLongDateTime(new Instant(lastLogin));
			message = messages.format(LocalizationKey.LOBBY_NOTIFICATION_WELCOME_YOUR_LAST_LOGIN, label, lastLoginStr);
		}
		else {
			message = messages.format(LocalizationKey.LOBBY_NOTIFICATION_WELCOME_NO_PREVIOUS_LOGIN, label);
		}
		// Both popups use the same auto-close setting and a timeout of 30 * 1000.
		PopupMessage event = new PopupMessage(message).setAutoClose(true).setTimeout(30 * 1000);
		notifier.report(event);
	}

	@Override
	public void onLoginFailed() {
		String label = account.getLabel();
		String message = messages.format(LocalizationKey.LOBBY_NOTIFICATION_WELCOME_FAILED_TO_GET_PREVIOUS_LOGIN, label);
		PopupMessage event = new PopupMessage(message).setAutoClose(true).setTimeout(30 * 1000);
		notifier.report(event);
	}
}
