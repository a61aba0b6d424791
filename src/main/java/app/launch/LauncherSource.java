package app.launch;

import java.util.Locale;

/**
 * Tells the locale the host formats numbers, amounts and dates in.
 */
public interface LauncherSource {
    Locale getFormatLocale();
}
