/*
 * Forwards only the states that LoginErrorState does not classify as errors.
 * EventDispatcherFactory places it in front of EdtDispatchingListener when either session message
 * is enabled, so error states do not hide the window.
 */
package app.wiring;

import app.login.LoginErrorState;
import app.login.LoginStateObserver;
import app.login.LoginStateType;

final class FilteredListener implements LoginStateObserver {

	final LoginStateObserver delegate;

	FilteredListener(final LoginStateObserver argDelegate) {
		this.delegate = argDelegate;
	}

	@Override
	public void onStateChanged(final LoginStateType loginState) {
		if (!LoginErrorState.isErrorState(loginState))
			this.delegate.onStateChanged(loginState);
	}
}
