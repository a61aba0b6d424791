/*
 * No-argument callback; LobbyProxy and PartitionProxy call it on each sendLoginRequest.
 */
package app.session;

public interface Callback2 {

	public void call();

}
