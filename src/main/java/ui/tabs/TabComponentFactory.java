/*
 * Creates tab buttons as state components from a skin. It stores the navigation Runnable on each
 * button under a client property, so the action travels with its button.
 */
package ui.tabs;

import app.swing.ImageRadioButton;
import app.ui.actions.ComponentFactory;
import skin.parse.ButtonEdgeSkin;

/**
 * Creates tab buttons from skins.
 */

public class TabComponentFactory {

  private ComponentFactory context;

  public TabComponentFactory(ComponentFactory context) {
    this.context = context;
  }

  public ImageRadioButton createTab(ButtonEdgeSkin element, Runnable navigator) {
    ImageRadioButton component = context.createStateComponent(element);

    component.setLocation(component.getLocation());
    // Code that runs the tab's navigation looks it up under exactly this key.
    component.putClientProperty("jpc.tab.navigation.action", navigator);

    return component;
  }

}
