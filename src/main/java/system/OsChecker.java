/*
 * Answers which OS family, or Mac OS 10.4, the program runs on.
 */
package system;

public interface OsChecker {
    boolean isMacOs();
    boolean isWindows();
    boolean isLinux();
    boolean isMacOs104();
}
