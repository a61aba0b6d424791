/*
 * Target for raw byte arrays delivered through receive.
 */
package app.session;

public interface ByteSink {

	public void receive(byte[] data);

}
