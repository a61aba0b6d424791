/*
 * Opens a FileInputStream on the TempFile's file as a privileged action; a missing file surfaces
 * as FileNotFoundException.
 */
package app.tempfile;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class FileInputAction implements PrivilegedExceptionAction {
	private final TempFile tempFile;

	FileInputAction(TempFile tempFile) {
		this.tempFile = tempFile;
	}

	public Object run() throws FileNotFoundException {
		return new FileInputStream(TempFile.fileOf(tempFile));
	}
}
