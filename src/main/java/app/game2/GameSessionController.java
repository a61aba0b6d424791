package app.game2;

import app.bugreport.ReportManager;
import app.table.AbstractTable;
import app.table.ClientInfo;
import app.table.Table;
import proxy.broadcast.ProxyBroadcaster;

/**
 * A table belonging to a DorvaVikSession. It keeps its own broadcaster of GameListeners.
 */
public class GameSessionController
        extends Table {

    /**
     * Each controller has its own broadcaster, and getGameListener returns a proxy that forwards every
     * call to each listener added.
     */
    private final ProxyBroadcaster listeners2 = ProxyBroadcaster.create(GameListener.class);

    public GameSessionController(long id, AbstractTable table, ReportManager reportManager) {
        super(id, table, reportManager, new FoldState(reportManager));
    }

    public void addListener(GameListener listener) {
        listeners2.addListener(listener);
    }

    public void removeListener(GameListener listener) {
        listeners2.removeListener(listener);
    }

    public GameListener getGameListener() {
        return (GameListener) listeners2.getProxy();
    }

    public FoldState getFoldState() {
        return (FoldState) super.getHandContext();
    }

    public DorvaVikSession getSession() {
        // The cast holds only when the table given to the constructor is a DorvaVikSession, which
        // DorvaVikSession.newTable ensures; otherwise it throws ClassCastException.
        return (DorvaVikSession) super.getVariant();
    }

    @Override
    public boolean isPotLimit() {
        return true;
    }

    public void resetListeners() {
        // Drops every GameListener, then reattaches the variant's last SolneNoLogger. That
        // logger is null if attachPotListener has not run yet.
        clearForShutdown();
        listeners2.clearListeners();
        addObserver(getSession().getLastLogger());
    }

    @Override
    public AbstractTable getVariant() {
        // Delegates to the typed method, which calls super, so there is no recursion.
        return getSession();
    }

    @Override
    public ClientInfo getHandContext() {
        return getFoldState();
    }
}
