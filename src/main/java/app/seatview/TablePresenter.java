/*
 * Presents the table's seats. Seat callbacks from the TablePresenter2 controller are forwarded to
 * the SeatGroup layer by seat index. The layer is also fed from table events through a
 * TableEventListener and a GameEventListener, which this class creates and registers on the game's
 * table. Construction order matters: the controller and layer are installed, the presenter
 * registers itself on the seat group as decision-timer source and listener, and only then are the
 * table listeners added. A chat watch for the current hand is opened lazily, selection events fan
 * out to listeners added with addListener, and dispose undoes the registrations.
 */
package app.seatview;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.view.PanelLayer;
import app.view.StringListener;

import app.avatar2.AvatarManager;
import app.avatar2.ImageCallback;
import app.evrerio.EvreRioTracker;
import app.table.ActivityDecisionTime;
import app.table.Table;
import app.chat3.ChatTagFormatter;
import chat.ChannelRequest;
import chat.ChatChannelWatcher;
import chat.ChatConnection;
import credits.Credits;
import credits.CreditsFormatter;
import seating.SeatId;
import table.TableContext;
import tablemodel.ViewSeatIndex;

/**
 * Shows the seats at the table. It registers listeners for the table's
 * game events and passes seat events on to its own listeners.
 */
public class TablePresenter extends PanelLayer implements StringListener, SeatEventListener, tablemodel.SeatEventListener, DecisionTimerSource {
    private final HandRevealListener playerInfoListener;
    protected final TableContext game;
    private final TableEventListener eventListener;
    /**
     * Listeners added through addListener, kept in order of addition; seatSelected and
     * seatDeselected call each one, and dispose empties the list.
     */
    private List observers;
    private ChatConnection chatConnection;
    /**
     * Null until startChatWatch opens a watch and null again after cancelChatWatch; startChatWatch
     * checks for null so that it never opens a second watch.
     */
    private ChatChannelWatcher chatWatcher;
    private GameEventListener gameListener;
    private ImageRequestListener chatListener;
    /**
     * Package-visible so that GameEventListener can build its captions with it.
     */
    ActionTextFormatter textProvider;
    private AvatarManager imageLoader;
    /**
     * Maps each seat to the PlayerImageListener still waiting for that seat's avatar;
     * requestAvatar removes the old entry before adding a new one, so each seat has at most one
     * entry.
     */
    private Map pendingImages = new HashMap();

    /**
     * Creates a new TablePresenter.
     *
     * @param playerInfoListener a listener to be notified when additional information about a player is requested.
     * @param game      the game context.
     * @param connection the connection to the chat server.
     * @param seatGroup the seat layer.
     * @param seatFilter    tracks the rotation of the seats around the table.
     * @param imageLoader an image manager, used to load images for each player.
     */
    public TablePresenter(HandRevealListener playerInfoListener, TableContext game,
                          ChatConnection connection, SeatGroup seatGroup, EvreRioTracker seatFilter, AvatarManager imageLoader) {
        // The public constructor builds the text formatter from the game's message formatter.
        this(playerInfoListener, game, connection, seatGroup, new ActionTextFormatter(game.getMessageFormatter()), seatFilter, imageLoader);
    }

    TablePresenter(HandRevealListener playerInfoListener, TableContext game,
                   ChatConnection connection, SeatGroup seatGroup, ActionTextFormatter textProvider, EvreRioTracker seatFilter, AvatarManager imageLoader) {
        super(false, PanelLayer.ZORDER_10, game.getMessageFormatter());
        this.chatConnection = connection;
        // The table listener keeps only a reference to this presenter, so it can be built before
        // the other fields are set.
        this.eventListener = new TableEventListener(this);
        this.game = game;
        this.playerInfoListener = playerInfoListener;
        this.textProvider = textProvider;
        this.imageLoader = imageLoader;

        // The controller and layer are set before any table listener is registered, because every
        // handler reaches them through getController and getLayer casts.
        setController(new TablePresenter2(this, game, seatFilter));
        setLayer(seatGroup);
        seatGroup.setDecisionTimerSource(this);
        seatGroup.bindListeners(this, this);
        observers = new LinkedList();
        registerEventListeners();
    }

    @Override
    public void notifyController() {
        // After the base notification, this shows the seat container and the controller, then
        // opens the chat watch if the table has a hand id.
        super.notifyController();
        ((SeatGroup) getLayer()).getContainer().setVisible(true);
        ((TablePresenter2) getController()).setVisible(true);
        startChatWatch();
    }

    /**
     * Adds a listener to this object's listener list.
     */
    public void addListener(tablemodel.SeatEventListener listener) {
        observers.add(listener);
    }

    //-------------------
    // implements SeatEventListener
    //-------------------

