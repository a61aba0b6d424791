/*
 * Wires a NotificationQueue to its NotificationPopup layer. The queue runs its tasks on the Swing
 * thread, the popup reports delivered messages back through a QueueAdvancer, and setup then builds
 * the popup's overlay from the avatar skin. buildUrlParams collects login data into the
 * ClientSettings used when link URLs are built.
 */
package app.notify.popup;

import app.browser2.BrowserSession;
import app.channel.MessageRegistry;
import app.session2.AuthenticationInfo;
import app.ui.actions.ComponentFactory;
import animation.ModifierRunner;
import params.ClientSettings;
import settings.ClientSettingKeys;
import skin.AvatarSource;
import sound.SoundSink;

public class PopupFactory {

	public static NotificationQueue createPopup(AvatarSource avatar, ComponentFactory componentFactory, MessageRegistry eventBus, BrowserSession windowSettings, AuthenticationInfo authInfo, SoundSink notifier, ModifierRunner host) {
		NotificationQueue q = new NotificationQueue(componentFactory.getContext(), eventBus, new EdtExecutor());
		q.setLayer(new NotificationPopup(componentFactory, new QueueAdvancer(q), windowSettings, buildUrlParams(authInfo)));
		NotificationPopup w = (NotificationPopup) q.getLayer();
		w.setup(avatar, notifier, host);
		return q;
	}

	static ClientSettings buildUrlParams(AuthenticationInfo authInfo) {
		ClientSettings urlParams = new ClientSettings();
		// The token is added only when authenticated; username, password and client code only when
		// non-null; the operator id is always added as a string.
		if (authInfo.isAuthenticated()) {
			urlParams.put(ClientSettingKeys.TOKEN_KEY, authInfo.getToken());
		}
		if (authInfo.getUsername()!=null) {
			urlParams.put(ClientSettingKeys.USER_KEY, authInfo.getUsername());
		}
		if (authInfo.getPassword()!=null) {
			urlParams.put(ClientSettingKeys.PASSWORD_KEY, new String(authInfo.getPassword().getChars()));
		}
		if (authInfo.getClientInfo().getClientCode()!=null) {
			urlParams.put(ClientSettingKeys.CLIENTCODE_KEY, authInfo.getClientInfo().getClientCode());
		}
		urlParams.put(ClientSettingKeys.OPERATOR_ID_KEY, String.valueOf(authInfo.getOperatorId()));
		return urlParams;
	}

}
