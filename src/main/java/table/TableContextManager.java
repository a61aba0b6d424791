/*
 * Creates, looks up, re-keys and removes TableContext objects held in one map from SessionId to
 * context. The constructor takes the services once and hands the same ones to every new
 * TableContext. createContext also copies the stored wait-for-big-blind preference onto the
 * table's hand context. removeContext notifies the context's listeners and then disposes it.
 */
package table;

import app.client2.ClientSettings;
import app.job.SessionId;
import app.logging.Log;
import app.notes.task.Config;
import app.prefs3.Preferences;
import skin.AvatarSource;
import app.table.Table;
import app.table.TableRegistry;
import app.ui.WindowManager;
import app.ui.actions.ComponentFactory;

import clock.Clock;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the table contexts, keyed by session id.
 */
public class TableContextManager {
    private static Log log = Log.getInstance();

    /**
     * Raw HashMap from SessionId to TableContext, with no synchronization.
     */
    private Map contexts;

    /**
     * Field names don't match their types; the constructor shows which service each field holds,
     * for example walletService holds the Clock.
     */
    private AvatarSource settings;
    private TableRegistry services;
    private ComponentFactory limitsService;
    private ClientSettings potService;
    private Clock walletService;
    private Preferences scheduler;

    private WindowManager sessionContext;
    private final Config tableFactory;

    public TableContextManager(AvatarSource avatarSource, TableRegistry tableRegistry, ComponentFactory componentFactory,
                               ClientSettings clientSettings, Clock clock, Preferences preferences,
                               WindowManager windowManager, Config config) {
        this.sessionContext = windowManager;
        this.tableFactory = config;
        this.contexts = new HashMap();
        this.settings = avatarSource;
        this.services = tableRegistry;
        this.limitsService = componentFactory;
        this.potService = clientSettings;
        this.walletService = clock;
        this.scheduler = preferences;
    }

    /**
     * An id never added, or already removed, throws IllegalArgumentException instead of returning
     * null.
     */
    public TableContext getContext(SessionId sessionId) {
        if (!contexts.containsKey(sessionId)) {
            throw new IllegalArgumentException("Game id (" + sessionId + ") must exist when fetching table context");
        }
        return (TableContext) contexts.get(sessionId);
    }

    /**
     * Only the mapping moves. A context already stored under newSessionId is overwritten without
     * onTableRemoved or dispose, and the asserts run only with assertions enabled.
     */
    public void replaceContext(SessionId oldSessionId, SessionId newSessionId, TableContext context) {
        assert contexts.containsKey(oldSessionId);
        assert context != null;
        contexts.remove(oldSessionId);
        contexts.put(newSessionId, context);
        log.debug(this, "Replaced message context for session: " + oldSessionId + ", with new session: " + newSessionId);
    }

    public TableContext createContext(Table table) {
        // The table's getSessionId() value is used as the session key.
        return createContext(table, table.getSessionId());
    }

    public TableContext createContext(Table table, SessionId sessionId) {
        // Without assertions, a duplicate id replaces the earlier context, which is then neither
        // notified nor disposed.
        assert !contexts.containsKey(sessionId);

        TableContext context = new TableContext(table, settings, services, limitsService, potService, walletService,
                scheduler, sessionContext, tableFactory);
        // The saved wait-for-big-blind choice goes with the table's sit-in after a buy-in.
        table.getHandContext().setWaitingForBigBlind(scheduler.isWaitForBigBlind());
        log.debug(this, "Creating table context for table " + sessionId);
        contexts.put(sessionId, context);
        return context;
    }

    /**
     * Unknown ids return quietly. The entry leaves the map before listeners run, so getContext for
     * this id already throws inside onTableRemoved.
     */
    public void removeContext(SessionId sessionId) {
        if (!contexts.containsKey(sessionId)) {
            return;
        }
        log.debug(this, "Removing TableContext with id: " + sessionId);
        final TableContext context = (TableContext) contexts.remove(sessionId);
        // Listeners are told about the removal before the context is marked disposed.
        context.getListeners().onTableRemoved();
        context.dispose();
    }
}
