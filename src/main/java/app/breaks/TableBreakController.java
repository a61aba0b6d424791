/*
 * Decides when the break overlay is visible. For a tournament table, the constructor registers
 * this controller for tournament, table and hand events. It also registers a RefreshTask game
 * listener, whose onClosed removes all four registrations. Each relevant event leads into
 * refreshBreakState: a client connection, a change in hand in-play status, a break starting,
 * ending or coming up, or the tournament finishing. That method shows the overlay only while the
 * hand context is active, no hand is in play and a break is upcoming or running. While the overlay
 * is visible it stores the onBreak flag and calls dismiss.
 */
package app.breaks;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.table.Table;
import app.table.Tournament;
import app.view.PanelController;
import app.view.StateListener;
import table.TableContext;

/**
 * Shows the break overlay while a tournament break is upcoming or running. At a table whose
 * variant is no Tournament (a cash table) nothing is registered and the overlay stays hidden.
 */
public class TableBreakController extends PanelController implements HandEventListener, TournamentEventListener, ClientStatusListener {

    private final RefreshTask refresher = new RefreshTask(this);
    private final TableContext game;
    private final Tournament tableState;
    /**
     * Last break state recorded while the overlay was visible; the view reads it through
     * isOnBreak.
     */
    private boolean onBreak;



    public TableBreakController(StateListener listener, TableContext context) {
        super(listener, context.getMessageFormatter());
        this.game = context;
        // Null marks a table whose variant is not a tournament, and no listeners are registered
        // then.
        this.tableState = getTable().getVariant().isTournament() ? (Tournament) getTable().getVariant() : null;
        if (tableState != null) {
            registerListeners();
        }
    }


    private void registerListeners() {
        tableState.addTournamentListener(this);
        Table table = getTable();
        table.addTableListener(this);
        table.addGameListener(refresher);
        table.getHandContext().addListener(this);
    }



    /**
     * Package-private so that RefreshTask can call it when the table closes; it reverses
     * registerListeners one call for one.
     */
    final void unregisterListeners() {
        tableState.removeTournamentListener(this);
        Table table = getTable();
        table.removeTableListener(this);
        table.removeGameListener(refresher);
        table.getHandContext().removeListener(this);
    }


    private Table getTable() {
        return game.getTable();
    }


    public boolean isOnBreak() {
        return onBreak;
    }


    public void setOnBreak(boolean onBreak) {
        this.onBreak = onBreak;
        // The flag is stored before dismiss, so anything dismiss triggers reads the new value
        // through isOnBreak.
        dismiss();
    }


    private void refreshBreakState() {
        Table table = getTable();
        Tournament tournament = (Tournament) table.getVariant();

        boolean visible = table.getHandContext().isActive()
                && !table.isInPlay()
                && (tournament.isOnBreak() || tournament.isBreakUpcomingOrActive());

        setVisible(visible);

        // onBreak changes only while the overlay is visible; hiding it keeps the last value.
        if (visible) {
            setOnBreak(tournament.isOnBreak());
        }
    }



    /* EVENT LISTENERS */

    @Override
    public void onClientStatus(ClientEvent event) {
        if (event.getType() == ClientStatusType.CONNECTED) {
            refreshBreakState();
        }
    }

    @Override
    public void onHandEvent(HandEvent event) {
        if (event.getType() == HandEventType.HAND_IN_PLAY_STATUS) {
            refreshBreakState();
        }
    }

    @Override
    public void onTournamentEvent(TournamentEvent event) {
        // At the tournament's end no hand follows: its state then says whether a break is still shown.
        if (event.getType() == TournamentEventType.BREAK_STARTED ||
                event.getType() == TournamentEventType.BREAK_ENDED ||
                event.getType() == TournamentEventType.BREAK_IS_UPCOMING ||
                event.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
            refreshBreakState();
        }
    }


}
