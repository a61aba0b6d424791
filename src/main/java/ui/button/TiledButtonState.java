/*
 * What TiledButtonUI reads from a button to pick styles and text colors.
 */
package ui.button;

import java.awt.Color;

import app.text.layout.ButtonStyle;

public interface TiledButtonState {

	boolean hasCustomColor();

	Color getTextColor();

	ButtonStyle getStyle(ButtonState state);

	boolean isDimWhenDisabled();

}
