package app.lobby.tour;

import app.model.convert.LayoutConstants;
import skin.AvatarSource;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;

import javax.swing.JLabel;

/**
 * Popup-sized panel with a single message label, which reuses the finished panel's
 * tournamentFinishedInfo layout entry.
 */
public class InfoPanel extends ImagePanel implements TourPanel {

    private JLabel infoLabel;

    public void build(final AvatarSource local, final ComponentFactory factory) {

        setBackgroundImage(local.skin.lobby.tour.details.panels.info.background.image);

        setBounds(LayoutConstants.POPUP_BOUNDS);

        infoLabel = factory.createTextLabelComponent(local.skin.lobby.tour.details.panels.finished.tournamentFinishedInfo);

        add(infoLabel);
    }

    /**
     * build must run first.
     */
    public void setMessage(final String message) {
        infoLabel.setText(message);
    }

}
