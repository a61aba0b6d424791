/*
 * Status kinds that a StatusEvent can carry.
 */
package app.events2;

public enum StatusEventType {

    CLIENT_HAS_PERFORMED_ADDON_STATUS, PERIOD_ACTIVE_STATUS;

}
