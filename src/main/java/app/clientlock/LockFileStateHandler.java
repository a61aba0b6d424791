/*
 * Mirrors the lock state in a temp file with a fixed name: the file is created on LOCKED and
 * deleted on UNLOCKED, and the outcome is logged with the temp folder. isLockFileHeld reports
 * whether that file exists, so the lock can be read from the file system without a ClientLock
 * instance.
 */
package app.clientlock;

import app.logging.Log;
import io.files.FileUtils;

public class LockFileStateHandler implements LockStateListener {

    @Override
    public void onStateChanged(LockState state) {
        switch (state) {
        case LOCKED:
            boolean createSuccess = FileUtils.createTempFile("NV_6_120_9_D");
            Log.getInstance().debug(this, "Created lockfile NV_6_120_9_D:" + createSuccess + ". Using temporary folder: " + System.getProperty("java.io.tmpdir"));
            break;

        case UNLOCKED:
            boolean deleteSuccess = FileUtils.deleteTempFile("NV_6_120_9_D");
            Log.getInstance().debug(this, "Deleted lockfile NV_6_120_9_D:" + deleteSuccess + ". Using temporary folder: " + System.getProperty("java.io.tmpdir"));
            break;

        default:
            break;
        }
    }

    public static boolean isLockFileHeld() {
        return FileUtils.tempFileExists("NV_6_120_9_D");
    }
}
