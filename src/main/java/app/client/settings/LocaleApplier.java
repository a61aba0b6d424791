package app.client.settings;

import app.client2.ClientSettings;
import app.client2.EventData;
import app.client2.EventListener2;

import storage.PropertiesFile;
import storage.Storages;

import java.util.Locale;
import java.util.Properties;

public class LocaleApplier implements EventListener2 {
  public void applyLocale(ClientSettings settings) {
    // Any failure is swallowed, including a missing LANGUAGE or COUNTRY, since the Locale
    // constructor throws on null.
    try {
      settings.setLocale(loadLocale(settings.getClientCode()));
    } catch (Exception e) {
      // keep the current locale when the preferences cannot be read
    }
  }

  private Locale loadLocale(String clientCode) {
    // The preferences file is looked up per client code under the application root.
    PropertiesFile loader = new PropertiesFile(Storages.local(), clientCode, "preferences.properties");
    Properties properties = loader.getProperties();
    String language = properties.getProperty("LANGUAGE");
    String country = properties.getProperty("COUNTRY");
    return new Locale(language, country);
  }

  @Override
  public void onEvent(EventData data) {
    applyLocale((ClientSettings) data);
  }
}
