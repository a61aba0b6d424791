/*
 * initialize puts the tour details background image from the skin on this panel and places it at
 * the fixed popup bounds.
 */
package app.lobby.tour;

import app.model.convert.LayoutConstants;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;

public class TourBackgroundPanel extends ImagePanel {

	public void initialize(AvatarSource avatarSource, ComponentFactory factory) {
		setImage(avatarSource.screens.lobby.tournamentsPane.specificTour.background.image);
		setBounds(LayoutConstants.POPUP_BOUNDS);
	}

}
