/*
 * Interface with two no-argument callbacks, onOpen and onClose.
 */
package connection2;

public interface ConnectionListener {
	void onOpen();

	void onClose();
}
