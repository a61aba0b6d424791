/*
 * Checks that LockController unlocks a locked ClientLock from the password field of a LockPanel.
 * build assembles the panel over a minimal hand-made skin, records block reasons added and removed
 * in blocks, and counts the controller's activity callback in activity. Each test locks the
 * client, types into the password field found by walking the panel, and fires its action event;
 * the Reauth double answers success or failure and keeps the password it got. A success lifts the
 * lock and the block and counts activity once; a rejection keeps the lock and shows the error
 * label.
 */
package app.lock2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.clientlock.ClientLock;
import app.focus.BlockListener;
import app.focus.BlockReason;
import app.focus.FocusLockManager;
import app.layout2.JPanelLayer;
import app.lockscreen.LockScreenPanel;
import app.login5.LoginPanel;
import app.messages.CompositeMessageFormatter;
import app.table.PlayerInfo;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import skin.parse.Alignment;
import skin.parse.ButtonEdgeSkin;
import skin.parse.FontInfo;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import ui.UiLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPasswordField;

import org.junit.Test;

public class LockControllerTest {

    /**
     * One 4 by 4 ARGB image shared by every image slot of the skin, so the panel is laid out
     * without loading skin files.
     */
    private static final BufferedImage IMAGE = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);

    /**
     * Empty text at the origin in a 100 by 20 box with a plain 12 point Dialog font, used for
     * every label and input of the lock skins.
     */
    private static TextSkin text() {
        return new TextSkin(new Point(0, 0), "", new Dimension(100, 20),
                new FontInfo(new Font("Dialog", Font.PLAIN, 12), false), Color.WHITE, null, false,
                Alignment.LEFT, false);
    }

    private static ImageSkin image() {
        ImageSkin skin = new ImageSkin();
        skin.image = IMAGE;
        skin.position = new Point(0, 0);
        return skin;
    }

    /**
     * Fills the lock screen and unlock dialog skins field by field; the unlock button's normal,
     * pressed and rollover images all point at IMAGE with zero insets.
     */
    private static AvatarSource skin() {
        LockScreenPanel screen = new LockScreenPanel();
        screen.background = new PanelSkin();
        screen.infoBackground = new PanelSkin();
        screen.lock = image();
        screen.info = text();
        LoginPanel dialog = new LoginPanel();
        dialog.background = image();
        dialog.position = new Point(0, 0);
        dialog.title = text();
        dialog.unlockInfo = text();
        dialog.username = text();
        dialog.passwordLabel = text();
        dialog.passwordInput = text();
        dialog.errorMessage = text();
        dialog.passwordInputBackground = image();
        ButtonEdgeSkin button = new ButtonEdgeSkin();
        button.normalLeftImage = button.normalImage = button.normalRightImage = IMAGE;
        button.pressedLeftImage = button.pressedImage = button.pressedRightImage = IMAGE;
        button.rolloverLeftImage = button.rolloverImage = button.rolloverRightImage = IMAGE;
        button.caption = text();
        button.insets = new Insets(0, 0, 0, 0);
        button.position = new Point(0, 0);
        dialog.unlockButton = button;
        AvatarSource source = new AvatarSource();
        source.uiLayout = new UiLayout();
        source.uiLayout.lockClientDialog = screen;
        source.uiLayout.lockClientUnlockDialog = dialog;
        return source;
    }

    /**
     * Depth-first search through nested containers that returns the first JPasswordField found, or
     * null when there is none.
     */
    private static JPasswordField passwordField(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JPasswordField) {
                return (JPasswordField) child;
            }
            if (child instanceof Container) {
                JPasswordField found = passwordField((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers every re-authentication with success or failure, as set. */
    private static final class Reauth implements app.reauth.ReauthService {
        boolean accept;
        String lastPassword;

        public void reAuthenticate(security.SecureString password, app.reauth.ReauthCallback callback) {
            // The password is copied into a String before answering so the tests can compare it
            // with what was typed.
            lastPassword = new String(password.toCharArray());
            if (accept) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }
    }

    private final List blocks = new ArrayList();
    private int activity;
    private final Reauth reauth = new Reauth();
    private final ClientLock lock = new ClientLock(3, reauth);
    private LockPanel panel;

    private void build() {
        CompositeMessageFormatter messages = new CompositeMessageFormatter();
        panel = new LockPanel(new JPanelLayer(new JPanel()), new ComponentFactory(messages, null), skin(),
                new FocusLockManager());
        BlockListener blockLog = new BlockListener() {
            public void addBlock(BlockReason reason) { blocks.add(reason); }
            public void removeBlock(BlockReason reason) { blocks.remove(reason); }
        };
        // The activity lambda only increments the counter; the tests expect one call after a
        // successful unlock and none after a rejection.
        panel.addListener(new LockController(panel, lock, messages, new PlayerInfo(null), blockLog,
                () -> activity++));
    }

    @Test
    public void enterInThePasswordFieldUnlocksWithTheTypedPassword() {
        build();
        lock.lock();
        // Locking adds exactly one block reason through the logging listener.
        assertEquals(1, blocks.size());

        reauth.accept = true;
        JPasswordField field = passwordField(panel);
        field.setText("secret");
        // postActionEvent fires the field's action listeners as Enter would, without a real key
        // press.
        field.postActionEvent();

        assertEquals("secret", reauth.lastPassword);
        assertFalse(lock.isLocked());
        // The unlock removes the block that locking added, leaving the list empty.
        assertTrue(blocks.isEmpty());
        assertEquals(1, activity);
    }

    @Test
    public void aRejectedPasswordShowsTheErrorAndKeepsTheClientLocked() {
        build();
        lock.lock();

        JPasswordField field = passwordField(panel);
        field.setText("wrong");
        field.postActionEvent();

        assertTrue(lock.isLocked());
        // A rejected password makes the error label visible while the lock stays on.
        assertTrue(panel.errorLabel.isVisible());
        assertEquals(0, activity);
    }
}
