/*
 * Registers a file for deletion when the virtual machine exits normally, as a privileged action
 * returning null.
 */
package app.tempfile;

import java.io.File;
import java.security.PrivilegedExceptionAction;

final class DeleteOnExitAction implements PrivilegedExceptionAction {

	private final File file;

	DeleteOnExitAction(File file) {

		this.file = file;
	}

	public Object run() {
		file.deleteOnExit();
		return null;
	}
}
