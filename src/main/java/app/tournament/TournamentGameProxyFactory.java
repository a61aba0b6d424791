/*
 * Creates timed game proxies for tournament games, each wired to the game store, message sources
 * and table factory held here, and started before it is returned.
 */
package app.tournament;

import app.model.ServerCallback;
import app.session.ConnectableGame;
import app.session.PokerApplication;
import app.session.ProxyListener;
import app.job.GameType;
import game.session.TimedGameProxy;
import messaging.Messenger;

/**
 * Factory that creates {@link ConnectableGame} classes of our {@link TimedGameProxy} variety.
 */
public class TournamentGameProxyFactory {

	private final ServerCallback gameStore;

	private final Messenger clockSource;

	private final Messenger timerSource;

	private final PokerApplication tableFactory;

	public TournamentGameProxyFactory(ServerCallback gameStore, Messenger clockSource, Messenger timerSource, PokerApplication tableFactory) {
		this.gameStore = gameStore;
		this.clockSource = clockSource;
		this.timerSource = timerSource;
		this.tableFactory = tableFactory;
	}

	public ConnectableGame createGameProxy(long id, long duration, GameType game, ProxyListener clock) {
        TimedGameProxy proxy = new TimedGameProxy(id, gameStore, duration, game, clockSource, timerSource, clock, tableFactory);
        // The listener is added before onStart is called, so any events that onStart raises
        // already reach the table factory, which is also passed to the proxy's constructor.
        proxy.addListener(tableFactory);
        proxy.onStart();
        return proxy;
	}
}
