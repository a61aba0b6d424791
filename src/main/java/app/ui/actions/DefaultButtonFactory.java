/*
 * Button factory that ignores the skin and returns a new HiddenButton on each call.
 */
package app.ui.actions;

import javax.swing.JButton;

import hidden.HiddenButton;
import skin.parse.ButtonEdgeSkin;

public class DefaultButtonFactory implements ButtonFactory  {

	@Override
	public JButton createButton(ButtonEdgeSkin skin) {
		return new HiddenButton();
	}
	
}
