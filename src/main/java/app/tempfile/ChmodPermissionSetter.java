/*
 * Sets or clears the execute bit for all users on a file by running chmod with a+x or a-x and the
 * file's absolute path.
 */
package app.tempfile;

import app.command.CommandBuilder;
import app.command.DefaultCommandBuilder;
import app.error.ExecutionException;
import app.exec.ProcessRunner;

import java.io.File;

class ChmodPermissionSetter extends FilePermissionSetter {
	ChmodPermissionSetter() {
	}

	public void setExecutable(File file, boolean executable) {
		CommandBuilder builder = new DefaultCommandBuilder();
		builder.setExecutable("chmod");
		// a+x grants execute to user, group and others; a-x removes it from all three.
		String flag = executable ? "a+x" : "a-x";
		builder.setArguments(new String[]{flag, file.getAbsolutePath()});
		ProcessRunner runner = new ProcessRunner(5000, builder);
		try {
			// Waits up to 5000 ms; launch failures are reported to the caller as an unchecked exception.
			runner.execute();
		} catch (ExecutionException e) {
			throw new IllegalStateException("chmod " + flag + " failed for " + file.getAbsolutePath(), e);
		}
	}
}
