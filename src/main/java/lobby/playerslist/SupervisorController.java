/*
 * Drives PlayersListPanel from SupervisorState and the current tournament. It registers as
 * StringListener on the panel and as listener on the session registry. onSessionChanged binds a
 * new tournament into the state with this controller as event listener and loads its players. Each
 * tournament event reloads the rows, redraws the supervisor area and updates the position header,
 * while accept handles the string actions the panel posts. dispose undoes the registrations,
 * leaves the table through standUp and cancels the pending timeout.
 */
package lobby.playerslist;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.lobby.tables2.SeatChangeListener;
import app.lobby4.LobbyView;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.notes.task.Config;
import app.notes.task.NoteEvent;
import app.notes.task.NoteListener;
import app.promo2.UrlHandler;
import app.scheduler.api.NoopCancellable;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import app.table.RankedParticipant;
import app.table.Tournament;
import app.view.PanelLayer;
import app.view.StringListener;

import java.util.ArrayList;

public class SupervisorController extends PanelLayer implements NoteListener, TournamentEventListener,
        StringListener, SupervisorListener {
    private Scheduler scheduler;
    private LobbyView selectionHandler;
    private UrlHandler noteHandler;
    /**
     * Raw list of SeatChangeListeners; accept casts it back when notifying them.
     */
    private ArrayList listeners;
    private Config sessionRegistry;
    /**
     * Starts as a no-op so accept and dispose can cancel it before any timeout has been scheduled.
     */
    private ScheduledTask pendingTask = new NoopCancellable();

    public SupervisorController(PlayersListPanel panel, SupervisorState state,
            MessageFormatter strings, Scheduler scheduler, LobbyView selectionHandler,
            Config sessionRegistry, UrlHandler noteHandler) {
        super(strings);
        this.scheduler = scheduler;
        this.selectionHandler = selectionHandler;
        this.noteHandler = noteHandler;
        setLayer(panel);
        setController(state);
        panel.addListener(this);
        this.listeners = new ArrayList();
        this.sessionRegistry = sessionRegistry;
        this.sessionRegistry.addListener(this);
    }


    /**
     * Binding passes this controller as the tournament's event listener; then the panel's rows are
     * replaced with the tournament's players.
     */
    @Override
    public void onSessionChanged(Tournament session) {
        ((SupervisorState) getController()).bindSession(session, this);
        ((PlayersListPanel) getLayer()).setSession(session);
    }


    public void addListener(SeatChangeListener listener) {
        this.listeners.add(listener);
    }


    private PlayersTableModel getTableModel() {
        return ((PlayersListPanel) getLayer()).getTableModel();
    }

    /**
     * Actions not matched below are ignored.
     */
    @Override
    public void accept(String action) {
        if (action.equals("session_supervisor_info")) {
            ((SupervisorState) getController()).setSupervisorActive(true);
            // the supervisor info is shown again only for ten seconds
            this.pendingTask.cancel();
            this.pendingTask = this.scheduler.scheduleOnce(10000L, new SessionTimeoutTask(this));
            updatePanel();
        } else if (action.equals("ACTION_PLAYERSLIST_SELECTION_CHANGED")) {
            onSelectionChanged();
        } else if (action.equals("ACTION_SHOW_PLAYER_TABLE")) {
            // No selection (-1) does nothing; otherwise every seat listener gets the selected
            // participant's seat index, in the order the listeners were added.
            int index = ((PlayersListPanel) getLayer()).getSelectedRow();
            if (index < 0)
                return;
            RankedParticipant participant = getTableModel().getRows().get(index);
            int seatIndex = participant.getSeatIndex();
            for (SeatChangeListener listener : (ArrayList<SeatChangeListener>) this.listeners) {
                listener.onSeatChanged(seatIndex);
            }
        } else if (action.startsWith("player_note_pressed_")) {
            // The text after the prefix is passed on as the player id, e.g. player_note_pressed_42
            // gives 42.
            String playerId = action.replaceFirst("player_note_pressed_", "");
            this.noteHandler.openUrl(playerId);
        }
    }

    @Override
    public void onTournamentEvent(TournamentEvent e) {
        ((PlayersListPanel) getLayer()).setSession(getSession());
        updatePanel();
        updatePosition();
    }

    /**
     * Chooses one of four states. Outside the final table everything is hidden. At the final table
     * with the supervisor inactive, only the button shows and both texts are cleared. When active
     * with info available, the session-id label shows the session and ticket ids on two lines;
     * when active with an error, the ticket label shows the error. Active with neither available
     * nor error leaves the panel as it was.
     */
    public void updatePanel() {
        PlayersListPanel panel = (PlayersListPanel) getLayer();
        if (!getSession().isFinalTable()) {
            panel.setSupervisorVisible(false);
            panel.setSessionIdVisible(false);
            panel.setTicketVisible(false);
        } else if (!((SupervisorState) getController()).isSupervisorActive()) {
            panel.setSupervisorVisible(true);
            panel.setSessionIdVisible(false);
            panel.setTicketVisible(false);
            panel.updateButtonText();
            panel.setSessionIdText("");
            panel.setTicketText("");
        } else if (getSession().getSupervisorInfo().isAvailable()) {
            panel.setSupervisorVisible(false);
            panel.setSessionIdVisible(true);
            panel.setTicketVisible(false);
            String s1 = getMessages()
                    .format(LocalizationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_SESSION_ID,
                            getSession().getSupervisorInfo()
                                    .getSessionId());
            String s2 = getMessages()
                    .format(LocalizationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_TICKET_ID, getSession()
                            .getSupervisorInfo()
                            .getTicketId());
            panel.setSessionIdText(s1 + "\n" + s2);
            panel.setTicketText("");
        } else if (getSession().getSupervisorInfo().hasError()) {
            panel.setSupervisorVisible(false);
            panel.setSessionIdVisible(false);
            panel.setTicketVisible(true);
            String s1 = getMessages()
                    .format(LocalizationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_ERROR_TEXT,
                            getSession().getSupervisorInfo().getError().toString());
            panel.setSessionIdText("");
            panel.setTicketText(s1);
        }
    }

    private void onSelectionChanged() {
        // Nothing selected, or a null row, ends here without touching the stored selection.
        int index = ((PlayersListPanel) getLayer()).getSelectedRow();
        if (index < 0)
            return;
        RankedParticipant participant = getTableModel().getRows().get(index);
        if (participant == null)
            return;
        // The number of the table the participant sits at, for the selection check and the
        // sendTableQuery call.
        int tableId = participant.getTableNumber();
        // sendTableQuery runs only when the table differs from the last selection. A press and
        // release on the same row therefore act once.
        if (((SupervisorState) getController()).changeSelection(tableId)) {
            this.selectionHandler.sendTableQuery(tableId, getSession());
        }
    }

    /**
     * Integer.MAX_VALUE marks no rank and clears the header; a rank of 7 shows the message
     * formatted with "7".
     */
    public void updatePosition() {
        int myRank = getSession().getMyRank();
        if (myRank != Integer.MAX_VALUE) {
            String text = getMessages().format(LocalizationKey.SPECIFICLOBBY_YOUR_POSITION_IS,
                    Integer.toString(myRank));
            ((PlayersListPanel) getLayer()).setHeaderText(text);
        } else {
            ((PlayersListPanel) getLayer()).setHeaderText("");
        }
    }

    private Tournament getSession() {
        return ((SupervisorState) getController()).getSession();
    }


    /**
     * Only redraws the table; the rows stay the same.
     */
    @Override
    public void onNoteEvent(NoteEvent state) {
        ((PlayersListPanel) getLayer()).refreshTable();
    }


    /**
     * standUp runs before reset because reset clears the session that getSession hands it;
     * cancelling pendingTask keeps SessionTimeoutTask from calling updatePanel after disposal.
     */
    @Override
    public void dispose() {
        super.dispose();
        this.listeners.clear();
        this.selectionHandler.standUp(getSession());
        this.sessionRegistry.removeListener(this);
        this.pendingTask.cancel();
        ((SupervisorState) getController()).reset();
        ((PlayersListPanel) getLayer()).removeListener(this);
    }
}
