package app.table;

import app.bugreport.ReportManager;
import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ClientEventType;
import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.events2.Transition;
import app.events2.TransitionListener;
import app.game.model.GameStrategy;
import app.game.rules.GameOption;
import app.game.rules.LobbySubscriptions;
import app.lobby4.GameType;
import app.lobbyrow.RowKey;
import tabledata.TournamentField;
import tournament.TournamentKey;
import waitinglist.WaitingListId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * The rows of each lobby list and the row selected in each. Listeners hear of a list that
 * changed and of a selection that moved.
 */
public class GameRules implements ClientEventListener, TransitionListener {

    private final Map rows = new EnumMap(GameType.class);
    private final Map selected = new EnumMap(GameType.class);
    private final List listeners = new CopyOnWriteArrayList();
    private final RegistrationManager registrationManager;
    private final LobbySubscriptions settings;
    private final LobbyManager lobby;

    public GameRules(LobbySubscriptions settings, TableRegistry repository, ReportManager context, LobbyManager lobby) {
        this.settings = settings;
        this.lobby = lobby;
        this.registrationManager = new RegistrationManager(context);
        registrationManager.addListener(this);
    }

    /**
     * A registration changed (the registration service's thread): every list shows the player's
     * registrations again, on the event thread like the lists' other updates.
     */
    @Override
    public void onTransition(Transition transition) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (Iterator i = rows.entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    markRegistrations((GameStrategy[]) entry.getValue());
                    fireEvent(ListEventType.LIST_CHANGED, (GameType) entry.getKey());
                }
            }
        });
    }

    // the player's registration, as the registration manager knows it, in each tournament row, and
    // the reference it is registered by (getRules), which the star players' games are listed by
    private void markRegistrations(GameStrategy[] list) {
        for (int i = 0; i < list.length; i++) {
            if (list[i].isTournament()) {
                list[i].getData().put(TournamentField.TOURNAMENT_REFERENCE, list[i].hasWaitingList()
                        ? list[i].getWaitingListId().getIdString() : list[i].getTournamentId());
                list[i].getData().put(TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS, list[i].hasWaitingList()
                        ? registrationManager.getPlayerRegistration(list[i].getWaitingListId())
                        : registrationManager.getRegistration(list[i].getTournamentKey()));
            }
        }
    }

    public void addListener(ListEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ListEventListener listener) {
        listeners.remove(listener);
    }

    private void fireEvent(ListEventType type, GameType game) {
        ListEvent event = new ListEvent(type, game);
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((ListEventListener) i.next()).onListEvent(event);
        }
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    //// rows

    /**
     * The rows of a list, empty for a list never loaded.
     */
    public GameStrategy[] getTablesOfType(GameType type) {
        GameStrategy[] list = (GameStrategy[]) rows.get(type);
        return list == null ? new GameStrategy[0] : list;
    }

    /**
     * Applies a lobby update to a list: the created rows are added, the updated ones replace the
     * row of their key, and the deleted ones are removed (the order AsyncHandLoadAction passes
     * them in, from SeatingInfoMessage's created, updated and deleted lists).
     */
    public void applyStrategies(GameType type, GameStrategy[] stakes, GameStrategy[] options, GameStrategy[] seats) {
        Map byKey = new LinkedHashMap();
        GameStrategy[] current = getTablesOfType(type);
        for (int i = 0; i < current.length; i++) {
            byKey.put(current[i].getKey(), current[i]);
        }
        boolean selectedChanged = false;
        for (int i = 0; i < stakes.length; i++) {
            byKey.put(stakes[i].getKey(), keepQuery(byKey, stakes[i]));
            selectedChanged |= stakes[i].getKey().equals(getRowKey(type));
        }
        for (int i = 0; i < options.length; i++) {
            byKey.put(options[i].getKey(), keepQuery(byKey, options[i]));
            selectedChanged |= options[i].getKey().equals(getRowKey(type));
        }
        for (int i = 0; i < seats.length; i++) {
            byKey.remove(seats[i].getKey());
        }
        rows.put(type, byKey.values().toArray(new GameStrategy[byKey.size()]));
        markRegistrations(getTablesOfType(type));
        fireEvent(ListEventType.LIST_CHANGED, type);
        // the views of the shown list's selected row (the cash details' seats) show its update
        if (selectedChanged && lobby != null && type == lobby.getLobbySelection().getSubView()) {
            fireEvent(ListEventType.SELECTED_ROW_CHANGED, type);
        }
    }

    // A row's node-interest update (LobbyProxy reports it under the row's query; it alone brings
    // the summary fields, such as a cash table's reference and seats) keeps the query the row was
    // listed under and replaces the seats, so a seat left empty goes; a tournament's update, and a
    // query's update of any row, keeps the fields it does not carry.
    private GameStrategy keepQuery(Map byKey, GameStrategy row) {
        GameStrategy listed = (GameStrategy) byKey.get(row.getKey());
        boolean nodeUpdate = row.getData().contains(TournamentField.CASH_GAMES_TABLE_REFERENCE);
        if (listed != null && (row.isTournament() || !nodeUpdate)) {
            TournamentField[] fields = TournamentField.values();
            for (int i = 0; i < fields.length; i++) {
                if (!row.getData().contains(fields[i]) && listed.getData().contains(fields[i])) {
                    row.getData().put(fields[i], listed.getData().getValue(fields[i]));
                }
            }
        }
        return listed != null && nodeUpdate ? row.filterBy(listed.getSubscription()) : row;
    }

    /**
     * The rows of a list, without the tables no one sits at when hideEmpty and without the full
     * ones when hideFull. The list keeps the rows of earlier filters (their subscriptions stay
     * passive for a while), so only the rows of the queries the filter states ask for are shown.
     */
    public GameStrategy[] getRows(GameType type, boolean hideEmpty, boolean hideFull, GameOption[] filterStates,
                                  LobbySelection selection) {
        List shown = new ArrayList();
        List queries = filterStates != null && filterStates.length > 1 ? settings.listByGameTypes(filterStates) : null;
        GameStrategy[] list = getTablesOfType(type);
        for (int i = 0; i < list.length; i++) {
            if (queries != null && !queries.contains(Integer.valueOf(list[i].getSubscription().getQueryId()))) {
                continue;
            }
            if ((hideEmpty && list[i].getPlayerCount() == 0) || (hideFull && list[i].isFull())) {
                continue;
            }
            shown.add(list[i]);
        }
        return (GameStrategy[]) shown.toArray(new GameStrategy[shown.size()]);
    }

    /**
     * The rows of every list.
     */
    public GameStrategy[] getStrategies() {
        List all = new ArrayList();
        for (Iterator i = rows.values().iterator(); i.hasNext();) {
            all.addAll(Arrays.asList((GameStrategy[]) i.next()));
        }
        return (GameStrategy[]) all.toArray(new GameStrategy[all.size()]);
    }

    /**
     * Keeps in each list only the rows given.
     */
    public void setStrategies(GameStrategy[] kept) {
        List keep = Arrays.asList(kept);
        for (Iterator i = rows.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            List list = new ArrayList(Arrays.asList((GameStrategy[]) entry.getValue()));
            list.retainAll(keep);
            entry.setValue(list.toArray(new GameStrategy[list.size()]));
            fireEvent(ListEventType.LIST_CHANGED, (GameType) entry.getKey());
        }
    }

    /**
     * The row of that key in a list, or null.
     */
    public GameStrategy getStrategy(GameType type, RowKey key) {
        GameStrategy[] list = getTablesOfType(type);
        for (int i = 0; i < list.length; i++) {
            if (list[i].getKey().equals(key)) {
                return list[i];
            }
        }
        return null;
    }

    public GameStrategy strategyFor(GameType type, RowKey key) {
        return getStrategy(type, key);
    }

    public GameStrategy getTournament(GameType type, RowKey key) {
        return getStrategy(type, key);
    }

    /**
     * The row of that key in any list, or GameStrategy.NONE.
     */
    public GameStrategy getEntry(RowKey key) {
        GameStrategy[] all = getStrategies();
        for (int i = 0; i < all.length; i++) {
            if (all[i].getKey().equals(key)) {
                return all[i];
            }
        }
        return GameStrategy.NONE;
    }

    /**
     * The selected row of a list, or null when none is.
     */
    public GameStrategy findStrategy(GameType type) {
        return getStrategy(type, getRowKey(type));
    }

    public GameStrategy strategyFor(GameType type) {
        return findStrategy(type);
    }

    /**
     * The tournament of that key among all lists, or null. A sit and go's key is its waiting
     * list's id (RegistrationManager.setPlayerRegistration tells its listeners so).
     */
    public GameStrategy getRules(TournamentKey key) {
        GameStrategy[] all = getStrategies();
        for (int i = 0; i < all.length; i++) {
            if (key.getKey().equals(all[i].getCode())) {
                return all[i];
            }
        }
        return null;
    }

    /**
     * Counts the rows of a list, from the given subscriptions, that have a free seat.
     */
    public int countAvailable(GameType type, List subscriptions) {
        int count = 0;
        GameStrategy[] list = getTablesOfType(type);
        for (int i = 0; i < list.length; i++) {
            if (subscriptions.contains(list[i].getSubscription()) && list[i].getSeatedPlayers() < list[i].getMaxSeats()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts the rows of a list, from the given subscriptions, that are full.
     */
    public int countWaiting(GameType type, List subscriptions) {
        int count = 0;
        GameStrategy[] list = getTablesOfType(type);
        for (int i = 0; i < list.length; i++) {
            if (subscriptions.contains(list[i].getSubscription()) && list[i].getSeatedPlayers() >= list[i].getMaxSeats()) {
                count++;
            }
        }
        return count;
    }

    //// selection

    /**
     * The key of a list's selected row, RowKey.NONE when none is.
     */
    public RowKey getRowKey(GameType type) {
        RowKey key = (RowKey) selected.get(type);
        return key == null ? RowKey.NONE : key;
    }

    public RowKey keyFor(GameType type) {
        return getRowKey(type);
    }

    public RowKey rowKeyFor(GameType type) {
        return getRowKey(type);
    }

    public RowKey getTournamentKey(GameType type) {
        return getRowKey(type);
    }

    public void setSelectedKey(GameType type, RowKey key) {
        selected.put(type, key);
        fireEvent(ListEventType.SELECTED_ROW_CHANGED, type);
    }

    /**
     * Selects the row of the sit-and-go with that waiting list, in whichever list holds it.
     */
    public void publishEvent(WaitingListId waitingListId) {
        for (Iterator i = rows.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            GameStrategy[] list = (GameStrategy[]) entry.getValue();
            for (int j = 0; j < list.length; j++) {
                if (waitingListId.equals(list[j].getWaitingListId())) {
                    setSelectedKey((GameType) entry.getKey(), list[j].getKey());
                    return;
                }
            }
        }
    }

    /**
     * Selects the row of the tournament with that key, in whichever list holds it.
     */
    public void publishEvent(TournamentKey tournamentKey) {
        for (Iterator i = rows.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            GameStrategy[] list = (GameStrategy[]) entry.getValue();
            for (int j = 0; j < list.length; j++) {
                if (tournamentKey.getKey().equals(list[j].getTournamentId())) {
                    setSelectedKey((GameType) entry.getKey(), list[j].getKey());
                    return;
                }
            }
        }
    }

    public void onScheduleStarted(WaitingListId waitingListId) {
        publishEvent(waitingListId);
    }

    public void onTournamentStarted(TournamentKey tournamentKey) {
        publishEvent(tournamentKey);
    }

    /**
     * A change of the cash table the player sits at changes what the cash lists show.
     */
    public void onClientEvent(ClientEvent2 event) {
        if (event.getType() == ClientEventType.SEAT_AT_CLIENT_CASHGAMES_TABLE_CHANGED) {
            for (Iterator i = rows.keySet().iterator(); i.hasNext();) {
                GameType type = (GameType) i.next();
                if (type.isCash()) {
                    fireEvent(ListEventType.LIST_CHANGED, type);
                }
            }
        }
    }
}
