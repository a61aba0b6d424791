/*
 * A popup panel offering a logout-related action, with a confirm button and a close button,
 * skinned from the close-dialog images. The constructor sizes the panel from the background image
 * and places it at the position function's value for 1.0. It then adds the two buttons and three
 * labels. showAction, also reached through populate, binds the confirm button to an ActionTrigger
 * that passes the given LogoutReason to the handler, then shows the panel. onFractionChanged
 * repositions the panel for each new zoom value.
 */
package ui.popup2;

import app.events5.Callback2;
import app.layout2.PointFunction;
import app.login.LogoutReason;
import app.popup.PopupView;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;

import skin.AvatarSource;

import ui.confirm.ConfirmDialog;

import java.awt.Image;
import java.awt.Point;

import javax.swing.JButton;

public class ActionPopup extends ImagePanel implements PopupView
{
 private final PointFunction position;
 /**
  * Package-visible so that ActionTrigger can call it.
  */
 final Callback2         handler;
 private final JButton   actionButton;

 public ActionPopup(ComponentFactory factory, AvatarSource images, Point p, Callback2 handler2)
 {
  this(factory, images, new PointFunction(p, p, p), handler2);
 }

 public ActionPopup(ComponentFactory factory, AvatarSource images, PointFunction position1, Callback2 handler3)
 {
  super(false, factory, new DefaultButtonFactory());
  position = position1;
  handler = handler3;
  ConfirmDialog dialog = images.screens.closeDialog;
  Image background = dialog.defaultDialog.background.image;
  setImage(background);
  // getWidth(null) and getHeight(null) return -1 while the image's size is not yet known.
  setSize(background.getWidth(null), background.getHeight(null));
  setLocation(position1.evaluate(Double.valueOf(1.0)));
  // This button gets its action only in showAction. Until then it has only what the factory set
  // up.
  actionButton = getComponentFactory().createButton(dialog.yesButton);
  add(actionButton);
  JButton closeButton = getComponentFactory().createButton(dialog.noButton);
  // setAction takes the button's text from the action's name, so the current caption is passed in
  // to keep it.
  closeButton.setAction(new CloseAction(this, closeButton.getText()));
  add(closeButton);
  add(getComponentFactory().createTextLabelComponent(dialog.sureText));
  add(getComponentFactory().createTextLabelComponent(dialog.tableOpenedText));
  add(getComponentFactory().createTextLabelComponent(dialog.defaultDialog.title));
 }

 public void showAction(LogoutReason action)
 {
  // Each call replaces the previous trigger, so a click sends only the most recent reason.
  actionButton.setAction(new ActionTrigger(this, actionButton.getText(), action));
  setVisible(true);
 }

 // PopupView
 public void close()
 {
  setVisible(false);
 }

 // PopupView
 public void onFractionChanged(double zoom)
 {
  setLocation(position.evaluate(Double.valueOf(zoom)));
 }

 // PopupView
 public void populate(Object data)
 {
  // data must be a LogoutReason, otherwise the cast throws ClassCastException.
  showAction((LogoutReason)data);
 }
}
