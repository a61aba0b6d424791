/*
 * Shows the auto-post checkbox panel only while the client is seated at a table of the kind the
 * subclass accepts, and the checkbox mirrors the subclass's preference. It listens to the hand
 * context, the player info and the client's current seat. It recomputes visibility on seat moves,
 * seat state changes, preference changes and cash-table seating changes. When the client's seat
 * index changes, the seat listener moves from the old seat to the new one.
 */
package app.table4;

import app.events2.ClientEvent;
import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ClientEventType;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.logging.Log;
import app.table.AbstractTable;
import app.table.Table;
import app.table.TableRegistry;
import app.view.PanelController;
import app.view.PanelLayer;
import app.view.StringListener;
import seating.SeatId;
import skin.parse.ButtonSkin;
import table.TableContext;
import ui.toggle.ToggleButton;

abstract class AutoPostPanel extends PanelLayer implements SeatEventListener, ClientStatusListener, ClientEventListener, StringListener {

    private final TableContext game;
    private final TableRegistry players;

    public AutoPostPanel(TableContext game, ToggleButton template, ButtonSkin toggleAllTablesButtonSkin, AutoPostCheckBoxPanel panel) {
        super(panel.getComponentFactory().getContext());
        setLayer(panel);
        setController(new PanelController());
        this.game = game;
        players = game.getService();
        registerListeners();
        panel.layoutControls(template, toggleAllTablesButtonSkin);
        panel.setListener(this);
    }

    @Override
    public void notifyController() {
        ((AutoPostCheckBoxPanel) getLayer()).getContainer().setVisible(false);
        refresh();
    }

    protected Table getHand() {
        return game.getTable();
    }

    private void registerListeners() {
        getHand().getHandContext().addListener(this);
        players.getPlayerInfo().addListener(this);
        SeatId clientSeat = getHand().getHandContext().getSeatIndex();
        // A seat listener is attached only when the client has a valid seat; later seat changes
        // move it through moveSeatListeners.
        if (clientSeat.isValid()) getHand().getSeat(clientSeat).addSeatEventListener(this);
    }

    private void unregisterListeners() {
        getHand().getHandContext().removeListener(this);
        players.getPlayerInfo().removeListener(this);
        SeatId clientSeat = getHand().getHandContext().getSeatIndex();
        // The listener is removed from the seat the client holds now, which is where
        // moveSeatListeners last put it.
        if (clientSeat.isValid()) getHand().getSeat(clientSeat).removeSeatEventListener(this);
    }

    public void refresh() {
        Table hand = getHand();
        AbstractTable t = hand.getVariant();
        SeatId clientSeat = hand.getHandContext().getSeatIndex();

        // All three must hold: the subclass accepts the table, the client seat index is valid, and
        // that seat is taken.
        boolean sit = isSeated(t) && clientSeat.isValid() && hand.getSeat(clientSeat).getState().isTaken();
        if (sit) {
            boolean checked = isPreferenceEnabled();
            AutoPostCheckBoxPanel panel = (AutoPostCheckBoxPanel) getLayer();
            panel.setChecked(checked);
            // The all-tables button shows only with two or more seated cash tables, so with one
            // table it is hidden.
            panel.setAllTablesVisible(hasMultipleSeatedTables());
        }

        // setActive runs in both cases, so the layer is switched off whenever the client is not
        // seated.
        setActive(sit);
    }

    abstract boolean isPreferenceEnabled();

    abstract boolean isSeated(AbstractTable abstractTable);

    private void moveSeatListeners(SeatId oldSeat, SeatId newSeat) {
        if (newSeat.isValid()) getHand().getSeat(newSeat).addSeatEventListener(this);
        if (oldSeat.isValid()) getHand().getSeat(oldSeat).removeSeatEventListener(this);
    }

    @Override
    public void onClientStatus(ClientEvent e) {
        if (e.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
            // args[0] holds the old seat and args[1] holds the new one.
            moveSeatListeners((SeatId) e.getArgs()[0], (SeatId) e.getArgs()[1]);
            refresh();
        } else if (e.getType() == ClientStatusType.PLAYER_AUTO_POST_BLINDS_PREFERENCE_CHANGED) {
            refresh();
        }
    }

    @Override
    public void onSeatEvent(SeatEvent e) {
        if (e.getType() == SeatEventType.SEAT_STATE_CHANGED) {
            refresh();
        }
    }

    @Override
    public void dispose() {
        unregisterListeners();
    }

    @Override
    public void onClientEvent(ClientEvent2 event) {
        if (ClientEventType.SEAT_AT_CLIENT_CASHGAMES_TABLE_CHANGED == event.getType()) {
            // Only this event type logs the full list of tables before refreshing.
            Log.getInstance().debug(this, "Player sat down at or left a table. Adjusting auto post blinds/antes.\nGames =====\n"+ players.getAllTables() + "\n=====");
            refresh();
        }
    }

    private boolean hasMultipleSeatedTables() {
        return players.getSeatedCashTables().size() >= 2;
    }
}
