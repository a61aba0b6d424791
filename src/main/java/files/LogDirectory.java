package files;

import java.io.File;

/**
 * The client's folder for logs, hand histories and per-version files: "pokerclient" in the
 * user's home folder. Each folder is created when its path is asked for.
 */
public final class LogDirectory {

    private LogDirectory() {
    }

    public static String get() {
        File dir = new File(System.getProperty("user.home"), "pokerclient");
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getDirectory() {
        return get();
    }

    /**
     * With a trailing separator, so a file name can be appended.
     */
    public static String defaultDir() {
        return get() + File.separator;
    }

    /**
     * The folder at the given relative path inside the log folder.
     */
    public static String resolve(String relativePath) {
        File dir = new File(get(), relativePath);
        dir.mkdirs();
        return dir.getPath();
    }

    public static String resolvePath(String relativePath) {
        return resolve(relativePath);
    }

    public static String forUser(String clientVersion) {
        return resolve(clientVersion);
    }
}
