/*
 * Lays out the finished-tournament panel from the skin's finished layout: fixed headers, a
 * prize-pool caption and value, winner and player labels, and two overlapping icons. build must
 * run before any setter or view switch, because every label field is created there. Callers then
 * switch between a default view, which shows the prize pool, and a player view, which shows the
 * player's own result labels. They fill texts through the setters. The win and no-win icons share
 * one spot and start hidden.
 */
package app.lobby.tour;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import skin.AvatarSource;
import app.essentials.EssentialsPane;
import app.swing.ImagePanel;
import app.tour.finishedpanel.FinishedPanel;
import app.ui.actions.ComponentFactory;

import javax.swing.JLabel;

public class PrizeDetailsPanel extends ImagePanel implements TourPanel {

    private JLabel titleLabel;
    private JLabel prizePoolCaptionLabel;
    private JLabel prizePoolValueLabel;
    private JLabel prizeDescriptionLabel;
    private JLabel placeLabel;
    private JLabel infoLabel;
    private JLabel clientLabel;
    private JLabel outLabel;
    private JLabel positionCaptionLabel;
    private JLabel outCaptionLabel;
    private JLabel positionLabel;
    private JLabel extraLabel;

    private JLabel rankLabel;
    private JLabel winLabel;
    private JLabel noWinLabel;
    private MessageFormatter translator;

    /**
     * With a null layout the children keep the absolute bounds the component factory gives them,
     * and setOpaque(false) stops Swing from filling the panel's background.
     */
    public PrizeDetailsPanel(MessageFormatter translator) {
        this.translator = translator;
        setLayout(null);
        setOpaque(false);
    }

    public void build(final AvatarSource local, final ComponentFactory factory) {

        final FinishedPanel layout = local.screens.lobby.tournamentsPane.specificTour.finished;

        setLocation(layout.position);

        setImage(layout.background.image);

        // Labels added without keeping a field are fixed headers; nothing after build can change
        // their text.
        add(factory.createTextLabelComponent(layout.totalTimeHeader));

        titleLabel = factory.createTextLabelComponent(layout.tournamentDurationText);
        add(titleLabel);

        final EssentialsPane essentials = local.screens.lobby.tournamentsPane.specificTour.essentials;

        prizePoolCaptionLabel = factory.createTextLabelComponent(essentials.caption);
        // The skin's caption text is replaced with the translated prize-pool caption.
        prizePoolCaptionLabel.setText(translator.format(LocalizationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION));
        add(prizePoolCaptionLabel);

        prizePoolValueLabel = factory.createTextLabelComponent(essentials.value);
        add(prizePoolValueLabel);

        add(factory.createTextLabelComponent(layout.tournamentFinishedInfo));

        infoLabel = factory.createTextLabelComponent(layout.playerWonText);
        add(infoLabel);

        add(factory.createTextLabelComponent(layout.tourWinnerLabel));

        winLabel = factory.createPictureLabel(layout.playerWinnerIcon);
        winLabel.setVisible(false);
        add(winLabel);

        noWinLabel = factory.createPictureLabel(local.screens.lobby.tournamentsPane.specificTour.noWinIcon);
        // Moved to the win icon's position but keeps its own size, so the win and no-win icons
        // overlap in one spot.
        noWinLabel.setBounds(winLabel.getX(), winLabel.getY(), noWinLabel.getWidth(), noWinLabel.getHeight());
        noWinLabel.setVisible(false);
        add(noWinLabel);

        prizeDescriptionLabel = factory.createTextLabelComponent(layout.tourWinnerNick);
        add(prizeDescriptionLabel);

        add(factory.createTextLabelComponent(layout.tourWinnerPrizeLabel));

        placeLabel = factory.createTextLabelComponent(layout.tourWinnerPrize);
        add(placeLabel);

        // Built from the same layout entry as rankLabel, so the two labels take the same bounds.
        positionCaptionLabel = factory.createTextLabelComponent(layout.playerNickName);
        add(positionCaptionLabel);

        outCaptionLabel = factory.createTextLabelComponent(layout.playerPrizeLabel);
        // Starts blank and hidden; setPrizeValue fills and shows it only when a non-empty prize
        // arrives.
        outCaptionLabel.setText("");
        outCaptionLabel.setVisible(false);
        add(outCaptionLabel);

        outLabel = factory.createTextLabelComponent(layout.playerPrize);
        add(outLabel);

        positionLabel = factory.createTextLabelComponent(layout.playerPositionLabel);
        add(positionLabel);

        clientLabel = factory.createTextLabelComponent(layout.playerFinishPosition);
        add(clientLabel);

        extraLabel = factory.createPictureLabel(layout.playerIcon);
        add(extraLabel);

        rankLabel = factory.createTextLabelComponent(layout.playerNickName);
        add(rankLabel);

        positionLabel.setText(translator.format(LocalizationKey.LOBBY_TOUR_DETAILS_RUNNING_PANEL_CLIENT_POSITION_CAPTION));

        // Runs after the location is set and every child is added, so the helper works from the
        // finished layout.
        setBounds(app.view.ImagePanel.boundsFromOrigin(this));
    }

