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
     * In GameComponentImpl each accessor returns the same instance on every call, fixed at
     * construction.
     */
    public TableRegistry getRequests();

    public LobbyManager getHandler();

    public GameRulesProvider getDispatcher();

    public ReportManager getRegistry();

    public LobbySubscriptions getStore();

    public TicketPoller getConfig();

    public MessageFormatter getListeners();

    public LinkLoader getCallbacks();

    public ClientSettings getParent();

    public OffsetClock getBus();

    /**
     * Typed here as RemainingTimeSource; the implementation also closes this object on shutdown.
     */
    public RemainingTimeSource getDelivery();

    public MapSource getPreferences();

    public Callback2 getTimer();

    public ClientLock getSettings();

    /**
     * Returns the set that the addListener and removeListener calls for LobbyListener fill.
     */
    public LobbyListener getObservers();

    public ProcessListener getFilters();

    /**
     * @return the network monitor for the application.
     */
    public OpenHandler getNetworkMonitor();

    /**
     * @return the scheduler for the application.
     */
    public Scheduler getScheduler();

    public CompositeListener getCodec();

    public MessageRegistry getStats();

    /**
     * @return the geolocation service instance.
     */
    public GeoLocationService getGeoLocator();

    public CasinoTableManager getRegion();

    public TokenProvider getAnalytics();

    public HandshakeService getSync();

    /**
     * The same client object is also handed to the handshake service returned by getSync.
     */
    public LinkServer getHub();
}
