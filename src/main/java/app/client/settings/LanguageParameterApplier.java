/*
 * Event listener that sets the client locale from a "-lang" launch parameter, falling back to the
 * P5_LANG environment variable.
 */
package app.client.settings;

import app.client2.ClientSettings;
import app.client2.EventData;
import app.client2.EventListener2;
import app.client2.LocaleParser;

import java.util.Map;

public class LanguageParameterApplier implements EventListener2 {
  /**
   * Raw map whose "-lang" entry is cast to String, so a non-string value there throws
   * ClassCastException.
   */
  private final Map params;

  public LanguageParameterApplier(Map params) {
    this.params = params;
  }

  public void applyLanguage(ClientSettings settings) {
    applyLanguage(params, settings);
  }

  private void applyLanguage(Map map, ClientSettings settings) {
    String lang = (String) map.get("-lang");
    if (lang == null)
      lang = System.getenv("P5_LANG");
    // When neither source is set, the settings keep their current locale.
    if (lang != null)
      settings.setLocale(LocaleParser.parse(lang));
  }

  @Override
  public void onEvent(EventData data) {
    applyLanguage((ClientSettings) data);
  }
}
