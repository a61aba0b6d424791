/*
 * Lock kinds whose declaration order is their priority, later constants outranking earlier ones.
 */
package app.focus;

public enum LockKind {
    GEOLOCATION, CLIENT_LOCK_PANE, CLIENT_LOCK_PWD;
}
