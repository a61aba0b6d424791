/*
 * These tests check that IdleController shows its warning window as soon as the ClientLock locks,
 * and hides it only on the LOGGED_OUT_IDLE login state. panel() and controller() build the
 * smallest skin the warning window needs. The controller, its scheduler and its clock all run on
 * the real system clock. Other login states leave the warning shown.
 */
package idle.timeout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.clientlock.ClientLock;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.messages.CompositeMessageFormatter;
import app.tabletemplate.TableTemplate;
import app.ui.IdleTimeoutScheduler;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import inactivity.InactivityPanel;
import skin.AvatarSource;
import skin.parse.Alignment;
import skin.parse.FontInfo;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;

import org.junit.Test;

public class IdleControllerTest {

    private static InactivityPanel panel() {
        InactivityPanel panel = new InactivityPanel();
        // A 200 by 40 panel at (10, 20), with a centred white label of empty text filling it.
        panel.position = new Point(10, 20);
        panel.background = new PanelSkin();
        panel.background.size = new Dimension(200, 40);
        panel.label = new TextSkin(new Point(0, 0), "", new Dimension(200, 40),
                new FontInfo(new Font("Dialog", Font.PLAIN, 12), false), Color.WHITE, null, false,
                Alignment.CENTER, false);
        return panel;
    }

    private static IdleController controller(ClientLock lock) {
        AvatarSource skin = new AvatarSource();
        skin.tableTemplate = new TableTemplate();
        // The window reads its panel from this template, so the template must be set before the
        // window is built.
        skin.tableTemplate.inactivityTimeOut = panel();
        CompositeMessageFormatter messages = new CompositeMessageFormatter();
        // The window and the controller share one message formatter.
        IdleWarningWindow window = new IdleWarningWindow(new ComponentFactory(messages, null), skin);
        return new IdleController(window, new IdleTimeoutScheduler(new SystemClock()), 60000, 300000,
                new SystemClock(), messages, lock);
    }

    @Test
    public void clientLockShowsTheWarningAndLoggingOutIdleHidesIt() {
        // A lock built with 3 and a callback that does nothing.
        ClientLock lock = new ClientLock(3, (password, callback) -> { });
        IdleController controller = controller(lock);
        assertFalse(controller.isShown());

        // Locking alone shows the warning with no time passing, so the controller reacts to the
        // lock directly.
        lock.lock();
        assertTrue(controller.isShown());

        // The idle logout state is the one that hides the warning.
        controller.onStateChanged(new LoginStateEvent(LoginStateType.LOGGED_OUT_IDLE));
        assertFalse(controller.isShown());
    }

    @Test
    public void loginStatesOtherThanIdleLogoutLeaveTheWarningShown() {
        ClientLock lock = new ClientLock(3, (password, callback) -> { });
        IdleController controller = controller(lock);
        lock.lock();

        controller.onStateChanged(new LoginStateEvent(LoginStateType.LOGGED_IN));
        // Neither LOGGED_IN nor RECONNECTING hides the warning.
        controller.onStateChanged(new LoginStateEvent(LoginStateType.RECONNECTING));
        assertTrue(controller.isShown());
    }
}
