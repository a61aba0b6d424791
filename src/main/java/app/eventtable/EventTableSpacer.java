/*
 * Holds an empty package-private class with no members and no behavior.
 */
package app.eventtable;

class EventTableSpacer {}
