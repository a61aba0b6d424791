/*
 * Creates a JButton for a given ButtonEdgeSkin.
 */
package app.ui.actions;

import javax.swing.JButton;

import skin.parse.ButtonEdgeSkin;

public interface ButtonFactory {
	JButton createButton(ButtonEdgeSkin skin);
}
