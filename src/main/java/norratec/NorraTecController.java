/*
 * Controller for the casino layer. Once login reaches LOGGED_IN, it sends a CASINO_IN_CLIENT link
 * request; a successful reply loads the casino URL, and when that page is ready, ready is set to
 * true. Text events from the lobby selection control visibility at any time. Refreshes, tab views
 * and open actions are only passed to the page after ready is true, and earlier ones are dropped.
 * The layer must be a CasinoView, since every handler casts it.
 */
package norratec;

import app.address.Address;
import app.address.QueryParser;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.lobby4.GameMode;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.MessageFormatter;
import app.table.LobbySelection;
import app.view.PanelLayer;
import deeplink.LinkSender;
import text.TextUtil;

import java.util.Map;

public class NorraTecController extends PanelLayer implements TextEventListener, LoginStateListener {
    private LobbySelection user;
    private final LinkSender linkSender;
    /**
     * Set by CasinoReadyTask after the page loads; it gates every script call made here.
     */
    boolean ready = false;
    /**
     * Written by CasinoLoginListener from a successful link reply.
     */
    String url;

    public NorraTecController(MessageFormatter textLookup, LobbySelection user, LinkSender linkSender) {
        super(textLookup);
        this.user = user;
        this.linkSender = linkSender;
        // Registered at construction, so text events can arrive before login and are dropped while
        // not ready.
        user.addTextEventListener(this);
    }

    @Override
    public void onTextEvent(TextEvent event) {
        // Event types other than these two are ignored.
        switch (event.getType()) {
            case LOBBY_TOP_VIEW:
                this.showCasinoView(event.getMessageText(), event.getMessage());
                break;
            case QUERY:
                this.handleOpenAction(event.getMessage());
        }

    }

    private void handleOpenAction(Address address) {
        // Requires the page to be ready and the address to match a casino request.
        if (this.ready && GameMode.CASINO.matchesRequest(address)) {
            Map map = QueryParser.parseQuery(address.getQuery());
            if ("open".equals(address.getParam("action"))) {
                // The action key selects this path and is removed so it is not passed to openGame
                // as a parameter.
                map.remove("action");
                ((CasinoView) this.getLayer()).showOpenResult(map);
            }
        }

    }

    private void showCasinoView(String query, Address address) {
        boolean casino = this.user.isCasino();
        ((CasinoView) this.getLayer()).setVisible(casino);
        if (this.ready) {
            // An empty query only refreshes the page; a non-empty one opens a tab, but only when
            // the address matches a casino request.
            if (TextUtil.isEmpty(query)) {
                ((CasinoView) this.getLayer()).refreshContent();
            } else if (GameMode.CASINO.matchesRequest(address)) {
                Map map = QueryParser.parseQuery(query);
                ((CasinoView) this.getLayer()).showViewTab(map);
            }
        }

    }

    private void subscribeToCasinoLaunch() {
        this.linkSender.send("CASINO_IN_CLIENT", new CasinoLoginListener(this));
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        // Each LOGGED_IN event sends a new link request; other states do nothing.
        if (event.getState() == LoginStateType.LOGGED_IN) {
            this.subscribeToCasinoLaunch();
        }

    }
}
