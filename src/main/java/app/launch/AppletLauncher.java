package app.launch;

import app.client2.LocaleParser;

import java.util.Locale;
import javax.swing.JApplet;

/**
 * The applet formats in the locale of its configured language code, or in the applet's own locale
 * when none is configured.
 */
public class AppletLauncher implements LauncherSource {
    private final JApplet applet;
    private final String languageCode;

    public AppletLauncher(JApplet applet, String languageCode) {
        this.applet = applet;
        this.languageCode = languageCode;
    }

    @Override
    public Locale getFormatLocale() {
        if (languageCode == null || languageCode.length() == 0) {
            return applet.getLocale();
        }
        return LocaleParser.parse(languageCode);
    }
}
