package app.tablestate;

import app.job.BettingType;
import app.levelup.LevelUpConfig;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The players, blind structure, limit and prizes of the waiting list shown in the lobby. Each update or
 * clear makes a new version and tells every listener its number.
 */
public class ObservableTableState {
    private final List listeners = new CopyOnWriteArrayList();
    private long version;
    private Collection players = Collections.EMPTY_LIST;
    private LevelUpConfig blindStructure;
    private BettingType limitType;
    private List prizes = Collections.EMPTY_LIST;

    public ObservableTableState(TableStateListener listener) {
        listeners.add(listener);
    }

    public void addListener(TableStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TableStateListener listener) {
        listeners.remove(listener);
    }

    public synchronized void update(Collection players, LevelUpConfig blindStructure, BettingType limitType, List prizes) {
        this.players = players;
        this.blindStructure = blindStructure;
        this.limitType = limitType;
        this.prizes = prizes;
        fireVersion(++version);
    }

    public synchronized void clear() {
        update(Collections.EMPTY_LIST, null, null, Collections.EMPTY_LIST);
    }

    /**
     * Tells the listeners the current version again.
     */
    public void refresh() {
        fireVersion(getVersion());
    }

    public synchronized long getVersion() {
        return version;
    }

    /**
     * The players of the given version; an older version than the current one has none left.
     */
    public synchronized Collection getPlayers(long version) {
        return version == this.version ? players : Collections.EMPTY_LIST;
    }

    public synchronized LevelUpConfig getBlindStructure() {
        return blindStructure;
    }

    /**
     * The paid places, one SeatConfig a place.
     */
    public synchronized List getPrizes() {
        return prizes;
    }

    public synchronized BettingType getLimitType() {
        return limitType;
    }

    private void fireVersion(long version) {
        for (Object listener : listeners) {
            ((TableStateListener) listener).onVersionChanged(version);
        }
    }
}
