/*
 * Event listener that switches off the casino-in-client option on the DisplaySettings carried as
 * event data.
 */
package app.client.settings;

import app.client2.EventData;
import app.client2.EventListener2;

public class DisabledFeatureApplier implements EventListener2 {
  public void applyDisabledFeatures(DisplaySettings settings) {
    settings.setCasinoInClient(false);
  }

  @Override
  public void onEvent(EventData data) {
    applyDisabledFeatures((DisplaySettings) data);
  }
}
