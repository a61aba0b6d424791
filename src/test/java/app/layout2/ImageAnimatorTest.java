/*
 * Drives ImageAnimator, decorating a FrameContainer over a JFrame, through the table game's events
 * and checks the icon read back from the window on the Swing event thread. Each test adds the
 * decorator on the event thread, fires onStateChanged, and samples the icon after fixed sleeps, so
 * the timings in the assertions depend on the animator's cycle. The frame is disposed after each
 * test.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.table.Table;
import app.table.TournamentSettings;
import clock.SystemClock;
import table.TableContext;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The table window's icon: while the player is to act and the window is not in front, the icon
 * cycles through the attention icons; the player's action (or opening the window) puts the table
 * icon back. Needs a display (xvfb-run).
 */
public class ImageAnimatorTest {

    /**
     * Three separate images, so assertSame and set equality tell exactly which one the window
     * shows.
     */
    private final Image icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    private final Image[] attention = { new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB),
            new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB) };
    /**
     * Table 7's game is what the tests fire onStateChanged and onPlayerAction on.
     */
    private final Table table = new TournamentSettings(null, false, new SystemClock()).addTable(7L);
    private final JFrame frame = new JFrame();
    private final JFrameContainer window = new JFrameContainer(frame, false);
    private final FrameContainer content = new FrameContainer(window);

    @After
    public void disposeFrame() {
        frame.dispose();
    }

    /**
     * invokeAndWait blocks until the runnable has run on the event thread, so the test continues
     * only after the change is made.
     */
    private void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    /**
     * Sleeps on the test thread, then reads the icon on the event thread so the read is ordered
     * with the timer's updates there.
     */
    private Image iconAfter(long millis) throws Exception {
        Thread.sleep(millis);
        final Image[] shown = new Image[1];
        onEdt(new Runnable() {
            public void run() {
                shown[0] = window.getIcon();
            }
        });
        return shown[0];
    }

    @Test
    public void iconCyclesWhileToActInABackgroundWindowAndStopsOnTheAction() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                content.addDecorator(new ImageAnimator(icon, attention, new TableContext(table, null, null, null,
                        null, null, null, null, null)));
            }
        });
        // Right after the decorator is added the table icon is shown.
        assertSame(icon, iconAfter(0));

        onEdt(new Runnable() {
            public void run() {
                table.getGame().onStateChanged(null, null);
            }
        });
        // One sample at 600 ms, then twenty more 100 ms apart: the set must hold both attention
        // images and nothing else.
        Set<Image> shown = new HashSet<Image>();
        shown.add(iconAfter(600));
        for (int i = 0; i < 20; i++) {
            shown.add(iconAfter(100));
        }
        assertEquals(new HashSet<Image>(Arrays.asList(attention)), shown);

        onEdt(new Runnable() {
            public void run() {
                table.getGame().onPlayerAction(null, null);
            }
        });
        // The table icon is back at once and still there 700 ms later, so the cycling has stopped.
        assertSame(icon, iconAfter(0));
        assertSame(icon, iconAfter(700));
    }

    @Test
    public void openingTheWindowPutsTheTableIconBack() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                content.addDecorator(new ImageAnimator(icon, attention, new TableContext(table, null, null, null,
                        null, null, null, null, null)));
                table.getGame().onStateChanged(null, null);
            }
        });
        // The frame was never shown, so after 700 ms one of the attention images is up.
        assertTrue(Arrays.asList(attention).contains(iconAfter(700)));

        onEdt(new Runnable() {
            public void run() {
                // Showing the content brings the window up, which puts the table icon back and
                // keeps it there.
                content.show();
            }
        });
        assertSame(icon, iconAfter(0));
        assertSame(icon, iconAfter(700));
    }

    @Test
    public void aWindowInFrontWithAFieldFocusedKeepsItsIconWhenThePlayerIsToAct() throws Exception {
        final JTextField field = new JTextField();
        onEdt(new Runnable() {
            public void run() {
                content.addDecorator(new ImageAnimator(icon, attention, new TableContext(table, null, null, null,
                        null, null, null, null, null)));
                frame.getContentPane().add(field);
                frame.pack();
                frame.setVisible(true);
                field.requestFocus();
            }
        });
        // Focus arrives from the window system asynchronously, so this waits up to 50 × 100 ms = 5
        // s for the field to own it.
        for (int i = 0; i < 50 && !field.isFocusOwner(); i++) {
            Thread.sleep(100);
        }
        assertTrue(field.isFocusOwner());
        onEdt(new Runnable() {
            public void run() {
                table.getGame().onStateChanged(null, null);
            }
        });
        // With the window in front and its field focused, the icon stays put after the state
        // change.
        assertSame(icon, iconAfter(700));
    }
}
