/*
 * Bundles one Table with the services a table window needs, so the table can be swapped while the
 * context stays the same. Some getters return what the constructor stored; others ask the
 * TableRegistry or ComponentFactory on each call. setTable wraps the swap in before and after
 * events sent through a TableListenerList, which TableContextManager also uses to announce
 * removal. Session id, game type and monetary type always come from the current table.
 */
package table;

import app.client2.ClientSettings;
import app.job.GameType;
import app.job.SessionId;
import app.messages.MessageFormatter;
import app.notes.task.Config;
import app.prefs3.Preferences;
import skin.AvatarSource;
import app.table.PlayerInfo;
import app.table.TalmeTorRepository;
import app.table.Table;
import app.table.TableRegistry;
import app.table5.TableView;
import app.ui.WindowManager;
import app.ui.actions.ComponentFactory;

import clock.Clock;

import credits.MonetaryType;

import sound.SoundSink;

/**
 * Context for a table: holds the table together with the services
 * wired up for it. The table itself may be replaced.
 */
public class TableContext {
    /**
     * Final and created once, so listeners registered here outlive every setTable and are the ones
     * told on removal.
     */
    private final TableListenerList listeners = new TableListenerList();
    private Table table;
    private boolean disposed;
    private Config settings;
    private TableRegistry service;
    private AvatarSource avatarSource;
    private ComponentFactory componentFactory;
    private ClientSettings clientSettings;
    private Clock clock;
    private Preferences preferences;
    private final WindowManager sessionContext;
    private TableView tableView;

    public TableContext(Table table, AvatarSource avatarSource, TableRegistry service, ComponentFactory componentFactory,
                        ClientSettings clientSettings, Clock clock, Preferences preferences, WindowManager sessionContext, Config settings) {
        // Runs the protected constructor first, so the table check and sessionContext are in place
        // before any service is stored.
        this(table, sessionContext);
        this.avatarSource = avatarSource;
        setService(service);
        this.componentFactory = componentFactory;
        this.clientSettings = clientSettings;
        this.clock = clock;
        this.preferences = preferences;
        this.settings = settings;
    }

    /**
     * Leaves every service null. getPlayerInfo, getMessageFormatter and getSoundSink throw
     * NullPointerException until they are set.
     */
    protected TableContext(Table table, WindowManager sessionContext) {
        // The assert runs only with assertions enabled; otherwise a null table is kept and later
        // getters throw NullPointerException.
        assert table != null : "table must not be null";
        this.table = table;
        this.sessionContext = sessionContext;
        disposed = false;
    }

    /**
     * Listeners get onBeforeTableChange while getTable still returns the old table, and
     * onAfterTableChange once it returns the new one; an exception from a before-listener leaves
     * the old table in place.
     */
    public void setTable(Table table) {
        assert table != null : "newTable must not be null";
        listeners.onBeforeTableChange();
        this.table = table;
        listeners.onAfterTableChange();
    }

    /**
     * Read from the current table, so the id changes after setTable, while the manager's map key
     * stays the same unless replaceContext is called.
     */
    public SessionId getTableId() {
        return table.getSessionId();
    }

    public String toString() {
        return "[table:" + table.getSessionId() + "]";
    }

    public void dispose() {
        disposed = true;
    }

    public void setTableView(TableView component) {
        tableView = component;
    }

    public TableView getTableView() {
        return tableView;
    }

    public void addListener(TableListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TableListener listener) {
        listeners.remove(listener);
    }

    protected void setService(TableRegistry service) {
        this.service = service;
    }

    public TableRegistry getService() {
        return service;
    }

    public Config getSettings() {
        return settings;
    }

    public AvatarSource getAvatarSource() {
        return avatarSource;
    }

    public PlayerInfo getPlayerInfo() {
        return service.getPlayerInfo();
    }

    public TalmeTorRepository getTalmeTorRepository() {
        return service.getTalmeTorRepository();
    }

    public MessageFormatter getMessageFormatter() {
        return componentFactory.getContext();
    }

    public ComponentFactory getComponentFactory() {
        return componentFactory;
    }

    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    public Clock getClock() {
        return clock;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /**
     * True only for play-money tables; a null monetary type throws here, unlike isSeatActive.
     */
    public boolean isReady() {
        return table.getVariant().getMonetaryType().isPlayMoney();
    }

    public Table getTable() {
        return table;
    }

    public WindowManager getSessionContext() {
        return sessionContext;
    }

    public SoundSink getSoundSink() {
        return getComponentFactory().getSoundPlayer();
    }

    public TableListenerList getListeners() {
        return listeners;
    }

    public GameType getGameType() {
        return table.getGameType();
    }

    public MonetaryType getMonetaryType() {
        return table.getVariant().getMonetaryType();
    }

    /**
     * Same test as isReady, but it returns false when the monetary type is null.
     */
    public boolean isSeatActive() {
        return getMonetaryType() != null && getMonetaryType().isPlayMoney();
    }

    /**
     * Passes the current table back in, so listeners get both change events though the table stays
     * the same.
     */
    public void refresh() {
        this.setTable(this.table);
    }

}
