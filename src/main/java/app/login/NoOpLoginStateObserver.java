/*
 * Ignores every state change; it backs LoginStateObserver.NO_OP, which is LoginManager's default
 * observer.
 */
package app.login;

final class NoOpLoginStateObserver implements LoginStateObserver {
    @Override
    public void onStateChanged(LoginStateType state) {
    }
}
