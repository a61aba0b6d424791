/*
 * Resolves a color property from a raw Map, falling back to the caller's default when the map or
 * the entry is absent.
 */
package app.model.convert;

import java.awt.Color;
import java.util.Map;

public class ColorLookup {

    public static Color getColorOrDefault(Map properties, String prop, Color defaultColor) {
        String colorCode = getStringValue(properties, prop);
        if (colorCode == null) {
            return defaultColor;
        }

        // Color.decode reads the text as an integer, so "#FF0000" or "0xFF0000" both work;
        // unparsable text throws NumberFormatException rather than giving the default.
        return Color.decode(colorCode);
    }

    private static String getStringValue(Map properties, String prop) {
        if (properties == null) {
            return null;
        } else {
            return (String) properties.get(prop);
        }
    }

}
