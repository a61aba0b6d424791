/*
 * Base for game proxies that keeps a list of proxy listeners, starting with the login controller.
 * It tells them when the proxy starts, through onMessageSent, and when it stops, through
 * onMessageReceived.
 */
package app.session;

import messaging.Messenger;

public abstract class AbstractGameProxy extends ReconnectingProxy {

    private ProxyListenerList listeners = new ProxyListenerList();

    public AbstractGameProxy(Messenger pipe, Messenger listener, ProxyListener loginController) {
        super(pipe, listener);
        addListener(loginController);
    }

    public void addListener(ProxyListener listener) {
        listeners.addListener(listener);
    }

    public void onStart() {
        listeners.onMessageSent(this);
    }

    protected void onStop() {
        listeners.onMessageReceived(this);
    }

}
