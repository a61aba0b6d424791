/*
 * Creates an empty, uniquely named file in the default temporary directory through
 * File.createTempFile, as a privileged action that returns the File.
 */
package app.tempfile;

import java.io.File;
import java.io.IOException;
import java.security.PrivilegedExceptionAction;

final class CreateTempFileAction implements PrivilegedExceptionAction {
	private final String prefix;
	private final String suffix;

	CreateTempFileAction(String prefix, String suffix) {
		this.prefix = prefix;
		this.suffix = suffix;
	}

	public Object run() throws IOException {
		return File.createTempFile(prefix, suffix);
	}
}
