/*
 * Declares the container that hands out the shared game services: login and sessions, tables and
 * lobby, rules, reports, clocks, scheduling, links, handshake, tokens and more. It also extends
 * the listener registries and the lifecycle listener. An implementation therefore both exposes
 * these objects and takes part in start and disposal. Callers fetch each service through its
 * getter instead of building it themselves.
 */
package app.components;

import com.melvanix.client.components.geolocator.api.GeoLocationService;

import app.bugreport.ReportManager;
import app.busted.TicketPoller;
import app.casino.CasinoTableManager;
import app.channel.MessageRegistry;
import app.client2.ClientSettings;
import app.clientlock.ClientLock;
import app.events.ListenerRegistry;
import app.events.ProcessListener;
import app.game.provider.GameRulesProvider;
import app.game.rules.LobbySubscriptions;
import app.game.rules.MapSource;
import app.handshake.HandshakeService;
import app.job.Callback2;
import app.lobby4.LobbyListener;
import app.lobby4.LobbyListenerRegistry;
import app.link.LinkLoader;
import app.link.LinkServer;
import app.login.LoginManager;
import app.messages.MessageFormatter;
import app.session2.LifecycleListener;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.token.TokenProvider;
import app.address.OpenHandler;
import app.scheduler.api.Scheduler;
import clock.OffsetClock;
import clock2.RemainingTimeSource;
import listener.CompositeListener;

/**
 * Provides the container for the basic game resources.
 *
 */
public interface GameComponent extends ListenerRegistry, LifecycleListener,
        LobbyListenerRegistry {

    /**
     * @return the session manager for the application.
     */

    public LoginManager getSessionManager();

    /**
     * In GameComponentImpl this registry's player info is also handed to the login manager, the
     * report manager and the lobby manager's table manager.
     */
    public TableRegistry getTableRegistry();

    public LobbyManager getLobbyManager();

    public GameRulesProvider getGameRulesProvider();

    public ReportManager getReportManager();

    public LobbySubscriptions getLobbySubscriptions();

    public TicketPoller getTicketPoller();

    public MessageFormatter getMessageFormatter();

    public LinkLoader getLinkLoader();

    public ClientSettings getClientSettings();

    /**
     * In GameComponentImpl this clock wraps the internal clock that drives the scheduler, so both
     * share one time base.
     */
    public OffsetClock getOffsetClock();

    /**
     * The result is typed only as a remaining-time source; GameComponentImpl returns a timer built
     * from the offset clock and the login manager.
     */
    public RemainingTimeSource getLoginTimer();

    public MapSource getPreferences();

    public Callback2 getTimer();

    public ClientLock getClientLock();

    /**
     * GameComponentImpl returns the same listener set that its addListener(LobbyListener) and
     * removeListener change.
     */
    public LobbyListener getObservers();

    /**
     * GameComponentImpl returns the same group that its addListener(ProcessListener) fills.
     */
    public ProcessListener getFilters();

    /**
     * @return the network monitor for the application.
     */
    public OpenHandler getNetworkMonitor();

    /**
     * @return the scheduler for the application.
     */
    public Scheduler getScheduler();

    public CompositeListener getConnectionListener();

    public MessageRegistry getMessageRegistry();

    /**
     * @return the geolocation service instance.
     */
    public GeoLocationService getGeoLocator();

    public CasinoTableManager getCasinoTableManager();

    public TokenProvider getTokenProvider();

    public HandshakeService getHandshakeService();

    /**
     * The same client object is also handed to the handshake service returned by getHandshakeService.
     */
    public LinkServer getLinkServer();
}
