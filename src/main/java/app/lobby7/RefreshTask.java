package app.lobby7;

/**
 * Closes whichever lobby view the owner holds at the moment this runs.
 */
class RefreshTask implements Runnable {
   final EdtRunnable owner;

   RefreshTask(EdtRunnable owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      LobbyWindow lobbyView = this.owner.lobby.lobbyView;
      lobbyView.close();
   }
}
