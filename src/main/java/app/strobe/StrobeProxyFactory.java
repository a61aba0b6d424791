/*
 * Builds StrobeGameContainers from the config, messengers, strategy and proxy listener stored at
 * construction. Each call adds a new table connection for the given id.
 */
package app.strobe;

import app.game2.GameSessionKey;
import app.job.GameType;
import app.job.SessionId;
import app.model.ServerCallback;
import app.session.Callback2;
import app.session.ConnectableGame;
import app.session.ProxyListener;

import messaging.Messenger;

import strobe.StrobeGameContainer;
import strobe.StrobeTableConnection;

public class StrobeProxyFactory {

    private final ServerCallback config;
    private final Messenger lobby;
    private final Messenger timers;
    private final Callback2 strategy;
    private final ProxyListener formatter;

    public StrobeProxyFactory(ServerCallback config, Messenger lobby, Messenger timers, Callback2 strategy,
                              ProxyListener formatter) {
        this.config = config;
        this.lobby = lobby;
        this.timers = timers;
        this.strategy = strategy;
        this.formatter = formatter;
    }

    /**
     * Each call creates a new container and a new StrobeTableConnection, and calls onStart before
     * returning. The caller therefore gets a started game; StrobeGameOpener then calls connect on
     * it.
     */
    public ConnectableGame createGame(GameSessionKey key, long id, GameType gameType) {
        StrobeGameContainer container = new StrobeGameContainer(key, id, config, gameType, lobby, timers,
                formatter, strategy, new StrobeTableConnection(SessionId.forTable(id)));
        container.onStart();
        return container;
    }

}
