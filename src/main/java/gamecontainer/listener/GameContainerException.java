/*
 * Checked exception carrying the container it concerns; getContainer throws it when no connection
 * exists for an id.
 */
package gamecontainer.listener;

@SuppressWarnings(value = "serial")
public class GameContainerException extends Exception {
	private final Object container;

	public GameContainerException(Object container, String message) {
		super(message);
		this.container = container;
	}

	public GameContainerException(Object container) {
		this.container = container;
	}
}
