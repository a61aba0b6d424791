/*
 * Image panel whose picture, opacity and bounds all come from one ImageSkin; the bounds are
 * converted by ModelConverter.imageBoxToRectangle.
 */
package app.popup2;

import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import skin.parse.ImageSkin;

public class PopupFrame extends ImagePanel {
	public PopupFrame(ImageSkin skin, boolean isOpaque, ComponentFactory componentFactory) {
		super(componentFactory, new DefaultButtonFactory());
		setOpaque(isOpaque);
		setImage(skin.image);
		setBounds(ModelConverter.imageBoxToRectangle(skin));
	}
}
