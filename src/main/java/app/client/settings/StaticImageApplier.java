package app.client.settings;

import app.client2.EventData;
import app.client2.EventListener2;

import app.login2.CrmType;

public class StaticImageApplier implements EventListener2 {
  /**
   * Resets only the header, title, last login and image mode. All other display settings keep
   * their earlier values.
   */
  public void applyStaticDefaults(DisplaySettings settings) {
    settings.setShowHeader(false);
    settings.setShowTitle(false);
    settings.setShowLastLogin(false);
    settings.setImageMode(CrmType.STATIC_IMAGE);
  }

  @Override
  public void onEvent(EventData data) {
    applyStaticDefaults((DisplaySettings) data);
  }
}
