/*
 * Supplies the operating system name and version strings for checks.
 */
package system;

public interface OsInfo {
    String osName();
    String osVersion();
}
