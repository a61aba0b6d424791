/*
 * Panel layout with a window size fixed at construction (height 564), while the panel width still
 * comes from the applet-panel property.
 */
package app.client.settings;

import config.PropertyKey;

import skin.parse.PropertyMap;

import java.awt.Dimension;

public class FixedWidthPanelLayout implements PanelLayout {
  private int width;

  public FixedWidthPanelLayout(int width) {
    this.width = width;
  }

  @Override
  public int getPanelWidth(PropertyMap properties) {
    // Ignores the constructor width. parseInt throws on a missing or non-numeric property.
    return Integer.parseInt(properties.get(PropertyKey.ADDITIONALCONTENT_APPLET_PANEL_WIDTH));
  }

  @Override
  public Dimension getPanelSize(PropertyMap properties) {
    return new Dimension(width, 564);
  }
}
