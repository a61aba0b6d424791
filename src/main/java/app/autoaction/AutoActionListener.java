/*
 * Receives the auto action the user selects or deselects on the checkbox panel.
 */
package app.autoaction;

import poker.action.AutoActionType;

public interface AutoActionListener {

	void selectAction(AutoActionType action);

	void deselectAction(AutoActionType action);
}
