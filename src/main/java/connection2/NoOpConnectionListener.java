/*
 * ConnectionListener whose onOpen and onClose do nothing, for places where a listener object is
 * required.
 */
package connection2;

public class NoOpConnectionListener implements ConnectionListener {
	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}
}
