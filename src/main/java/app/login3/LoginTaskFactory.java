/*
 * Chooses the login task runner. Without an overlay, the action runs directly. With one, a
 * ConfigureApiRunner is built using the environment's player info and message formatter, with the
 * session manager as token source. Login listeners are attached to it before it is returned.
 */
package app.login3;

import app.client.settings.DisplaySettings;

import app.components.GameComponent;

import app.popup.PopupManager;

import deeplink.LinkSender;

import app.http.HttpService;

import app.table.PlayerInfo;

import app.messages.MessageFormatter;

import app.login.LoginManager;

public class LoginTaskFactory {
	private DisplaySettings config;
	private GameComponent environment;

	public LoginTaskFactory(DisplaySettings config, GameComponent environment) {
		this.config = config;
		this.environment = environment;
	}

	public TaskRunner createRunner(PopupManager notifier, LinkSender api, HttpService service) {
		if (!config.hasOverlay()) {
			return new DirectTaskRunner();
		}
		PlayerInfo account = environment.getTableRegistry().getPlayerInfo();
		MessageFormatter messages = environment.getMessageFormatter();
		LoginManager tokenProvider = environment.getSessionManager();
		ConfigureApiRunner sessionSetup = new ConfigureApiRunner(api, service, tokenProvider);
		// The welcome popup listener is added only when showing the last login is enabled. The
		// phone number handler is added in every overlay case.
		if (config.getShowLastLogin()) {
			sessionSetup.addListener(new WelcomeNotifier(account, messages, notifier));
		}
		sessionSetup.addListener(new PhoneNumberHandler(account));
		return sessionSetup;
	}
}
