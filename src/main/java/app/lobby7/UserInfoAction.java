/*
 * Swing action that applies USERINFO mode with GameType.NULL to the owning builder's lobby
 * selection; installActions uses it when a browser session runs.
 */
package app.lobby7;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.lobby4.GameMode;
import app.lobby4.GameType;
import tabs.ApplyStateTask;

class UserInfoAction extends AbstractAction {
   final LobbyPanelBuilder owner;

   UserInfoAction(LobbyPanelBuilder owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      (new ApplyStateTask(this.owner.session, GameMode.USERINFO, GameType.NULL)).run();
   }
}
