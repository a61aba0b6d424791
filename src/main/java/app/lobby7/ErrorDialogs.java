/*
 * Builds two LoginStateListener maps that turn login-state changes into urgent popups.
 * createLoginDialogs covers twelve failure and logout states, and createSessionDialogs covers idle
 * logout, credentials no longer valid and connection failure. Each entry's title and message are
 * resolved through createMessage, and every button in one map runs the single Runnable passed in.
 * A state found in neither map produces no popup at all.
 */
package app.lobby7;

import app.login.LoginStateType;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.popup.PopupManager;
import app.popup.PopupMessage;
import java.util.HashMap;

public class ErrorDialogs {
    /**
     * Keys are the LoginStateType values of the failures. Every button here is captioned with the
     * DIALOG_OK_CAPTION text and runs run.
     */
    public static LobbyDialogMap createLoginDialogs(final MessageFormatter formatter, final PopupManager dialogManager, final Runnable run) {
        final LobbyDialogMap lobbyDialogMap = new LobbyDialogMap(dialogManager);
        // Formatted once and shared by every message in this map, so all twelve buttons carry the
        // same caption string.
        final String format = formatter.format(LocalizationKey.DIALOG_OK_CAPTION);
        // Keys must equal the values LoginStateEvent.getState returns, because LobbyDialogMap
        // finds entries with containsKey; each state is put once here, so no entry replaces
        // another.
        final HashMap<Object, PopupMessage> dialogs = new HashMap<Object, PopupMessage>();
        dialogs.put(LoginStateType.CERTIFICATE_FAILED, createMessage(formatter, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_TITLE, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_MESSAGE, run, format));
        // Several failures reuse CERTIFICATE_NOT_ACCEPTED_TITLE as their title and differ only in
        // the message key, so changing that title changes the heading of all of them.
        dialogs.put(LoginStateType.USER_ALREADY_LOGGED_IN, createMessage(formatter, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_SESSION_HIJACK, run, format));
        dialogs.put(LoginStateType.USER_BLOCKED, createMessage(formatter, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_ACCOUNT_BLOCKED, run, format));
        dialogs.put(LoginStateType.TOKEN_TIMEOUT, createMessage(formatter, LocalizationKey.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_MESSAGE, run, format));
        dialogs.put(LoginStateType.MAINTENANCE, createMessage(formatter, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_MAINTENANCE, run, format));
        dialogs.put(LoginStateType.SELF_EXCLUDED, createMessage(formatter, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_SELF_EXCLUDED, run, format));
        dialogs.put(LoginStateType.OTHER_ERROR, createMessage(formatter, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_UNKNOWN, run, format));
        dialogs.put(LoginStateType.LOGGED_OUT_SELF_LIMITATION, createMessage(formatter, LocalizationKey.PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_TITLE, LocalizationKey.PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_INFO_TEXT, run, format));
        dialogs.put(LoginStateType.LOGGED_OUT_REAUTH_FAILED, createMessage(formatter, LocalizationKey.REAUTHENTICATION_FAILED_SESSION_LOGGED_OUT_TITLE, LocalizationKey.REAUTHENTICATION_FAILED_SESSION_LOGGED_OUT_INFO_TEXT, run, format));
        dialogs.put(LoginStateType.LOGGED_OUT, createMessage(formatter, LocalizationKey.LOBBY_DIALOG_LOGOUT_TITLE, LocalizationKey.LOBBY_DIALOG_LOGOUT_SESSION_TERMINATED_INFO, run, format));
        dialogs.put(LoginStateType.LOGGED_OUT_SESSION_HIJACK, createMessage(formatter, LocalizationKey.DISCONNECTED_DIALOG_SESSION_HIJACK, LocalizationKey.DISCONNECTED_DIALOG_SESSION_HIJACK_ADDITIONAL, run, format));
        dialogs.put(LoginStateType.LOGGED_OUT_KICKED, createMessage(formatter, LocalizationKey.LOBBY_DIALOG_ADMIN_MESSAGE_TITLE, LocalizationKey.KICKED_BY_SYSTEM, run, format));
        lobbyDialogMap.setDialogs(dialogs);
        return lobbyDialogMap;
    }
    
    /**
     * Built the same way as createLoginDialogs but for session loss; in LobbyController the
     * runnable passed here is a ReloadAction rather than an EdtRunnable.
     */
    public static LobbyDialogMap createSessionDialogs(final MessageFormatter formatter, final PopupManager dialogManager, final Runnable run) {
        final LobbyDialogMap lobbyDialogMap = new LobbyDialogMap(dialogManager);
        // Every session popup's button reads the IDLE_TIMEOUT_RELOAD text, including the
        // connection-failure one, since the caption is resolved once for the whole map.
        final String format = formatter.format(LocalizationKey.IDLE_TIMEOUT_RELOAD);
        final HashMap<LoginStateType, PopupMessage> dialogs = new HashMap<LoginStateType, PopupMessage>();
        dialogs.put(LoginStateType.LOGGED_OUT_IDLE, createMessage(formatter, LocalizationKey.IDLE_TIMEOUT_DIALOG_TITLE, LocalizationKey.IDLE_TIMEOUT_INFO_MESSAGE, run, format));
        dialogs.put(LoginStateType.CREDENTIALS_NO_LONGER_VALID, createMessage(formatter, LocalizationKey.LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_MESSAGE, run, format));
        dialogs.put(LoginStateType.CONNECTION_FAILED, createMessage(formatter, LocalizationKey.CERTIFICATE_NOT_ACCEPTED_TITLE, LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_CONNECT_FAILED, run, format));
        lobbyDialogMap.setDialogs(dialogs);
        return lobbyDialogMap;
    }
    
    /**
     * Title and message are formatted once, here, so each popup keeps the texts as they were when
     * the map was built rather than resolving them when shown.
     */
    private static PopupMessage createMessage(final MessageFormatter formatter, final LocalizationKey titleKey, final LocalizationKey messageKey, final Runnable runnable, final String buttonCaption) {
        final String format = formatter.format(titleKey);
        final String format2 = formatter.format(messageKey);
        return new PopupMessage(format, format2, runnable, buttonCaption);
    }
}
