/*
 * The two button commands, mapped by the presenter from ACTION_STAND and ACTION_DISCARD.
 */
package app.actionpanel;

public enum ActionType {
	STAND,
    DISCARD
}
