/*
 * Receives a newly chosen tournament and a dispose request; SupervisorController implements it.
 */
package lobby.playerslist;

import app.table.Tournament;

public interface SupervisorListener {
  void onSessionChanged(Tournament session);

  void dispose();
}
