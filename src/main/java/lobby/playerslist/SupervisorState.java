/*
 * Holds the state that SupervisorController and SessionTimeoutTask share: the supervisor-active
 * flag, the current tournament through TournamentSelection, and the last selected table number.
 * changeSelection stores its argument and reports whether it differed; since lastSelection starts
 * at 0, a first selection of table 0 reports no change. reset clears only the session.
 */
package lobby.playerslist;

import app.events2.TournamentEventListener;
import app.table.Tournament;
import app.tournament3.TournamentSelection;
import app.view.PanelController;

public class SupervisorState extends PanelController {
  private boolean supervisorActive;

  private TournamentSelection session = new TournamentSelection();

  private int lastSelection;


  public void setSupervisorActive(boolean supervisorActive) {
    this.supervisorActive = supervisorActive;
  }

  public boolean isSupervisorActive() {
    return supervisorActive;
  }


  public void bindSession(Tournament session, TournamentEventListener listener) {
    this.session.switchTo(session, listener);
  }

  public Tournament getSession() {
    return session.getCurrent();
  }


  public boolean changeSelection(int newSelection) {
    boolean hasChanged = (this.lastSelection != newSelection);
    this.lastSelection = newSelection;
    return hasChanged;
  }


  public void reset() {
    session.clear();
  }

}
