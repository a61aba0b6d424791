/*
 * Shows the add-on action button at a tournament table only while the add-on can be taken. It
 * listens to the table's hand context, to the tournament and its add-on info, and, through a
 * RefreshTask, to the end of the game. Each relevant event recomputes visibility in refresh.
 * unregister removes exactly what register added, so the two must change together.
 */
package app.actionbutton;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.StatusEvent;
import app.events2.StatusEventListener;
import app.events2.StatusEventType;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.table.ClientInfo;
import app.table.Table;
import app.table.Tournament;
import app.view.PanelController;
import app.view.StateListener;
import poker.game.AddonInfo;
import table.TableContext;

public class ActionStatePresenter extends PanelController implements TournamentEventListener, StatusEventListener, ClientStatusListener {

    /**
     * Created along with the presenter, so the same instance can be added in register and removed
     * in unregister.
     */
    private final RefreshTask refreshTask = new RefreshTask(this);
    private final TableContext context;
    private final Tournament game;

    public ActionStatePresenter(StateListener listener, TableContext context) {
        super(listener, context.getMessageFormatter());
        this.context = context;
        // A table whose game is no Tournament (a cash table) registers nothing; its button stays
        // hidden.
        this.game = getTable().getVariant().isTournament() ? (Tournament) getTable().getVariant() : null;
        if (game != null) {
            register();
        }
    }

    private Table getTable() {
        return context.getTable();
    }

    /**
     * Adds this presenter to the hand context, the tournament and its add-on info, and adds the
     * refresh task to the table's game listeners. game must not be null here.
     */
    void register() {
        Table table = getTable();
        table.getHandContext().addListener(this);
        table.addGameListener(refreshTask);
        game.addListener(this);
        game.getAddonInfo().addListener(this);
    }

    /**
     * Returns at once on a cash table, where nothing was registered. Otherwise it removes what
     * register added.
     */
    void unregister() {
        if (game == null) {
            return;
        }
        game.removeListener(this);
        game.getAddonInfo().removeListener(this);
        Table table = getTable();
        table.getHandContext().removeListener(this);
        table.removeGameListener(refreshTask);
    }

    @Override
    public void onVisibilityChanged() {
        refresh();
    }

    /**
     * Shows the button only when all of these hold: this client's table, an add-on exists and is
     * active, the client has a seat, is connected and is not away, the client has not performed
     * the add-on yet, and no add-on request is pending.
     */
    void refresh() {
        Table table = getTable();
        if (game == null) {
            return;
        }
        Tournament tournament = (Tournament) table.getVariant();
        AddonInfo addon = tournament.getAddonInfo();
        ClientInfo client = table.getHandContext();
        setVisible(tournament.isMyTable(table) &&
                !addon.equals(AddonInfo.NONE) &&
                client.hasSeat() && !client.isPlayerAway() &&
                client.isConnected() && addon.isActive() &&
                !addon.isClientPerformed() &&
                !tournament.isAddonWaiting());
    }

    @Override
    public void onClientStatus(ClientEvent event) {
        if (event.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
            refresh();
        } else if (event.getType() == ClientStatusType.CONNECTED) {
            refresh();
        } else if (event.getType() == ClientStatusType.PLAYER_AWAY) {
            refresh();
        }
    }

    @Override
    public void onStatusEvent(StatusEvent event) {
        if (event.getStatus() == StatusEventType.PERIOD_ACTIVE_STATUS) {
            refresh();
        } else if (event.getStatus() == StatusEventType.CLIENT_HAS_PERFORMED_ADDON_STATUS) {
            refresh();
        }
    }

    @Override
    public void onTournamentEvent(TournamentEvent event) {
        if (event.getType() == TournamentEventType.ADDON_WAITING_FOR_RESPONSE) {
            refresh();
        }
    }
}
