package app.tablerequest;

import app.errors.ValidationException;
import app.job.GameType;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.solneno.HistoryListener;
import app.table.AbstractTable;
import app.table.Table;
import app.table.TableRegistry;
import app.table.TournamentSettings;
import app.table.Tournament;
import observer.ObserverRegistry;
import poker.game.GameTableListener;

import java.util.Iterator;

/**
 * Keeps the tables the client plays at in the table registry while their sessions run: a cash
 * game gets its own holder, a tournament partition its Tournament, and the player's tournament
 * table is one of that tournament's tables. Hands of new holders go to the history.
 */
public class TableSeating {

    private final TableRegistry registry;
    private final HistoryListener history;

    public TableSeating(TableRegistry registry, HistoryListener history) {
        this.registry = registry;
        this.history = history;
    }

    /**
     * A cash game's session connected: the game and its table are registered (once), and the
     * game's state is asked for.
     */
    public void joinTournament(long gameId, GameType gameType, GameTableListener listener) {
        SessionId session = SessionId.forTable(gameId);
        if (!registry.hasTable(session)) {
            TournamentSettings game = registry.createCashTable(gameId);
            game.setGameType(gameType);
            game.setPotFactory(history);
            game.addTable(gameId);
        }
        listener.onTableStarted(session);
    }

    /**
     * The session of the player's tournament table connected: returns that table, added to the
     * tournament that seats the player there when the tournament does not know it yet.
     */
    public Table joinTable(SessionId table, long gameId) {
        if (registry.hasTable(table)) {
            return registry.getTable(table);
        }
        for (Iterator games = registry.getAllTables().iterator(); games.hasNext();) {
            AbstractTable game = (AbstractTable) games.next();
            if (game instanceof Tournament && table.equals(((Tournament) game).getMyTableSessionId())) {
                return ((Tournament) game).createTable(gameId);
            }
        }
        throw new ValidationException("No tournament seats the player at " + table);
    }

    /**
     * A tournament partition's session connected: its tournament is registered (once).
     */
    public void seatTable(SessionId partition, TournamentKind kind) {
        if (registry.getAbstractTable(partition) == null) {
            registry.createTournament(partition, kind).setPotFactory(history);
        }
    }

    /**
     * A game session ended: a cash game finishes the hand whose end it heard and leaves the
     * registry; a tournament table stays in its tournament, no longer open.
     */
    public void unjoinTable(SessionId session) {
        AbstractTable game = registry.getTableContext(session);
        if (game instanceof Tournament) {
            Table table = game.findTable(session);
            table.setOpened(false);
            table.setPendingOpen(false);
        } else if (game != null) {
            ((ObserverRegistry) game.findTable(session).getObservers()).close();
            registry.removeTable(session);
        }
    }

    /**
     * A tournament partition's session ended: its tournament leaves the registry.
     */
    public void removeTable(SessionId partition) {
        registry.removeTable(partition);
    }
}
