/*
 * Privileged action that reports, as a Boolean, whether a file exists.
 */
package app.tempfile;

import java.io.File;
import java.security.PrivilegedAction;

final class FileExistsAction implements PrivilegedAction {

	private final File file;

	FileExistsAction(File file) {

		this.file = file;
	}

	public Object run() {
		return file.exists();
	}
}
