/*
 * Shared presenter for rebuy and add-on dialogs. It holds the current RebuyState, a CostCalculator
 * over the tournament and a started flag that the dialog reads. Its constructor registers with the
 * tournament and with the table's hand context, and close removes both. Connection changes are
 * passed to the state, and setState drives visibility from whether the new state is active.
 */
package app.addon;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.TournamentEventListener;
import app.rebuy.state.RebuyState;
import app.table.Table;
import app.table.Tournament;
import app.view.PanelController;
import app.view.StateListener;
import clock.Clock;
import poker.game.RebuyInfo;
import table.TableContext;

public abstract class RebuyPresenter extends PanelController implements TournamentEventListener, ClientStatusListener {

    private boolean started = false;
    protected RebuyState state;
    private CostCalculator costCalculator;
    protected Tournament game;
    protected TableContext table;

    public RebuyPresenter(StateListener listener, Tournament game, TableContext table, RebuyState state) {
        super(listener, table.getMessageFormatter());
        this.state = state;
        this.game = game;
        this.costCalculator = new CostCalculator(game);
        this.table = table;
        // init runs inside this constructor, before subclass fields such as those of
        // AddonPresenter are initialised.
        init();
    }

    public RebuyState getState() {
        return state;
    }

    public void setState(RebuyState state) {
        this.state = state;
        // Visibility follows the state: an active state shows the dialog and any other state hides
        // it.
        if (state.isActive()) {
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    protected Tournament getGame() {
        return game;
    }

    public CostCalculator getCostCalculator() {
        return costCalculator;
    }

    public boolean canAddon() {
        return getState().isActive() && getGame().getStatus().isRunning();
    }

    public void refreshCosts() {
        // Re-entering the current state lets it refresh what it shows. BaseRebuyDialog.onRebuy
        // calls this after sending a rebuy.
        getState().enter(this);
    }

    public RebuyInfo getRebuyInfo() {
        return getGame().getRebuyInfo();
    }

    public long getBuyIn() {
        return getRebuyInfo().getChips();
    }

    /**
     * -1 means unlimited and is passed through. Otherwise count minus rebuys made, e.g. count 3 and
     * 1 rebuy give 2.
     */
    public int getRebuysLeft() {
        if (getRebuyInfo().getCount() == -1) {
            return -1;
        }
        return getRebuyInfo().getCount() - getGame().getRebuyCount();
    }

    void init() {
        Table table = getTable();
        game.addListener(this);
        table.getHandContext().addListener(this);
    }

    /**
     * The hand-context listener is removed whenever a table exists. The game listener is always
     * removed.
     */
    private void dispose() {
        game.removeListener(this);
        Table table = getTable();
        if (table != null)
            table.getHandContext().removeListener(this);
    }

    public void close() {
        dispose();
    }

    @Override
    public void onClientStatus(ClientEvent event) {
        // A disconnect exits the current state and a reconnect asks it to update. Other client
        // events are ignored.
        if (ClientStatusType.DISCONNECTED.equals(event.getType())) {
            getState().exit(this);
        } else if (ClientStatusType.CONNECTED.equals(event.getType())) {
            getState().update(this);
        }
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Set by AddonPresenter.fail and read by BaseRebuyDialog.updateCost.
     */
    boolean isStarted() {
        return started;
    }

    Table getTable() {
        return table.getTable();
    }

    Clock getClock() {
        return table.getClock();
    }
}
