package app.table;

import app.bugreport.ReportManager;
import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ClientEventType;
import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.game.model.GameStrategy;
import app.game.rules.LobbySubscriptions;
import app.lobby4.GameType;
import app.lobbyrow.RowKey;
import tournament.TournamentKey;
import waitinglist.WaitingListId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rows of each lobby list and the row selected in each. Listeners hear of a list that
 * changed and of a selection that moved.
 */
public class GameRules implements ClientEventListener {

    private final Map rows = new EnumMap(GameType.class);
    private final Map selected = new EnumMap(GameType.class);
    private final List listeners = new CopyOnWriteArrayList();
    private final RegistrationManager registrationManager;

    public GameRules(LobbySubscriptions settings, TableRegistry repository, ReportManager context, LobbyManager lobby) {
        this.registrationManager = new RegistrationManager(context);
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
     * Replaces a list's rows with the three groups the lobby loaded, in their order.
     */
    public void applyStrategies(GameType type, GameStrategy[] stakes, GameStrategy[] options, GameStrategy[] seats) {
        List all = new ArrayList();
        all.addAll(Arrays.asList(stakes));
        all.addAll(Arrays.asList(options));
        all.addAll(Arrays.asList(seats));
        rows.put(type, all.toArray(new GameStrategy[all.size()]));
        fireEvent(ListEventType.LIST_CHANGED, type);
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
     * The tournament of that key among all lists, or null.
     */
    public GameStrategy getRules(TournamentKey key) {
        GameStrategy[] all = getStrategies();
        for (int i = 0; i < all.length; i++) {
            if (key.getKey().equals(all[i].getTournamentId())) {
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

    private void select(GameType type, RowKey key) {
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
                    select((GameType) entry.getKey(), list[j].getKey());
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
                    select((GameType) entry.getKey(), list[j].getKey());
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
