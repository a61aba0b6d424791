package clock2;

import clock.Clock;
import clock.Instant;
import clock.TimeInterval;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;

/**
 * Keeps track of how much time has passed since the login. This is maybe not
 * a durable solution, if a hibernate or any other time interval has occured 
 * the time is not accurate, but we will keep it as simple as we can for now. 
 * 
 * <p>This class is not thread-safe.
 * 
 */
public class LoginAwareTimer implements RemainingTimeSource, LoginStateListener {
	private Instant loginTime;
	private final Clock clock;
	private final LoginManager listenerRegistry;
	
	public LoginAwareTimer(Clock clock, LoginManager listenerRegistry) {
		this.clock = clock;
		this.listenerRegistry = listenerRegistry;
		// Registers itself on construction; close must be called to unregister it from the login
		// manager.
		this.listenerRegistry.addListener(this);
	}

	/**
	 * Returns a measure of the time that has passed since the first login.
	 * If no login has been seen yet an empty TimeInterval 
	 * will be returned.
	 */
	@Override
	public TimeInterval getRemainingTime() {
		if (loginTime == null) {
			return new TimeInterval();
		} else {
			// Login at 1000 ms and clock at 4000 ms gives TimeInterval(0, 3000).
			long ago = clock.millis() - loginTime.getMillis();
			return new TimeInterval(0L, ago);
		}
	}

	@Override
	public void onStateChanged(LoginStateEvent event) {
		if (event.getState() == LoginStateType.LOGGED_IN) {
			// Only the first LOGGED_IN sets the time; later logins and logouts never reset it.
			if (loginTime == null) {
				loginTime = clock.instant();
			}
		} 
	}

	public void close() {
		listenerRegistry.removeListener(this);
	}
	
}
