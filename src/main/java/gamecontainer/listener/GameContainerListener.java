/*
 * Told when a container is created or disposed, with the container passed in.
 */
package gamecontainer.listener;

public interface GameContainerListener {
	void onCreated(Object container);

	void onDisposed(Object container);
}
