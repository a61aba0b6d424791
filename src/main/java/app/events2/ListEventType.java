/*
 * Separates a change of selected row from a change to the list's contents.
 */
package app.events2;

public enum ListEventType {
    SELECTED_ROW_CHANGED, LIST_CHANGED;
}
