/*
 * Checks LoginModel between the login form, a LobbyView and a LoginManager: which logins it passes
 * on, the error text it shows, when the form is visible, and what survives a refused login in the
 * panel and in the credential store. The LobbyView is a dynamic proxy recording the first argument
 * of each login call. TEXTS formats every key as its own name, so expected texts are built with
 * the same formatter.
 */
package app.login4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.busted.TicketPoller;
import app.client2.ClientSettings;
import app.credentials.CredentialsFile;
import app.credentials.EmptyCredentialStore;
import app.credentials.PropertiesCredentialStore;
import app.lobby4.LobbyView;
import app.login.LoginManager;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.messages.MessageKey;
import app.session.LoginError;
import app.session.states.MetadataRequestState;
import app.session2.AuthenticationInfoBuilder;
import app.table.PlayerInfo;
import app.ui.actions.ComponentFactory;
import events.DirectMessageDispatcher;
import java.awt.Rectangle;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import messaging.Message2;
import org.junit.Test;
import security.SecureString;
import skin.AvatarSource;
import skin.TestSkins;
import storage.PropertiesStorage;

/**
 * The user name and password form: what it hands to the lobby view and the texts it shows.
 */
public class LoginModelTest {

    /**
     * Returns the key's name whatever the parameters and reports every key as present, so any
     * shown text equals TEXTS.format of its key.
     */
    private static final MessageFormatter TEXTS = new MessageFormatter() {
        public String format(MessageKey key) {
            return key.toString();
        }

        public String format(MessageKey key, Object... params) {
            return key.toString();
        }

        public String formatPattern(String pattern, Object... params) {
            return pattern;
        }

        public boolean hasKey(MessageKey key) {
            return true;
        }
    };

    private final List logins = new ArrayList();
    private final ClientSettings settings = new ClientSettings();
    private final LoginManager manager = new LoginManager(null, null, settings,
            new AuthenticationInfoBuilder(() -> "HW_ID=V1-test", settings), new PlayerInfo(null),
            (Message2 message) -> { });
    /**
     * Every LobbyView method returns null; only login calls are recorded, by their first argument,
     * the user name.
     */
    private final LobbyView lobby = (LobbyView) Proxy.newProxyInstance(LobbyView.class.getClassLoader(),
            new Class[] {LobbyView.class}, (proxy, method, args) -> {
                if (method.getName().equals("login")) {
                    logins.add(args[0]);
                }
                return null;
            });
    private final LoginModel model = new LoginModel(new EmptyCredentialStore(), lobby, manager, TEXTS);

    @Test
    public void aFormWithBothFieldsLogsInThroughTheLobbyView() {
        // An empty user name and an empty password each stop the login before it reaches the lobby
        // view; after the second attempt the error asks for the password.
        model.login("", new SecureString("secret".toCharArray()));
        model.login("alice", new SecureString());
        assertTrue(logins.isEmpty());
        assertEquals(TEXTS.format(LocalizationKey.LOBBY_DIALOG_LOGIN_PLEASE_ENTER_PASSWORD), model.getErrorText());

        // With both fields filled the user name reaches the lobby view and the error text is
        // cleared to empty.
        model.login("alice", new SecureString("secret".toCharArray()));
        assertEquals("alice", logins.get(0));
        assertEquals("", model.getErrorText());
    }

    @Test
    public void aFailedLoginShowsTheFormAgainWithTheFailuresText() {
        settings.setMode("dialog");
        manager.startUpwdLogin();
        // The form is hidden while the password login runs; the authentication failure shows it
        // again with that failure's text.
        assertFalse(model.isVisible());

        manager.handleFailure(LoginError.AUTHENTICATION_FAILED);
        assertTrue(model.isVisible());
        assertEquals(TEXTS.format(LocalizationKey.LOBBY_DIALOG_LOGIN_ERROR_AUTHENTICATION_FAILED), model.getErrorText());
    }

    @Test
    public void aRefusedLoginKeepsTheTypedUserName() throws Exception {
        AvatarSource skin = TestSkins.load();
        LoginPanel panel = new LoginPanel(new ComponentFactory(TEXTS, null));
        panel.buildLayout(skin, skin.screens.loginScreen, true, true, new Rectangle(0, 0, 1000, 700));
        LoginPanelController controller = new LoginPanelController(model, panel, null, TEXTS);
        model.setListener(controller);
        settings.setMode("dialog");

        panel.setUser("player1");
        panel.setPassword(new SecureString("wrong".toCharArray()));
        // The controller takes user and password from the panel before the manager starts and
        // fails; the typed name must still be in the panel afterwards.
        controller.accept("ACTION_LOGIN");
        manager.startUpwdLogin();
        manager.handleFailure(LoginError.AUTHENTICATION_FAILED);
        assertEquals("player1", panel.getUser());
    }

    @Test
    public void aRefusedLoginLeavesTheCredentialsTheAcceptedOneStored() throws Exception {
        // A new temporary directory gives the store no credentials saved by earlier runs.
        File home = Files.createTempDirectory("credentials").toFile();
        PropertiesCredentialStore store = new PropertiesCredentialStore(new CredentialsFile(home.getPath()),
                new PropertiesStorage(home), true, true);
        new LoginModel(store, lobby, manager, TEXTS).login("player2", new SecureString("secret".toCharArray()));
        // Advancing the first manager to MetadataRequestState accepts the first login; the store
        // is expected to keep its password afterwards.
        manager.setState(new MetadataRequestState(manager, new TicketPoller(600000, new DirectMessageDispatcher())));

        // A second manager over the same settings and store models the next client start.
        LoginManager nextStart = new LoginManager(null, null, settings,
                new AuthenticationInfoBuilder(() -> "HW_ID=V1-test", settings), new PlayerInfo(null),
                (Message2 message) -> { });
        settings.setMode("dialog");
        new LoginModel(store, lobby, nextStart, TEXTS).login("player2", new SecureString("nope".toCharArray()));
        nextStart.startUpwdLogin();
        // The refused password must not replace the stored one: user and password stay those of
        // the accepted login.
        nextStart.handleFailure(LoginError.AUTHENTICATION_FAILED);
        assertEquals("player2", store.getUser());
        assertEquals("secret", new String(store.getPassword().getChars()));
    }
}
