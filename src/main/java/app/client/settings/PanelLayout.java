/*
 * Sizes the content panel and the overall window from configuration properties.
 */
package app.client.settings;

import skin.parse.PropertyMap;

import java.awt.Dimension;

public interface PanelLayout {
  int getPanelWidth(PropertyMap properties);
  Dimension getPanelSize(PropertyMap properties);
}
