/*
 * Swing action that sends "REWARDS" through the owning builder's lobby window; installActions uses
 * it when no browser session runs.
 */
package app.lobby7;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RewardsAction extends AbstractAction {
   final LobbyPanelBuilder owner;

   RewardsAction(LobbyPanelBuilder owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.panel.sendMessage("REWARDS");
   }
}
