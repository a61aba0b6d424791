package ui.button;

import skin.parse.ButtonSkin;

/**
 * Location, size and images of a skinned button.
 */
public interface ButtonSkinSpec {

	int getWidth();

	int getHeight();

	ButtonSkin getImages();

	int getX();

	int getY();
}
