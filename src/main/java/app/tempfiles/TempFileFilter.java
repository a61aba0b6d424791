package app.tempfiles;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts files whose names contain the "+~JF" marker.
 */
class TempFileFilter implements FileFilter {
    final TempFileCleaner cleaner;

    TempFileFilter(TempFileCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public boolean accept(File file) {
        // The marker may appear anywhere in the name, so "a+~JF1.tmp" matches as well.
        return file.getName().lastIndexOf("+~JF") != -1;
    }
}
