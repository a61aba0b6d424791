/*
 * Keeps a one-column table of player names in step with an observable table state, and routes
 * note-button actions to a URL handler. A state version change pulls that version's players and
 * pushes their names into the PlayerTablePanel. Visibility comes from the ToggleableTab
 * controller, which activate and deactivate switch. The constructor registers this tab as listener
 * of the state, the panel and the controller.
 */
package app.lobby.players;

import app.messages.MessageFormatter;
import app.promo2.UrlHandler;
import app.tablestate.ObservableTableState;
import app.tablestate.TableStateListener;
import poker.session.TablePlayer;
import ui.tabs.TabContent;
import app.view.PanelLayer;
import app.view.StringListener;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

public class PlayerListTab extends PanelLayer implements TableStateListener, StringListener, TabContent
{
   private final ObservableTableState playerSource;
   private final UrlHandler notesHandler;


   public PlayerListTab(PlayerTablePanel tablePanel, ToggleableTab tab, MessageFormatter messageFormatter,
                        UrlHandler notesHandler, ObservableTableState playerSource)
   {
      super(messageFormatter);
      this.playerSource = playerSource;
      playerSource.addListener(this);
      this.notesHandler = notesHandler;
      setLayer(tablePanel);
      tablePanel.setListener(this);
      setController(tab);
      tab.setListener(this);
   }


   @Override
   public void onVersionChanged(long version)
   {
      // The array is sized from the collection and filled in iteration order, one name per row. An
      // empty collection yields an empty array, which the panel turns into a blank row.
      Collection players = playerSource.getPlayers(version);
      String[][] result = new String[players.size()][1];
      int i = 0;
      for (Iterator iterator = players.iterator(); iterator.hasNext(); i++)
      {
         TablePlayer player = (TablePlayer) iterator.next();
         result[i][0] = player.getName();
      }

      ((PlayerTablePanel) getLayer()).setRows(result);
   }


   @Override
   public void dismiss()
   {
      ((PlayerTablePanel) getLayer()).setVisible(((ToggleableTab) getController()).isVisible());
   }


   @Override
   public void activate()
   {
      ((ToggleableTab) getController()).setActive(true);
   }


   @Override
   public void deactivate()
   {
      ((ToggleableTab) getController()).setActive(false);
   }


   @Override
   public Component getComponent()
   {
      return ((PlayerTablePanel) getLayer()).getContainer();
   }


   @Override
   public void accept(String action)
   {
      // Actions without this prefix are ignored. For player_note_pressed_X the remaining X is
      // taken as the player name.
      if (action.startsWith("player_note_pressed_"))
      {
         String playerName = action.replaceFirst("player_note_pressed_", "");
         notesHandler.openUrl(playerName);
      }
   }
}
