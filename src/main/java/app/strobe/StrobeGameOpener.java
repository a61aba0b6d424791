/*
 * For each game-created indication, creates and connects a proxy, unless the message bus already
 * holds one for that table id.
 */
package app.strobe;

import app.logging.Log;

import messaging.MessageBus;
import messaging.StartStopListener;

import elvania.GameCreatedIndication;

/**
 * Creates strobe game proxies for new game sessions.
 */
public class StrobeGameOpener implements StartStopListener {

    private static final Log log = Log.getInstance();

    private final StrobeProxyFactory factory;
    private final MessageBus proxies;

    public StrobeGameOpener(StrobeProxyFactory factory, MessageBus proxies) {
        this.factory = factory;
        this.proxies = proxies;
    }

    public void createProxy(GameCreatedIndication indication) {
        // A duplicate indication is logged as an error and otherwise ignored.
        if (proxies.contains(indication.getTableId())) {
            log.error(this,
                    "Avoided an attempt to create two StrobeGameProxies to the same game container");
        } else {
            log.debug(this, "Creating new StrobeGameProxy for sessionId: " + indication.getTableId());
            // The container the factory returns has already had onStart called; this line then
            // connects it.
            factory.createGame(indication.getContainerId(), indication.getTableId().getNumericId(), indication.getGameParams()).connect();
        }
    }
}
