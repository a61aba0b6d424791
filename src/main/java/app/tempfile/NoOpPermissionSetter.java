/*
 * Permission setter that ignores every request, used off LINUX and MAC.
 */
package app.tempfile;

import java.io.File;

class NoOpPermissionSetter extends FilePermissionSetter {
	NoOpPermissionSetter() {
	}

	public void setExecutable(File file, boolean executable) {
		//do nothing
	}
}
