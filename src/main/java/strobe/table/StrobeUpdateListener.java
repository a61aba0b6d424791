package strobe.table;

import app.logging.Log;
import poker.model.PoolInfoMessage;
import poker.model.PoolUpdateMessage;
import poker.model.SessionList;
import poker.model.TableConfigMessage;
import poker.session.Buddy;
import poker.session.ProtocolConverter;
import poker.session.TableSettings;
import app.visitor.ReserveEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the server's messages for the subscribed strobe game and keeps the
 * rows of the table model up to date.
 */
class StrobeUpdateListener extends ReserveEventListener {
    /** The UI components and callbacks that use the listener events. */
    final EvlaDor panel;

    /**
     * @param panel The UI components and callbacks that use the listener events.
     */
    StrobeUpdateListener(final EvlaDor panel) {
        this.panel = panel;
    }

    /**
     * Replaces all rows and remembers the monetary type of the game.
     */
    @Override
    public void setSettings(TableSettings pool) {
        // Copies the buddies into a new list, so later changes to the model's rows leave the
        // settings collection alone.
        panel.model.setRows(new ArrayList(pool.getBuddies()));
        panel.monetaryType = pool.getMonetaryType();
        updateSessionCounts();
        // Listeners are notified only after both the rows and the counts are updated.
        panel.model.fireTableDataChanged();
    }

    /**
     * Replaces all rows with the sessions of the configuration.
     */
    @Override
    public void visit(TableConfigMessage status) {
        SessionList session = status.getConfig().getSessionTypes();
        panel.model.setRows(new ArrayList(ProtocolConverter.toBuddySet(session)));
        updateSessionCounts();
        panel.model.fireTableDataChanged();
    }

    /**
     * Replaces the row of the updated entry.
     */
    @Override
    public void visit(PoolInfoMessage info) {
        Buddy pool = ProtocolConverter.toBuddy(info.getPool());
        // Removal relies on Buddy equality. The new row is appended at the end, or just added if
        // nothing matched.
        panel.model.getRows().remove(pool);
        panel.model.getRows().add(pool);
        panel.model.fireTableDataChanged();
        updateSessionCounts();
    }

    /** Shows the session counts as the table's tool tip when debugging is on. */
    private void updateSessionCounts() {
        // Counts are computed only in debug mode.
        if (!Log.isDebug(this)) {
            return;
        }
        SessionCounts counts = computeSessionCounts();
        ((StrobeLobbyPanel) panel.getLayer()).showSessionCounts(counts.totalPlayers, counts.myPlayers);
    }

    /**
     * Removes the row of the updated entry when its value dropped to zero or below.
     */
    @Override
    public void visit(PoolUpdateMessage update) {
        Buddy pool = ProtocolConverter.toBuddy(update.getPool());
        // Rows with a positive value are left as they were. Only a value of zero or below removes
        // a row.
        if (pool.getValue() <= 0) {
            panel.model.getRows().remove(pool);
        }
        updateSessionCounts();
        panel.model.fireTableDataChanged();
    }

    /**
     * Sums the values of all rows and the value of the current player's row.
     * 
     * @return Totals of all players and of the current player.
     */
    private SessionCounts computeSessionCounts() {
        SessionCounts totals = new SessionCounts(this);
        String name = panel.profile.getLabel();
        for (Buddy row : (List<Buddy>) panel.model.getRows()) {
            // Names match case-insensitively. If several rows match, the last one wins.
            if (row.getName().equalsIgnoreCase(name)) {
                totals.myPlayers = row.getValue();
            } else {
                totals.totalPlayers += row.getValue();
            }
        }
        // For example, other rows of 3 and 4 plus an own row of 2 give totalPlayers 9 and
        // myPlayers 2.
        totals.totalPlayers = totals.totalPlayers + totals.myPlayers;
        return totals;
    }
}
