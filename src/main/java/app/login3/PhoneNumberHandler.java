/*
 * Login listener that copies the session's phone number into the player's status message; it
 * ignores failures.
 */
package app.login3;

import java.util.Map;

import app.table.PlayerInfo;

public class PhoneNumberHandler implements LoginListener {
	private PlayerInfo account;

	public PhoneNumberHandler(PlayerInfo account) {
		this.account = account;
	}

	@Override
	public void onLoginData(Map session) {
		// A missing key sets an empty string.
		String phone = session.containsKey("phone.number") ? (String) session.get("phone.number"): "";
		account.setStatusMessage(phone);
	}

	@Override
	public void onLoginFailed() {
	}
}
