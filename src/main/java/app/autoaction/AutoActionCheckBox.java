package app.autoaction;

import app.swing.ImageCheckBox;
import poker.action.AutoActionType;

/**
 * Checkbox tagged with its auto action; actionPerformed reads the action back through getAutoAction.
 */
class AutoActionCheckBox extends ImageCheckBox {
	
	private final AutoActionType action;
	final AutoActionCheckboxPanel owner;

	public AutoActionCheckBox(AutoActionCheckboxPanel owner, AutoActionType aConstraint, ImageCheckBox checkBox) {
		super(checkBox);
		
		this.owner = owner;
		action = aConstraint;
	}

	public AutoActionType getAutoAction() {
		return action;
	}
}
