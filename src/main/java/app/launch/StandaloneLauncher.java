package app.launch;

import app.client2.LocaleParser;

import java.util.Locale;

/**
 * The desktop client formats in the locale of its configured language code (jpc.format.locale).
 */
public class StandaloneLauncher implements LauncherSource {
    private final String languageCode;

    public StandaloneLauncher(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public Locale getFormatLocale() {
        return LocaleParser.parse(languageCode);
    }
}
