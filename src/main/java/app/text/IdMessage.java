/*
 * Message2 subclass carrying a single long id fixed at construction.
 */
package app.text;

import messaging.Message2;

public class IdMessage extends Message2 {
	private long id;

	public IdMessage(long id) {
		super();
		this.id = id;
	}

	public long getId() {
		return id;
	}
}
