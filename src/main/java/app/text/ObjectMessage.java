/*
 * Abstract Message2 base holding one untyped payload object, set by subclass constructors and read
 * through getPayload.
 */
package app.text;

import messaging.Message2;

public abstract class ObjectMessage extends Message2 {
	private Object payload;

	public ObjectMessage(Object payload) {
		super();
		this.payload = payload;
	}

	public Object getPayload() {
		return payload;
	}
}
