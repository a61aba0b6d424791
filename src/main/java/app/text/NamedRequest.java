/*
 * Message2 request identified by a name, with an optional target SessionId and a boolean flag; the
 * shorter constructors default the target to null and the flag to false.
 */
package app.text;

import app.job.SessionId;
import messaging.Message2;

public class NamedRequest extends Message2 {
	private String name;
	private SessionId target;
	private boolean flag;

	public NamedRequest(String name) {
		this(name, null, false);
	}

	public NamedRequest(String name, SessionId target) {
		this(name, target, false);
	}

	public NamedRequest(String name, SessionId target, boolean flag) {
		this.name = name;
		this.target = target;
		this.flag = flag;
	}

	public String getName() {
		return name;
	}

	public SessionId getTarget() {
		return target;
	}

	/**
	 * Equal when names and flags match; the target is not compared, so two requests aimed at
	 * different sessions with the same name and flag count as equal. A null name on the other
	 * request throws.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof NamedRequest)) {
			return false;
		}
		NamedRequest cast = (NamedRequest) other;
		if (!cast.name.equals(name)) {
			return false;
		}
		return cast.flag == flag;
	}

	/**
	 * Hashes only the name, which keeps equal requests with equal hashes, since equality needs
	 * equal names.
	 */
	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