    public void setPrizeValue(String prizeValue) {
        // A null prizeValue throws here. An empty one only blanks the caption, leaving its
        // visibility and outLabel's earlier text as they were. A value such as "1,000" sets the
        // translated caption, shows it and puts "1,000" in outLabel.
        if (prizeValue.equals("")) {
            outCaptionLabel.setText("");
        } else {
            outCaptionLabel.setText(translator.format(LocalizationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PRIZE_CAPTION));
            outCaptionLabel.setVisible(true);
            outLabel.setText(prizeValue);
        }
    }

    public void setClientText(final String text) {
        clientLabel.setText(text);
    }

    /**
     * Shows the player's own result labels and hides the prize-pool pair. outLabel, placeLabel,
     * titleLabel, prizeDescriptionLabel and both icons are left as they are, both by this method
     * and by showDefaultView.
     */
    public void showPlayerView() {
        infoLabel.setVisible(true);
        positionCaptionLabel.setVisible(true);
        positionLabel.setVisible(true);
        // The caption is shown even when setPrizeValue left it blank, in which case it shows empty
        // text.
        outCaptionLabel.setVisible(true);
        clientLabel.setVisible(true);
        extraLabel.setVisible(true);
        rankLabel.setVisible(true);
        prizePoolCaptionLabel.setVisible(false);
        prizePoolValueLabel.setVisible(false);
    }

    /**
     * Exact reverse of showPlayerView for the same nine labels.
     */
    public void showDefaultView() {
        infoLabel.setVisible(false);
        positionCaptionLabel.setVisible(false);
        outCaptionLabel.setVisible(false);
        positionLabel.setVisible(false);
        clientLabel.setVisible(false);
        extraLabel.setVisible(false);
        rankLabel.setVisible(false);
        prizePoolCaptionLabel.setVisible(true);
        prizePoolValueLabel.setVisible(true);
    }

    public void setPrizePoolValue(final String value) {
        prizePoolValueLabel.setText(value);
    }

    public void setPrizeDescription(final String value, final boolean win, final boolean allInPlayer) {
        prizeDescriptionLabel.setText(value);
        // win takes precedence: win true with allInPlayer true shows only the win icon. Icons are
        // only switched on here, so one shown by an earlier call stays visible.
        if (win) {
            winLabel.setVisible(true);
        } else if (allInPlayer) {
            noWinLabel.setVisible(true);
        }
    }

    public void setPlaceText(final String text) {
        placeLabel.setText(text);
    }

    public void setInfoText(final String text) {
        infoLabel.setText(text);
    }

    public void setTitleText(final String text) {
        titleLabel.setText(text);
    }

    public void setRankText(final String text) {
        rankLabel.setText(text);
    }

}
