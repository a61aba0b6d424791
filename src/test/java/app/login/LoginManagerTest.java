/*
 * Checks LoginManager's state transitions, recording each state event's state in states and each
 * outgoing message in posted. Covered are a token login without a token, a failure after a user
 * name and password login, a refused transition, and a reload after reconnect credentials are
 * refused.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.client2.ClientSettings;
import app.session.LoginError;
import app.session.states.MaintenanceState;
import app.session.states.ReconnectingState;
import app.session2.AuthenticationInfoBuilder;
import app.table.PlayerInfo;
import messaging.Message2;
import reload.ReloadAction;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoginManagerTest {

    private final List states = new ArrayList();
    private final List posted = new ArrayList();
    private final ClientSettings settings = new ClientSettings();

    /**
     * The builder's supplier returns a fixed id string, and the message sink collects messages
     * instead of sending them.
     */
    private LoginManager manager() {
        LoginManager manager = new LoginManager(null, null, settings,
                new AuthenticationInfoBuilder(() -> "HW_ID=V1-test", settings), new PlayerInfo(null),
                (Message2 message) -> posted.add(message));
        manager.addListener(event -> states.add(event.getState()));
        return manager;
    }

    @Test
    public void tokenLoginWithoutTokenEndsInAnError() {
        manager().startTokenLogin();

        // Only the first two states and the last are fixed; the states in between may vary.
        assertEquals(LoginStateType.APP_START, states.get(0));
        assertEquals(LoginStateType.TOKEN_CREDENTIALS_GATHERING, states.get(1));
        assertEquals(LoginStateType.OTHER_ERROR, states.get(states.size() - 1));
    }

    @Test
    public void failuresAfterLoggingInPickTheirState() {
        LoginManager manager = manager();
        manager.startUpwdLogin();
        manager.handleFailure(LoginError.MAINTENANCE);

        assertEquals(LoginStateType.MAINTENANCE, states.get(states.size() - 1));
        // Only that a message was posted is checked, not which one.
        assertTrue(posted.size() > 0);
    }

    @Test
    public void aStateCannotBeEnteredFromAStateItDoesNotFollow() {
        LoginManager manager = manager();
        manager.startTokenLogin();
        int before = states.size();
        try {
            // Entering MaintenanceState straight from a token login throws IllegalStateException
            // and notifies no listener, so states keeps its size.
            manager.setState(new MaintenanceState(manager));
            fail("maintenance may only follow logging in");
        } catch (IllegalStateException expected) {
            assertEquals(before, states.size());
        }
    }

    /**
     * After a server restart the reconnect's credentials are refused; the reload button of that
     * popup starts the login anew, up to the login dialog, instead of throwing.
     */
    @Test
    public void reloadAfterRefusedCredentialsGoesBackToTheLoginDialog() {
        // Dialog mode is set so that a fresh login start ends up gathering user name and password
        // in the dialog.
        settings.setMode("dialog");
        LoginManager manager = manager();
        manager.setState(new ReconnectingState(manager));
        manager.handleFailure(LoginError.AUTHENTICATION_FAILED);
        assertEquals(LoginStateType.CREDENTIALS_NO_LONGER_VALID, states.get(states.size() - 1));

        new ReloadAction(manager).run();

        assertEquals(LoginStateType.UPWD_CREDENTIALS_GATHERING, states.get(states.size() - 1));
    }
}
