/*
 * Adapts the client bootstrap for the applet. It builds providers from the game component's
 * session manager and disables the lobby. initGame records the report manager, client lock and
 * settings needed later, and afterStart applies the client lock and gives the owning applet focus
 * and a repaint. The cert-accepted flag reflects whether the security manager grants property and
 * log directory access.
 */
package testdriver.applet;

import app.bootstrap.AppletEnvironment;
import app.bootstrap.DefaultProviderFactory;
import app.bootstrap.ProviderFactory;
import app.browser2.BrowserSession;
import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.clientlock.ClientLock;
import app.clientlock.LockFileStateHandler;
import app.components.GameComponent;
import app.layout2.WindowContent;
import app.lobby4.LobbyView;
import app.lobby7.LobbyController;
import app.wiring.PokerClientBootstrap;

import interceptor.InterceptorFactory;

import files.LogDirectory;

class SandboxedAppletSession extends PokerClientBootstrap {

	final LauncherBaseApplet owner;
	private ClientLock clientLock;
	private ClientSettings context;

	public SandboxedAppletSession(LauncherBaseApplet owner, ClientSettings context, DisplaySettings displaySettings, 
			BrowserSession browserSession, AppletEnvironment appletEnviroment, InterceptorFactory handlerRegistry) {
		super(context,  displaySettings, browserSession, appletEnviroment, handlerRegistry);
		this.owner = owner;
	}
	
	@Override
	protected ProviderFactory createProviderFactory(GameComponent gameComponent, LobbyView lobby,
			WindowContent windowContent, LobbyController lobbyController) {
		// Only the session manager is used; the lobby, window content and lobby controller are
		// ignored.
		return new DefaultProviderFactory(gameComponent.getSessionManager());	
	}
	
	@Override
	protected void initGame(GameComponent gameComponent) {
		// From here on, the owner's logError reports through this report manager instead of the
		// plain log.
		owner.logFactory = gameComponent.getReportManager();
		clientLock = gameComponent.getClientLock();
		context = gameComponent.getClientSettings();
		gameComponent.getClientSettings().setCertAccepted(hasPropertyAndLogAccess());
	}

	@Override
	protected void afterStart() {
		// Relies on initGame having set context and clientLock. The client is locked
		// at once only when the client lock is enabled and the lock file is held.
		if(context.getLockClientEnabled() && LockFileStateHandler.isLockFileHeld()) {
			clientLock.lock();
		}
		// The state listener is added whether or not the client was locked above.
		clientLock.addStateListener(new LockFileStateHandler());
		owner.requestFocus();	
		owner.repaint();
	}	

	@Override
	protected boolean isLobbyEnabled(){
		return false;
	}
	
	// True when the security manager grants property access and write access to the log directory.
	private boolean hasPropertyAndLogAccess() {
		SecurityManager securityManager = System.getSecurityManager();	
		// With no security manager installed, both kinds of access count as granted.
		if (securityManager == null) {
			return true;
		}
		try {
			securityManager.checkPropertiesAccess();			
			securityManager.checkWrite(LogDirectory.get());
			return true;
		} catch (SecurityException e) {
			return false;
		}
	}
}
