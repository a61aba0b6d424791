/*
 * Keeps the lobby seat container in step with the lobby selection and the login state. It
 * subscribes to both sources as soon as it is constructed and stays subscribed until dispose. A
 * LOBBY_TOP_VIEW text event shows the browser of the currently selected GameMode. A LOGGED_IN
 * state passes every seat browser, with its mode, to the result listener.
 */
package app.lobby.tables;

import app.browser2.Browser;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.fetch.ResultListener;
import app.lobby4.GameMode;
import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.table.LobbyManager;

public class LobbyTablesPresenter implements TextEventListener, LoginStateListener {

    private final SeatContainer view;
    private final ResultListener seatSelector;
    private final LoginManager eventSource;
    private final LobbyManager session;

    public LobbyTablesPresenter(SeatContainer view, ResultListener seatSelector, LoginManager eventSource, LobbyManager session) {
        this.view = view;
        this.seatSelector = seatSelector;
        this.eventSource = eventSource;
        this.session = session;
        register();
    }

    protected void register() {
        session.getLobbySelection().addTextEventListener(this);
        eventSource.addListener(this);
    }

    protected void unregister() {
        session.getLobbySelection().removeTextEventListener(this);
        eventSource.removeListener(this);
    }

    @Override
    public void onTextEvent(TextEvent event) {
        // Other view types are ignored, and the mode to show is read from the lobby selection
        // rather than from the event.
        if (event.getType() != ViewType.LOBBY_TOP_VIEW) return;
        GameMode mode = session.getLobbySelection().getLobby();
        Browser seat = view.getSeat(mode);
        view.selectSeat(seat);
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        // Other states, including logging out, leave the seats untouched.
        if (event.getState() == LoginStateType.LOGGED_IN) refreshSeats();
    }

    public void dispose() {
        unregister();
    }

    /**
     * Hands each of the eight seats to the listener, QUICK_SEAT first; a mode with no seat is
     * passed with a null browser, since the map lookup returns null.
     */
    private void refreshSeats() {
        seatSelector.onResult(view.getSeat(GameMode.QUICK_SEAT), GameMode.QUICK_SEAT);
        seatSelector.onResult(view.getSeat(GameMode.CASH), GameMode.CASH);
        seatSelector.onResult(view.getSeat(GameMode.SCHEDULED), GameMode.SCHEDULED);
        seatSelector.onResult(view.getSeat(GameMode.SIT_AND_GO), GameMode.SIT_AND_GO);
        seatSelector.onResult(view.getSeat(GameMode.TRIAL), GameMode.TRIAL);
        seatSelector.onResult(view.getSeat(GameMode.STROBE), GameMode.STROBE);
        seatSelector.onResult(view.getSeat(GameMode.USERINFO), GameMode.USERINFO);
        seatSelector.onResult(view.getSeat(GameMode.CASINO), GameMode.CASINO);
    }
}
