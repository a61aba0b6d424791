/*
 * Button appearance states; TiledButtonUI picks one from the button model to choose a style.
 */
package ui.button;

public enum ButtonState {

	NORMAL, PRESSED, ROLLOVER, SELECTED
}
