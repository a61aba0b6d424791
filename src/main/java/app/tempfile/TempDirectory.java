/*
 * Returns the java.io.tmpdir system property, read through a privileged lookup.
 */
package app.tempfile;

import app.error.ExecutionException;

public class TempDirectory {
	public static String getTempDirectory() throws ExecutionException {
		return TempFile.getSystemProperty("java.io.tmpdir");
	}
}
