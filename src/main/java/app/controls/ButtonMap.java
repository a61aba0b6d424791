package app.controls;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys and their buttons, looked up either way: the button of a key, and the key of a button.
 */
public class ButtonMap {
    private final Map buttons = new HashMap();
    private final Map keys = new HashMap();

    public void put(Object key, Object button) {
        buttons.put(key, button);
        keys.put(button, key);
    }

    public Object get(Object key) {
        return buttons.get(key);
    }

    public Object getKey(Object button) {
        return keys.get(button);
    }
}
