/*
 * Controls the info panel for the lobby's selected table. A click on the panel's action button
 * reaches accept, which passes the current selection to the update listener. On dismiss, the
 * controller copies the selected game's title and its betting and game type text into the panel.
 * The SelectionController installed as this layer's controller supplies the selection.
 */
package ui.selection;

import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import app.view.StateListener;
import app.view.StringListener;

import app.game.model.GameStrategy;

import listener2.TableUpdateListener;

public class DetailController extends PanelLayer implements StateListener, StringListener
{
 private TableUpdateListener handler;

 public DetailController(InfoPanel info, SelectionController selector, ComponentFactory factory, TableUpdateListener handler1)
 {
  super(false, PanelLayer.ZORDER_10, factory.getContext());
  handler = handler1;
  setLayer(info);
  setController(selector);
 }

 // StringListener
 public void accept(String action)
 {
  if (action.equals(InfoPanel.ACTION_BUTTON_CLICKED))
  {
   GameStrategy s = ((SelectionController)getController()).getSelected();
   // A click made while nothing is selected is ignored.
   if (s != null)
    handler.onUpdate(s);
  }
 }

 // StateListener
 public void dismiss()
 {
  SelectionController controller = (SelectionController)getController();
  // Without a selection, the labels keep their previous text.
  if (controller.hasSelection())
  {
   InfoPanel label = (InfoPanel)getLayer();
   GameStrategy s = controller.getSelected();
   label.setTitle(s.getTitle());
   // Joins the betting type and the game with one space, e.g. "No Limit" and "Hold'em" give "No
   // Limit Hold'em".
   label.setSubtitle(s.getBettingType().getShortName() + " " + s.getGameType().getFullName());
  }
 }
}
