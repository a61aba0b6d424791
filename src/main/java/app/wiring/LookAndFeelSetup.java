/*
 * Configures Swing globally. applyLookAndFeel selects the cross-platform look and feel and turns
 * on text antialiasing. applyColorTheme copies popup rollover colours from the skin into the menu
 * selection colours and adds clipboard shortcuts to text components. The input maps come from the
 * current look and feel's defaults, so applyLookAndFeel needs to run first, because changing the
 * look and feel later would replace those maps and drop the added bindings.
 */
package app.wiring;

import skin.AvatarSource;
import app.logging.Log;
import popup.PopupSkin;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

public class LookAndFeelSetup {
    void applyLookAndFeel() {
        try {
            // A failure is only logged, and antialiasing is still enabled afterwards.
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (final Exception e) {
            Log.getInstance().warn(this, "Failed to set cross-platform LookAndFeel");
        }

        this.enableTextAntialiasing();
    }

    void applyColorTheme(final AvatarSource source) {
        final PopupSkin skin = source.uiLayout.popupMenu;
        final Color rolloverBackground = skin.popupRolloverBg.fillColor;
        final Color rolloverText = skin.popupRolloverText.color;
        UIManager.put("Menu.borderPainted", false);
        UIManager.put("Menu.selectionForeground", rolloverText);
        UIManager.put("Menu.selectionBackground", rolloverBackground);
        UIManager.put("MenuItem.borderPainted", false);
        UIManager.put("MenuItem.selectionForeground", rolloverText);
        UIManager.put("MenuItem.selectionBackground", rolloverBackground);
        this.installFocusInputBindings();
    }

    private void installFocusInputBindings() {
        // One try covers all five maps, so the first failure, such as a missing map, skips the
        // rest.
        try {
            this.installClipboardBindings("TextField.focusInputMap");
            this.installClipboardBindings("FormattedTextField.focusInputMap");
            this.installClipboardBindings("TextArea.focusInputMap");
            this.installClipboardBindings("TextPane.focusInputMap");
            this.installClipboardBindings("PasswordField.focusInputMap");
        } catch (final Throwable e) {
            Log.getInstance().warn(this,
                    "Could not install default keybindings on text components.");
        }

    }

    private void installClipboardBindings(final String inputMapKey) {
        // The platform menu shortcut mask makes these Command-C, V and X on macOS and Ctrl
        // elsewhere.
        final int menuShortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        final InputMap map = (InputMap) UIManager.get(inputMapKey);
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, menuShortcutKeyMask), "copy-to-clipboard");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_V, menuShortcutKeyMask), "paste-from-clipboard");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_X, menuShortcutKeyMask), "cut-to-clipboard");
    }

    private void enableTextAntialiasing() {
        System.setProperty("swing.aatext", "true");
    }
}
