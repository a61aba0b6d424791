/*
 * Immutable wrapper around one NamedRequest, with a shared EMPTY instance created when the class
 * loads.
 */
package app.events;

import app.text.NamedRequest;

public class Holder {
	public static final Holder EMPTY = new Holder(new NamedRequest(""));
	private final NamedRequest value;
	public Holder(NamedRequest value) {
		this.value = value;
	}
	public NamedRequest getValue() {
		return value;
	}
}