    @Override
    public void setSeatText(ViewSeatIndex seat, String name) {
        // Both icons are reset first so that at most one applies: the local player gets the active
        // icon, otherwise a seat with a note available gets the highlight icon.
        int _seat = seat.getIndex();
        ((SeatGroup) getLayer()).setSeatLabel(_seat, name);
        ((SeatGroup) getLayer()).setSeatActiveIconShown(_seat, false);
        ((SeatGroup) getLayer()).setSeatHighlightIconShown(_seat, false);
        if (((TablePresenter2) getController()).isLocalPlayer(name)) {
            ((SeatGroup) getLayer()).setSeatActiveIconShown(_seat, true);
        } else if (((TablePresenter2) getController()).isNoteAvailable(name)) {
            ((SeatGroup) getLayer()).setSeatHighlightIconShown(_seat, true);
        }
        // The notes button and tag are refreshed for the same name after the icons.
        updatePlayerStatus(seat, name);
    }

    @Override
    public void setSeatStack(ViewSeatIndex seat, Credits stack) {
        // The stack is shown in the truncated credits format.
        String stackText = stack.formatWith(CreditsFormatter.TRUNCATED);
        ((SeatGroup) getLayer()).setSeatStack(seat.getIndex(), stackText);
    }

    @Override
    public void setSeatActive(ViewSeatIndex seat, boolean b) {
        ((SeatGroup) getLayer()).setSeatVisible(seat.getIndex(), b);
    }

    @Override
    public void setSeatAway(ViewSeatIndex seat, boolean away) {
        ((SeatGroup) getLayer()).setSeatAway(seat.getIndex(), away);
    }

    @Override
    public void setSeatSittingOut(ViewSeatIndex seat, boolean sittingOut) {
        ((SeatGroup) getLayer()).setSeatSittingOut(seat.getIndex(), sittingOut);
    }

    @Override
    public void focusSeat(ViewSeatIndex seat) {
        ((SeatGroup) getLayer()).focusSeat(seat.getIndex());
    }

    @Override
    public void showTimer(ViewSeatIndex seat, app.table.ActivityDecisionTime dt) {
        // An unlimited decision time has no countdown to show, so the seat's timer is hidden
        // instead.
        if (dt.equals(ActivityDecisionTime.UNLIMITED)) {
            ((SeatGroup) getLayer()).hideDecisionTimer(seat.getIndex());
        } else {
            ((SeatGroup) getLayer()).showDecisionTimer(seat.getIndex(), dt);
        }
    }

    @Override
    public void clearAllSeats() {
        ((SeatGroup) getLayer()).refreshSeatLabels();
    }

    @Override
    public void setSeatNote(ViewSeatIndex seat, String noteText) {
        // The note text is used as the lookup key for the notes button and tag, exactly as a seat
        // name would be.
        updatePlayerStatus(seat, noteText);
    }

    @Override
    public void resetAllSeats() {
        ((SeatGroup) getLayer()).clearAllSeats();
    }

    @Override
    public void clearSeat(ViewSeatIndex seat) {
        ((SeatGroup) getLayer()).clearSeat(seat.getIndex());
    }

    @Override
    public void activateSeat(ViewSeatIndex seat) {
        ((SeatGroup) getLayer()).activateSeat(seat);
    }

    @Override
    public void setAllSeatsInactive() {
        ((SeatGroup) getLayer()).setAllSeatsInactive();
    }

    @Override
    public void requestAvatar(ViewSeatIndex seat, long playerId) {
        // Any earlier pending callback for this seat is taken out of the map and passed to the
        // image loader's onDeckTypeChanged before a new request is made.
        imageLoader.onDeckTypeChanged((ImageCallback) pendingImages.remove(seat));
        // A player id of -1 makes no request, so the seat is left with no pending entry.
        if (playerId == -1) {
            return;
        }
        PlayerImageListener callback = new PlayerImageListener(this, seat);
        // The callback is stored before the request, so the entry already exists when
        // requestAvatar is called.
        pendingImages.put(seat, callback);
        imageLoader.requestAvatar(playerId, callback);
    }

    @Override
    public void setSeatHighlight(ViewSeatIndex seat) {
        // The local player's seat keeps its active icon and never gets the highlight.
        if (!((TablePresenter2) getController()).isLocalSeat(seat)) {
            ((SeatGroup) getLayer()).setSeatHighlightIconShown(seat.getIndex(), true);
        }
    }

