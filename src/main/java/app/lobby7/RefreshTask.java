/*
 * Runnable that closes the lobby view reached through its EdtRunnable owner.
 */
package app.lobby7;

import app.layout2.WindowContent;

class RefreshTask implements Runnable {
   final EdtRunnable owner;

   RefreshTask(EdtRunnable owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      WindowContent lobbyView = this.owner.lobby.lobbyView;
      lobbyView.close();
   }
}
