package app.lobby7;

import static org.junit.Assert.assertTrue;

import app.layout2.RunOnCloseDecorator;
import app.layout2.WindowContent;
import app.layout2.WindowFactory;

import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The button of the logout message (EdtRunnable, as LobbyController gives it to the login-error
 * popups) closes the lobby window, so the window's close task runs: on the desktop that is the
 * ExitTask MenuBuilder adds, which ends the program.
 */
public class LogoutMessageButtonTest {

    @Test
    public void theButtonClosesTheLobbyWindow() throws Exception {
        final boolean[] closed = new boolean[1];
        WindowContent window = new WindowFactory().create();
        window.addDecorator(new RunOnCloseDecorator(new Runnable() {
            public void run() {
                closed[0] = true;
            }
        }));
        // The lobby's own constructor builds the whole lobby; the button reads only its window.
        Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        LobbyController lobby = (LobbyController) ((sun.misc.Unsafe) field.get(null)).allocateInstance(LobbyController.class);
        lobby.lobbyView = window;

        new EdtRunnable(lobby).run();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        assertTrue(closed[0]);
    }
}
