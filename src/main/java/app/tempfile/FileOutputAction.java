/*
 * Opens a FileOutputStream on a file as a privileged action, creating the file or truncating its
 * existing content.
 */
package app.tempfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.PrivilegedExceptionAction;

final class FileOutputAction implements PrivilegedExceptionAction {

	private final File file;

	FileOutputAction(File file) {

		this.file = file;
	}

	public Object run() throws FileNotFoundException {
		return new FileOutputStream(file);
	}
}
