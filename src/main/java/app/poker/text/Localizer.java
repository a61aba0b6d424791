/*
 * Reads a property, and when its value is a message key the formatter knows, returns the formatted
 * text; otherwise it returns the raw value.
 */
package app.poker.text;

import config.PropertyKey;

import app.messages.MessageFormatter;

import app.messages.StringKey;

import skin.parse.PropertyMap;

public class Localizer {

    public static String localize(PropertyKey key, PropertyMap propertyMap, MessageFormatter textSource) {
        String value = propertyMap.get(key);
        if (textSource.hasKey(new StringKey(value))) {
            return textSource.format(new StringKey(value));
        }
        return value;
    }
}
