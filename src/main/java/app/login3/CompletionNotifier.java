/*
 * Session callback that forwards session data, or a failure, to each login listener the runner
 * holds, then runs the completion action in both cases.
 */
package app.login3;

import java.util.Iterator;
import java.util.Map;

class CompletionNotifier implements SessionListener {
	final Runnable onComplete;
	final ConfigureApiRunner owner;

	CompletionNotifier(ConfigureApiRunner owner, Runnable onComplete) {
		this.owner = owner;
		this.onComplete = onComplete;
	}

	@Override
	public void onSessionData(Map session) {
		Iterator it = owner.listeners.iterator();
		while (it.hasNext()) {
			LoginListener next = (LoginListener) it.next();
			next.onLoginData(session);
		}
		// Runs only after all listeners return; an exception from a listener skips it.
		onComplete.run();
	}

	@Override
	public void onSessionFailed() {
		Iterator it = owner.listeners.iterator();
		while (it.hasNext()) {
			LoginListener next = (LoginListener) it.next();
			next.onLoginFailed();
		}
		onComplete.run();
	}
}
