/*
 * Panel layout that reads both the panel width and the window width from configuration properties,
 * with a fixed window height of 564.
 */
package app.client.settings;

import config.PropertyKey;

import skin.parse.PropertyMap;

import java.awt.Dimension;

public class ApplicationPanelLayout implements PanelLayout {
  @Override
  public int getPanelWidth(PropertyMap properties) {
    return Integer.parseInt(properties.get(PropertyKey.ADDITIONALCONTENT_APPLICATION_PANEL_WIDTH));
  }

  @Override
  public Dimension getPanelSize(PropertyMap properties) {
    // A missing or non-numeric property makes parseInt throw NumberFormatException.
    int width = Integer.parseInt(properties.get(PropertyKey.LOBBY_APPLICATION_WINDOW_WIDTH));
    return new Dimension(width, 564);
  }
}
