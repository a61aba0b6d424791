/*
 * Event listener that turns off all three HTML content flags and sets the CRM mode to static
 * image. It leaves the CRM enable flags and all other display settings as they are.
 */
package app.client.settings;

import app.client2.EventData;
import app.client2.EventListener2;

import app.login2.CrmType;

public class StaticImageApplier implements EventListener2 {
  public void applyStaticDefaults(DisplaySettings settings) {
    settings.setStartPaneHtmlEnabled(false);
    settings.setAdditionalContentHtmlEnabled(false);
    settings.setTableHtmlEnabled(false);
    settings.setCrmMode(CrmType.STATIC_IMAGE);
  }

  @Override
  public void onEvent(EventData data) {
    applyStaticDefaults((DisplaySettings) data);
  }
}
