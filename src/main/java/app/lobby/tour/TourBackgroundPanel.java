package app.lobby.tour;

import app.model.convert.LayoutConstants;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;

public class TourBackgroundPanel extends ImagePanel {

	/**
	 * Uses the fixed popup bounds, so the image size does not determine the panel size.
	 */
	public void initialize(AvatarSource avatarSource, ComponentFactory factory) {
		setImage(avatarSource.params.block.login.block.params.background.layer.image);
		setBounds(LayoutConstants.POPUP_BOUNDS);
	}

}