    @Override
    public void accept(String message) {
        // Messages are handled only when the controller reports notes. For example,
        // "player_info_plate_3" resolves seat number 3 through getSeat and passes it to
        // showCardGroup, while "player_info_notes_3" goes to hideCardGroup. A suffix that is not
        // an integer makes Integer.valueOf throw NumberFormatException.
        if (((TablePresenter2) getController()).hasNotes()) {
            if (message.startsWith("player_info_plate_")) {
                // replace removes every occurrence of the prefix, not only the leading one.
                Integer seatId = Integer.valueOf(message.replace("player_info_plate_", ""));
                SeatId localSeat = ((TablePresenter2) getController()).getSeat(seatId.intValue());
                playerInfoListener.showCardGroup(((TablePresenter2) getController()).convertSeat(localSeat), localSeat);
            } else if (message.startsWith("player_info_notes_")) {
                Integer seatId = Integer.valueOf(message.replace("player_info_notes_", ""));
                SeatId localSeat = ((TablePresenter2) getController()).getSeat(seatId.intValue());
                ViewSeatIndex playerSeat = ((TablePresenter2) getController()).convertSeat(localSeat);
                playerInfoListener.hideCardGroup(playerSeat, localSeat);
            }
        }
    }

    private void updatePlayerStatus(ViewSeatIndex seat, String name) {
        // The notes button and the tag at index 6 are hidden first, so a name without a note
        // leaves neither showing.
        int seatId = seat.getIndex();
        ((SeatGroup) getLayer()).setSeatNotesButtonVisible(seatId, false);
        ((SeatGroup) getLayer()).setSeatTagVisible(seatId, 6, false);
        if (((TablePresenter2) getController()).hasNote(name)) {
            ((SeatGroup) getLayer()).setSeatNotesButtonVisible(seatId, true);
        }
        // The tag shown comes from classificationOf for this name and may have a different index
        // from the one just hidden.
        if (((TablePresenter2) getController()).isNoteDisplayed(name)) {
            ((SeatGroup) getLayer()).setSeatTagVisible(seatId, ((TablePresenter2) getController()).classificationOf(name), true);
        }
    }

    @Override
    public void dispose() {
        ((TablePresenter2) getController()).unregisterListeners();
        ((SeatGroup) getLayer()).refreshSeatLabels();
        // Reverses registerEventListeners, then startChatWatch.
        unregisterEventListeners();
        cancelChatWatch();
        observers.clear();
        // Each still-pending avatar callback is passed to onDeckTypeChanged, as requestAvatar does
        // with a replaced one.
        for (ViewSeatIndex key : (Set<ViewSeatIndex>) pendingImages.keySet()) {
            imageLoader.onDeckTypeChanged((ImageCallback) pendingImages.get(key));
        }
        ((SeatGroup) getLayer()).refreshAllSeats();
    }

    /*------------------
    * IMPLEMENTATION
    */

    // start listening to events published by the model
    private void registerEventListeners() {
        // eventListener is added twice, as game listener and as observer, so
        // unregisterEventListeners removes both registrations.
        game.getTable().addGameListener(eventListener);
        game.getTable().addObserver(eventListener);
        // A new GameEventListener is created on each call, and the field keeps that instance so it
        // can be removed later.
        gameListener = new GameEventListener(this);
        game.getTable().addGameListener(gameListener);
    }

    private void unregisterEventListeners() {
        game.getTable().removeGameListener(eventListener);
        game.getTable().removeObserver(eventListener);
        game.getTable().removeGameListener(gameListener);
    }

    void startChatWatch() {
        Table table = game.getTable();
        // A watch is opened only once and only when the table has a hand id; the channel name
        // comes from the table name and the game's ready flag. Both notifyController and the
        // showdown handler call this.
        if (chatWatcher == null && table.hasHandId()) {
            String name = ChatTagFormatter.gameTag(table.getTableName(), game.isReady());
            chatWatcher = chatConnection.watchChannel(new ChannelRequest(name));
            chatListener = new ImageRequestListener(this);
            chatWatcher.addListener(chatListener);
        }
    }

    /**
     * Clearing the field lets startChatWatch open a new watch later.
     */
    private void cancelChatWatch() {
        if (chatWatcher != null) {
            chatWatcher.removeListener(chatListener);
            chatWatcher = null;
        }
    }

    @Override
    public void seatSelected(ViewSeatIndex seat) {
        // Each observer receives the selection in the order it was added.
        for (tablemodel.SeatEventListener l : (List<tablemodel.SeatEventListener>) observers) {
            l.seatSelected(seat);
        }
    }

    @Override
    public void seatDeselected(ViewSeatIndex seat) {
        for (tablemodel.SeatEventListener l : (List<tablemodel.SeatEventListener>) observers) {
            l.seatDeselected(seat);
        }
    }

    /**
     * Converts the seat whose turn it is to a view seat through the controller.
     */
    final ViewSeatIndex getCurrentPlayerSeat() {
        Table table = game.getTable();
        return ((TablePresenter2) getController()).convertSeat(table.getSeatWithAction());
    }

    @Override
    public ViewSeatIndex getCurrentSeat() {
        // Answers for DecisionTimerSource with the same seat that the table event listener moves
        // the timer to.
        return getCurrentPlayerSeat();
    }
}
