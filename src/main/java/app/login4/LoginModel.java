package app.login4;

import app.credentials.CredentialStore;
import app.lobby4.LobbyView;
import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.session.LoginError;
import app.view.StateListener;
import app.view.StringListener;
import security.SecureString;

/**
 * State of the user name and password login form. It is shown while the login manager gathers
 * the credentials, with the text of the last failure; a login it accepts goes to the lobby view,
 * and the remembered user name and password come from the credential store.
 */
public class LoginModel implements LoginStateListener {
    private final CredentialStore store;
    private final LobbyView lobby;
    private final LoginManager loginManager;
    private final MessageFormatter formatter;
    private StateListener listener;
    private boolean visible;
    private String errorText = "";
    private String user;
    private SecureString password;

    public LoginModel(CredentialStore store, LobbyView lobby, LoginManager loginManager, MessageFormatter formatter) {
        this.store = store;
        this.lobby = lobby;
        this.loginManager = loginManager;
        this.formatter = formatter;
        loginManager.addListener(this);
    }

    /**
     * Told each time the form's state changes.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the form's remember choices: ACTION_REMEMBER_USER / ACTION_FORGET_USER and
     * ACTION_REMEMBER_PASSWORD / ACTION_FORGET_PASSWORD.
     */
    public StringListener getMessageListener() {
        return new StringListener() {
            @Override
            public void accept(String action) {
                if ("ACTION_REMEMBER_USER".equals(action) || "ACTION_FORGET_USER".equals(action)) {
                    store.setRememberUser("ACTION_REMEMBER_USER".equals(action));
                } else if ("ACTION_REMEMBER_PASSWORD".equals(action) || "ACTION_FORGET_PASSWORD".equals(action)) {
                    store.setRememberPassword("ACTION_REMEMBER_PASSWORD".equals(action));
                }
            }
        };
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        LoginStateType state = event.getState();
        if (state == LoginStateType.DIALOG_LOGIN_ERROR) {
            errorText = formatter.format(errorKey(loginManager.getLastFailure()));
        } else if (state == LoginStateType.LOGGED_IN && user != null) {
            store.saveCredentials(user, password);
        }
        visible = state == LoginStateType.UPWD_CREDENTIALS_GATHERING || state == LoginStateType.DIALOG_LOGIN_ERROR;
        changed();
    }

    /**
     * Both fields must be filled; the credentials are handed to the lobby view, and stored as the
     * remember choices allow once the login is accepted (LOGGED_IN), so a refused one leaves the
     * stored credentials as they were.
     */
    public void login(String user, SecureString password) {
        if (user.length() == 0) {
            errorText = formatter.format(LocalizationKey.LOBBY_DIALOG_LOGIN_PLEASE_ENTER_USERNAME);
        } else if (password.isEmpty()) {
            errorText = formatter.format(LocalizationKey.LOBBY_DIALOG_LOGIN_PLEASE_ENTER_PASSWORD);
        } else {
            errorText = "";
            this.user = user;
            this.password = password;
            lobby.login(user, password);
        }
        changed();
    }

    private static LocalizationKey errorKey(LoginError failure) {
        switch (failure) {
            case AUTHENTICATION_FAILED:
                return LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_AUTHENTICATION_FAILED;
            case USER_BLOCKED:
                return LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_ACCOUNT_BLOCKED;
            case SELF_EXCLUDED:
                return LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_SELF_EXCLUDED;
            case MAINTENANCE:
                return LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_MAINTENANCE;
            case CONNECTION_FAILED:
                return LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_CONNECT_FAILED;
            case ALREADY_CONNECTED:
            case SESSION_HIJACK:
                return LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_SESSION_HIJACK;
            default:
                return LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_UNKNOWN;
        }
    }

    private void changed() {
        if (listener != null) {
            listener.dismiss();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getRememberedUser() {
        return store.getUser();
    }

    public SecureString getRememberedPassword() {
        return store.getPassword();
    }

    public boolean isRememberUser() {
        return store.isRememberUser();
    }

    public boolean isRememberPassword() {
        return store.isRememberPassword();
    }
}
