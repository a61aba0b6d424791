package app.lobby.tour;

import app.model.convert.LayoutConstants;
import skin.AvatarSource;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;

import javax.swing.JLabel;

/**
 * Status panel of the tournament details, showing the seats text over the running panel.
 */
public class TournamentSeatView extends ImagePanel implements TourPanel {

    private JLabel seatLabel;

    public void buildLayout(final AvatarSource local, final ComponentFactory factory) {

        setImage(local.screens.lobby.tournamentsPane.specificTour.statusBackground.image);

        setBounds(LayoutConstants.POPUP_BOUNDS);

        seatLabel = factory.createTextLabelComponent(local.screens.lobby.tournamentsPane.specificTour.statusSeats);

        add(seatLabel);
    }

    /**
     * buildLayout must run first.
     */
    public void setSeatText(final String text) {
        seatLabel.setText(text);
    }

}
