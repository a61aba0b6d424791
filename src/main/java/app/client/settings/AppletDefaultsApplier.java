/*
 * Event listener that forces a DisplaySettings object into a reduced applet setup. It turns off
 * CRM and HTML content, animation, tooltips and the last-login display, and sets the CRM mode to
 * static image.
 */
package app.client.settings;

import app.client2.EventData;
import app.client2.EventListener2;

import app.login2.CrmType;

import config.PropertyKey;

import skin.parse.PropertyMap;

public class AppletDefaultsApplier implements EventListener2 {
  private final PropertyMap properties;

  public AppletDefaultsApplier(PropertyMap properties) {
    this.properties = properties;
  }

  public void applyAppletDefaults(DisplaySettings settings) {
    settings.setStartPaneCrmEnabled(false);
    settings.setAdditionalContentCrmEnabled(false);
    settings.setStartPaneHtmlEnabled(false);
    settings.setAdditionalContentHtmlEnabled(false);
    settings.setTableHtmlEnabled(false);
    settings.setCrmMode(CrmType.STATIC_IMAGE);
    settings.setAnimated(false);
    // The logo flag is read from the cashier-deposit-in-applet property. Boolean.valueOf yields
    // false for a missing value or for anything other than a case-insensitive "true".
    settings.setShowLogo(Boolean.valueOf(properties.get(PropertyKey.FEATURES_CASHIER_DEPOSIT_ENABLED_IN_APPLET)));
    settings.setSessionTerminatedMessageEnabled(true);
    settings.setShowTooltips(false);
    settings.setShowLastLogin(false);
  }

  @Override
  public void onEvent(EventData data) {
    // Casts the event payload, so event data of any other type throws ClassCastException.
    applyAppletDefaults((DisplaySettings) data);
  }
}
