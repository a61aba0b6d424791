/*
 * Privileged action that reads one system property, yielding null when it is unset.
 */
package app.tempfile;

import java.security.PrivilegedAction;

final class GetPropertyAction implements PrivilegedAction {
	private final String name;
	GetPropertyAction(String name) {
		this.name = name;
	}
	public Object run() {
		return System.getProperty(name);
	}
}
