package app.table;

import app.address.Address;
import app.bugreport.ReportManager;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.lobby4.GameMode;
import app.lobby4.GameType;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Holds the selected lobby and sub view, and notifies listeners when either one changes.
 */
public class LobbySelection {

  private GameType subView;
  private GameMode lobby;
  private ReportManager host;
  private Collection listeners = new LinkedList();

    /**
     * Starts with the NULL lobby and sub view, so the predicates below never read null.
     */
    public LobbySelection(ReportManager host) {
        subView = GameType.NULL;
        lobby = GameMode.NULL;
        this.host = host;
    }

    /**
   * Sets the lobby which is currently selected.
   */

	public void setLobby(GameMode newLobby) {
		// Uses an empty address when no target page is given.
		setLobby(newLobby, Address.EMPTY);
	}

	/**
	 * Sets the lobby which is currently selected.
	 */
	@SuppressWarnings("nls")
	public void setLobby(GameMode newLobby, Address targetPage) {
		// A restricted lobby fires the event again even when it is unchanged
		
		if (lobby != newLobby || lobby.isRestricted()) {
			// The restricted check reads the previous lobby, because it runs before this
			// assignment.
			lobby = newLobby;
			fireTextEvent(new TextEvent(ViewType.LOBBY_TOP_VIEW, targetPage));
		}
	}

	/**
	 * Sets the current sub view.
	 * 
	 * @param newSubView
	 *            the new sub view.
	 */
    public void setSubView(GameType newSubView) {
        // Compared by identity. An event fires only when the sub view actually changes.
        if (subView != newSubView) {
            subView = newSubView;
            fireTextEvent(new TextEvent(ViewType.LOBBY_SUB_VIEW));
        }
    }

    public GameType getSubView() {
        return subView;
    }

	public GameMode getLobby() {
		return lobby;
	}

	/**
	 * The sub view counts as visible only for cash game types.
	 */
	public boolean isSubViewVisible() {
		return subView.isCash();
	}

	public boolean isSubViewSng() {
		return subView.isIxdeBex();
	}

  public boolean isSubViewSngWaiting() {
    return subView.isSngWaiting();
  }

  public boolean isSubViewScheduled() {
		return subView.isScheduled();
	}

    //Scheduled or Running
    public boolean isSubViewScheduledOrRunning() {
		return subView.isScheduled() || subView.isSngRunning();
	}

	//Lobby->Quick Seat tab is open?
	public boolean isTorraTro() {
		return GameMode.QUICK_SEAT.equals(lobby);
	}

	public boolean isSubViewStrobe() {
		return subView.isStrobe();
	}

	public boolean isUserInfo() {
		return GameMode.USERINFO.equals(lobby);
	}

	public boolean isCasino() {
		return GameMode.CASINO == lobby;		
	}
	

	/**
	 * The play money lobby (TRIAL) holds cash, sit and go and scheduled lists: its sub view tells
	 * which one is shown.
	 */
	public boolean isCashGames() {
		return GameMode.CASH == lobby || GameMode.TRIAL == lobby && subView.isCash();
	}

	public boolean isIxdeBex() {
		return GameMode.SIT_AND_GO == lobby || GameMode.TRIAL == lobby && subView.isIxdeBex();
	}

	public boolean isScheduledTournaments() {
		return GameMode.SCHEDULED == lobby || GameMode.TRIAL == lobby && subView.isScheduled();
	}

	public boolean isStrobe() {
		return GameMode.STROBE == lobby;
	}

	/**
	 * A restricted page, or the quick seat tab, covers the lobby lists.
	 */
	public boolean isLobbyHidden() {
		return lobby.isRestricted() || isTorraTro();
	}

	/**
	 * A waiting sit and go list holds its running list in the same tab.
	 */
	public boolean isNestedView() {
		return subView.isSngWaiting();
	}

	public void addTextEventListener(TextEventListener listener) {
		listeners.add(listener);
	}

	/**
	 * Fires a QUERY event for the page without changing the selection.
	 */
	public void query(Address targetPage) {
		fireTextEvent(new TextEvent(ViewType.QUERY, targetPage));
	}
	
	public void removeTextEventListener(TextEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Listeners are called in registration order on the caller's thread. A listener that throws
	 * stops the rest, and adding or removing a listener during the loop breaks the iteration.
	 */
	public void fireTextEvent(TextEvent event) {
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			TextEventListener listener = (TextEventListener) it.next();
			listener.onTextEvent(event);
		}
	}

	@Override
	public String toString() {
		return "LobbySelection[LobbySubView: " + subView //$NON-NLS-1$
				+ ", selected lobby: " + lobby + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}


}
