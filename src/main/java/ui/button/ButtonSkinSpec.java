package ui.button;

import skin.parse.ButtonSkin;

/**
 * Insets, images and preferred size of a skinned button.
 */
public interface ButtonSkinSpec {

	int getBorderLeft();

	int getBorderTop();

	ButtonSkin getImages();

	int getPreferredWidth();

	int getPreferredHeight();
}
