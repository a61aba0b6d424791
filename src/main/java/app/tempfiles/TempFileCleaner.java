package app.tempfiles;

import app.logging.Log;

import app.session2.LifecycleListener;

import java.io.File;
import java.security.AccessController;

/**
 * Deletes leftover temporary files when it is disposed.
 */
public class TempFileCleaner
        implements LifecycleListener {

    private final Log logger = Log.getInstance();

    @Override
    public void onStart() {
    }

    @Override
    public void onPrepareDisposal() {
    }

    @Override
    public void onDispose() {
        // Cleanup runs only at disposal; onStart and onPrepareDisposal do nothing.
        cleanTempFiles();
    }

    /**
     * Runs a garbage collection, then deletes the files accepted by TempFileFilter
     * from the temporary directory.
     */
    private void cleanTempFiles() {
        System.gc();

        String tempDir = getTempDir();

        // An empty path is how getTempDir reports failure, so nothing is listed or deleted then.
        if (tempDir.equals("")) {
            logger.debug(this, "Failed to delete all temps");
            return;
        }

        File directory = new File(tempDir);
        for (File file : directory.listFiles(new TempFileFilter(this))) {
            // A failed delete is only logged, and the loop goes on with the remaining files.
            if (!file.delete()) {
                logger.debug(this, "Failed to delete " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Reads the temporary directory path in a privileged action.
     *
     * @return the temporary directory, or an empty string if it could not be read.
     */
    private String getTempDir() {
        try {
            //outer try-catch to make sure every exception will be dealt with
            return (String) AccessController.doPrivileged(new TempDirProvider(this));
        } catch (Throwable e) {
            // Any Throwable, Errors included, becomes the empty-string signal that cleanTempFiles
            // checks.
            return "";
        }
    }

}
