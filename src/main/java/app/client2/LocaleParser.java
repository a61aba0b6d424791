package app.client2;

import java.util.Locale;

public class LocaleParser {

    public static Locale parse(String langCode) {
        Locale result;
        if (langCode.length() != 0) {
            // Splits on '-', ',' or '_' and uses at most two parts, e.g. "en_US_x" gives language
            // en, country US; "en-" yields a single part.
            String[] lcParts = langCode.split("[-,_]");

            // If there's only one part, the language code is not in the following standard format:
            // xx-xx
            //
            // (And it only should be a two letter language code.)
            //
            // ... try anyway to get the locale.
            //
            // Formats that will work:
            // - x-x
            // - x,xx
            // - x,x
            // - xx
            if (lcParts.length == 1)
                result = new Locale(lcParts[0]);
            else
                result = new Locale(lcParts[0], lcParts[1]);
        } else
            throw new IllegalArgumentException(
                    "Trying to convert an empty language code.");

        return result;
    }
}
