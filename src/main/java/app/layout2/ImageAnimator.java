/*
 * Keeps the window's icon in step with the table's turns. On attach it shows the still icon and
 * registers a game listener. When the table's state changes and the window is not showing or the
 * focus lies outside it, a Swing timer swaps the icon every 500 ms through the icons array. A
 * player action or the window opening stops the timer and puts the still icon back.
 */
package app.layout2;

import java.awt.Component;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import app.table.ActivityDecisionTime;
import app.tournament.TournamentActionAdapter;
import betting.BettingOptions;
import table.TableContext;

/**
 * Shows the table's icon on the window and, while the player is to act and the window is not in
 * front, cycles the window's icon through the other icons to draw the eye.
 */
public class ImageAnimator extends WindowAdapter implements ActionListener {
    private final Image icon;
    private final Image[] icons;
    private final TableContext table;
    private final Timer timer = new Timer(500, this);
    private final TournamentActionAdapter turnListener = new TournamentActionAdapter() {
        @Override
        public void onStateChanged(ActivityDecisionTime time, BettingOptions options) {
            Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            // The focus counts as inside when it is on the root pane or anything under it; with no
            // focus owner at all, isAncestorOf gives false and the icon animates.
            if (!window.getRootPane().isShowing() || !(window.getRootPane().isFocusOwner() || window.getRootPane().isAncestorOf(focused))) {
                // Each new turn starts the cycle again from the first icon.
                frame = 0;
                timer.start();
            }
        }

        @Override
        public void onPlayerAction(app.table.Player player, betting.BettingAction action) {
            stop();
        }
    };
    private Window window;
    private int frame;

    public ImageAnimator(Image icon, Image[] icons, TableContext table) {
        this.icon = icon;
        this.icons = icons;
        this.table = table;
    }

    public void attach(Window window) {
        this.window = window;
        window.setIcon(icon);
        table.getTable().addGameListener(turnListener);
    }

    public void actionPerformed(ActionEvent e) {
        // frame grows by one each tick and the modulo wraps it, so three icons show 0, 1, 2, 0, 1
        // and so on.
        window.setIcon(icons[frame++ % icons.length]);
    }

    public void onOpen() {
        stop();
    }

    private void stop() {
        timer.stop();
        // The null check lets stop run before attach has set a window.
        if (window != null) {
            window.setIcon(icon);
        }
    }

    public void onDispose() {
        timer.stop();
        // Removing the listener keeps a later turn from starting the timer on a disposed window.
        table.getTable().removeGameListener(turnListener);
    }
}
