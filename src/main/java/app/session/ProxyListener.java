/*
 * Observer interface that proxies notify; ProxyRegistry reports new sessions through
 * onMessageSent.
 */
package app.session;

public interface ProxyListener {

	public void onMessageSent(GameSession session);

	public void onMessageReceived(GameSession session);

}
