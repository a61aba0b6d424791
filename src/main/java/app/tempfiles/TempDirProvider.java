package app.tempfiles;

import java.security.PrivilegedExceptionAction;

/**
 * Privileged action reading the system property 'java.io.tmpdir'.
 * Provides the property value, or null if the property is not set.
 */
class TempDirProvider implements PrivilegedExceptionAction {
    final TempFileCleaner cleaner;

    TempDirProvider(TempFileCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public Object run() {
        // Returns null when the property is unset; getTempDir casts the result to String.
        return System.getProperty("java.io.tmpdir");
    }

}
