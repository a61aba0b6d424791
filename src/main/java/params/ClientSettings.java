package params;

import java.util.LinkedHashMap;

/**
 * The parameters of a link request (names to String values, in the order they were put); they
 * are added to the link's URL.
 */
public class ClientSettings extends LinkedHashMap<String, String> {
    public ClientSettings() {
    }

    public ClientSettings(String key, String value) {
        put(key, value);
    }
}
