/*
 * Shows or hides a background panel as the login state changes. The constructor builds an
 * ImagePanel around the factory's background container, installs it as this layer's content and
 * registers for login events. onStateChanged then hides the panel in the four startup and
 * credential-gathering states and shows it in every other state. The panel starts hidden, so
 * nothing appears until the first event outside those four states.
 */
package app.launcher2;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.PanelLayer;

import skin.AvatarSource;

import java.awt.Container;

import javax.swing.JLayeredPane;

public class StateWindow extends PanelLayer implements LoginStateListener
{
 public StateWindow(AvatarSource image_library, LoginManager loginManager, ComponentFactory panel_factory)
 {
  // The lobby's background: the default layer, below the lobby window and its dialogs.
  super(false, JLayeredPane.DEFAULT_LAYER, panel_factory.getContext());
  setLayer(createWindow(image_library, panel_factory));
  // Registered after setLayer, so the cast in onStateChanged finds the panel already installed.
  loginManager.addListener(this);
 }

 // LoginStateListener
 public void onStateChanged(LoginStateEvent event)
 {
  switch (event.getState())
  {
   case UNINITIALIZED:
   case APP_PRE_START:
   case APP_START:
   case UPWD_CREDENTIALS_GATHERING:
    ((ImagePanel)getLayer()).setVisible(false);
    break;
   default:
    ((ImagePanel)getLayer()).setVisible(true);
  }
 }

 private ImagePanel createWindow(AvatarSource avatars, ComponentFactory components)
 {
  ImagePanel panel = new ImagePanel(components, new DefaultButtonFactory());
  Container p = components.createBackgroundPanel(avatars);
  panel.add(p);
  // The wrapper takes the background's bounds, so it covers exactly the area the factory laid out.
  panel.setBounds(p.getBounds());
  // Stays hidden until a login state outside the startup group arrives.
  panel.setVisible(false);
  return panel;
 }
}
