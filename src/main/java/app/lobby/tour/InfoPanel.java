/*
 * Builds a popup panel that draws the tournament info background with a single text label, and
 * lets callers replace that label's text with a message.
 */
package app.lobby.tour;

import app.model.convert.LayoutConstants;
import skin.AvatarSource;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;

import javax.swing.JLabel;

public class InfoPanel extends ImagePanel implements TourPanel {

    private JLabel infoLabel;

    public void build(final AvatarSource local, final ComponentFactory factory) {

        setImage(local.screens.lobby.tournamentsPane.specificTour.infoBackground.image);

        setBounds(LayoutConstants.POPUP_BOUNDS);

        infoLabel = factory.createTextLabelComponent(local.screens.lobby.tournamentsPane.specificTour.finished.tournamentFinishedInfo);

        add(infoLabel);
    }

    public void setMessage(final String message) {
        // Needs build to have run first, because infoLabel is only created there.
        infoLabel.setText(message);
    }

}
