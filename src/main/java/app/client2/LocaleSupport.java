package app.client2;

import java.util.Locale;

public class LocaleSupport {
    /**
     * Returns whether the ISO3 language and country codes of the locale can be resolved.
     */
    public static boolean isIso3Supported(Locale locale) {
        // The getISO3 methods throw MissingResourceException when no three-letter code exists; any
        // exception yields false here.
        try {
            locale.getISO3Language();
            locale.getISO3Country();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
