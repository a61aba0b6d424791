/*
 * Keeps one TournamentNavigator per GameMode and uses them to drive the LobbySelection and a
 * WindowContent. openView and remove set the lobby, then bring the window to the front later on
 * the Swing event thread. navigateTo picks the first navigator that can handle the tournament,
 * switches the lobby to that navigator's mode, lets it navigate and brings the window to the front
 * at once. Registering a second navigator for the same mode throws IllegalStateException.
 */
package app.navigation;

import app.address.Address;
import app.layout2.WindowContent;
import app.lobby4.GameMode;
import app.logging.Log;
import app.table.LobbySelection;
import app.table.Tournament;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.SwingUtilities;

public class NavigationManager implements NavigationController {
    private LobbySelection host;
    WindowContent tournamentManager;
    /**
     * Raw map from GameMode to TournamentNavigator. HashMap iteration order decides which
     * navigator wins when several can handle one tournament.
     */
    private Map navigators;

    public NavigationManager(LobbySelection lobbyArea2, WindowContent lobbyWindow3) {
        this.host = lobbyArea2;
        this.tournamentManager = lobbyWindow3;
        this.navigators = new HashMap();
    }

    @Override
    public void register(GameMode lobbyTopView, TournamentNavigator tournamentNavigator) {
        if (this.navigators.containsKey(lobbyTopView)) {
            throw new IllegalStateException("There is already a TournamentNavigator registered for the LobbyTopView: " + lobbyTopView);
        }
        this.navigators.put(lobbyTopView, tournamentNavigator);
    }

    @Override
    public void refreshAll() {
        this.tournamentManager.toFront();
    }

    @Override
    public void remove(GameMode lobbyTopView) {
        // Removing a mode only opens it with an empty address; its navigator stays registered in
        // the map.
        openView(lobbyTopView, Address.EMPTY);
    }

    @Override
    public void openView(GameMode gameMode, Address address) {
        this.host.setLobby(gameMode, address);
        // The pack is deferred to the Swing event thread and runs after setLobby.
        SwingUtilities.invokeLater(new RefreshTask(this));
    }

    @Override
    public void navigateTo(Tournament tournament) {
        Entry findNavigator = findNavigator(tournament);
        if (findNavigator == null) {
            // No exception is thrown here: a tournament no navigator can handle is logged and
            // ignored.
            Log.getInstance().warn((Object) this, "Couldn't find any TournamentNavigator that can handle a request to navigate to tournament: " + tournament.getSessionId());
            return;
        }
        GameMode lobbyTopView = (GameMode) findNavigator.getKey();
        TournamentNavigator tournamentNavigator = (TournamentNavigator) findNavigator.getValue();
        this.host.setLobby(lobbyTopView);
        tournamentNavigator.navigate(tournament);
        this.tournamentManager.toFront();
    }

    @Override
    public void handleEvent(Address address) {
        this.host.query(address);
    }

    private Entry findNavigator(Tournament tournament) {
        Iterator it = this.navigators.entrySet().iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            if (((TournamentNavigator) entry.getValue()).canHandle(tournament)) {
                return entry;
            }
        }
        return null;
    }
}
