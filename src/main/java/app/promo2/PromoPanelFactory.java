/*
 * Creates the lobby page and chooses how its additional promo content is fetched. Static maps,
 * built once when the class loads, key content strings and image/link pairs by GameMode.
 * createView builds a fresh result listener on every call from the browser config flags. It passes
 * that listener, together with a seat container sized width by height, to LobbyPage. The static
 * fields must keep their declaration order, because ImageLinkMap reads the KeyPair constants while
 * it is being built.
 */
package app.promo2;

import skin.AvatarSource;
import app.browser2.BrowserSession;
import app.components.GameComponent;
import app.fetch.NoOpResultListener;
import app.fetch.ResultListener;
import app.handler.ResultHandler;
import app.html.HtmlRequestHandler;
import app.html.ImageLinkKey;
import app.html.KeyPair;
import app.html.RequestGroup;
import app.lobby.tables.LobbyPage;
import app.lobby.tables.SeatContainer;
import app.login.LoginManager;
import app.table.LobbyManager;
import app.ui.actions.ComponentFactory;
import deeplink.LinkSender;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PromoPanelFactory {

    /**
     * The same map instance goes to ResultHandler on each createLinkProvider call that takes the
     * HTML branch.
     */
    private static final Map contentKeys = new ContentKeyMap();
    static final KeyPair cashLink = new KeyPair(ImageLinkKey.ACP_CASH_IMAGE, ImageLinkKey.ACP_CASH_LINK);
    static final KeyPair tourLink = new KeyPair(ImageLinkKey.ACP_TOUR_IMAGE, ImageLinkKey.ACP_TOUR_LINK);
    static final KeyPair trialsLink = new KeyPair(ImageLinkKey.ACP_TRIALS_IMAGE, ImageLinkKey.ACP_TRIALS_LINK);
    static final KeyPair sngLink = new KeyPair(ImageLinkKey.ACP_SNG_IMAGE, ImageLinkKey.ACP_SNG_LINK);
    static final KeyPair startPaneLink = new KeyPair(ImageLinkKey.ACP_START_PANE_IMAGE, ImageLinkKey.ACP_START_PANE_LINK);
    /**
     * Three more instances built from the same cash image and link keys; ImageLinkMap assigns them
     * to STROBE, USERINFO and CASINO.
     */
    static final KeyPair cashLinkB = new KeyPair(ImageLinkKey.ACP_CASH_IMAGE, ImageLinkKey.ACP_CASH_LINK);
    static final KeyPair cashLinkC = new KeyPair(ImageLinkKey.ACP_CASH_IMAGE, ImageLinkKey.ACP_CASH_LINK);
    static final KeyPair cashLinkD = new KeyPair(ImageLinkKey.ACP_CASH_IMAGE, ImageLinkKey.ACP_CASH_LINK);
    /**
     * Must stay below the KeyPair fields. Static initializers run in text order and ImageLinkMap
     * reads those fields, so moving this line up would store null values.
     */
    private static final Map linkProviders = new ImageLinkMap();

    private final ComponentFactory context;
    private final GameComponent session;
    private final BrowserSession tableConfig;
    private final LinkSender eventBus;
    private final LobbyManager clientHandle;

    public PromoPanelFactory(
            ComponentFactory context,
            GameComponent session,
            BrowserSession tableConfig,
            LinkSender eventBus,
            LobbyManager clientHandle) {
        this.context = context;
        this.session = session;
        this.tableConfig = tableConfig;
        this.eventBus = eventBus;
        this.clientHandle = clientHandle;
    }

    /**
     * The rectangle sits at the origin, so 800 by 600 gives bounds (0, 0, 800, 600). The same
     * object goes to both SeatContainer and LobbyPage.
     */
    public LobbyPage createView(int width, int height, AvatarSource avatarSource) {
        Rectangle rectangle = new Rectangle(0, 0, width, height);
        // Each page gets a new listener chosen from the current browser config.
        ResultListener resultListener = createLinkProvider(tableConfig, eventBus);
        LoginManager loginManager = session.getSessionManager();
        SeatContainer seatContainer = new SeatContainer(context, rectangle, avatarSource);
        return new LobbyPage(
                seatContainer,
                tableConfig,
                context,
                clientHandle,
                resultListener,
                loginManager,
                rectangle);
    }

    /**
     * Falls back to a no-op listener unless the additional-content CRM is enabled. With its HTML
     * enabled, content keys are used; otherwise the image/link pairs are used.
     */
    private static ResultListener createLinkProvider(BrowserSession browser, LinkSender linkSender) {
        // Stays the no-op listener when the CRM flag is off; the HTML flag is read only after the
        // CRM flag is true.
        ResultListener resultListener = new NoOpResultListener();
        if (browser.getConfig().isAdditionalContentCrmEnabled()) {
            if (browser.getConfig().isAdditionalContentHtmlEnabled()) {
                resultListener = new ResultHandler(linkSender, contentKeys);
            } else {
                resultListener = new HtmlRequestHandler(linkSender, wrapLinks(linkProviders));
            }
        }
        return resultListener;
    }

    /**
     * Builds a new map with the same keys and wraps each KeyPair value in a single-pair
     * RequestGroup, leaving the static source map as it was. It runs on every non-HTML
     * createLinkProvider call, and a value that is not a KeyPair throws ClassCastException.
     */
    private static Map wrapLinks(Map map) {
        Map result = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            result.put(entry.getKey(), new RequestGroup((KeyPair) entry.getValue()));
        }
        return result;
    }


}
