/*
 * Deletes the TempFile's file as a privileged action, returning a Boolean and logging the action
 * object when deletion fails.
 */
package app.tempfile;

import app.log2.Log;

import java.security.PrivilegedAction;

class DeleteFileAction implements PrivilegedAction {
	private final TempFile tempFile;

	DeleteFileAction(TempFile tempFile) {
		this.tempFile = tempFile;
	}

	public Object run() {
				boolean deleted = tempFile.getFile().delete();
				if(deleted==false)Log.log(this);
				return deleted;
	}
}
