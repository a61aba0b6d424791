/*
 * Collects key-to-action bindings for the window's root pane. Bindings made before setRootPane are
 * stored and installed there, and later ones are installed at once.
 */
package app.layout2;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * Binds keys to actions over the whole window.
 */
public class KeyBindingDecorator extends WindowAdapter {
    /**
     * Keeps bindings in the order bind was called; binding a key again replaces its action.
     */
    private final Map bindings = new LinkedHashMap();
    private JRootPane rootPane;

    public void bind(KeyStroke key, Action action) {
        bindings.put(key, action);
        if (rootPane != null) {
            install(key, action);
        }
    }

    public void setRootPane(JRootPane rootPane) {
        this.rootPane = rootPane;
        for (Object key : bindings.keySet()) {
            install((KeyStroke) key, (Action) bindings.get(key));
        }
    }

    private void install(KeyStroke key, Action action) {
        // The stroke's text keys the action map, and WHEN_IN_FOCUSED_WINDOW makes the key work
        // wherever the focus is inside the window.
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(key, key.toString());
        rootPane.getActionMap().put(key.toString(), action);
    }
}
