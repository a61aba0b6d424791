/*
 * Builds the registration part of the tournament details: a background with blinds, ante, buy-in,
 * starting-chips, player, prize-pool and rank labels, plus register, unregister and go-to-tour
 * buttons. The constructor builds everything at once, so the setters can be called right after
 * construction. Button clicks arrive in actionPerformed, which forwards the button's action
 * command string to the StringListener given at construction. The setters only write text, enabled
 * or visible state onto the stored components.
 */
package app.lobby.tour;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.model.convert.OffsetUtils;
import app.session2.Disposable;
import skin.AvatarSource;
import app.tour.tournamentpanel.TournamentPanel;
import app.skin.tour.TourLayout;
import app.swing.ActionButton;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;
import app.view.StringListener;
import ui.playerstats.PlayerStatsLayout;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;

public class RegistrationPanel extends ImagePanel implements Disposable, ActionListener, TourPanel {

    private JLabel startingChipsCaptionLabel;
    private JLabel startingChipsValueLabel;
    private JLabel playersLabel;
    private JLabel buyInLabel;
    private JLabel buyInValueLabel;
    private JLabel maxPlayersLabel;
    private JLabel prizePoolLabel;
    private JLabel rankLabel;
    private JLabel prizeLabel;
    private JLabel blindsLabel;
    private JLabel anteLabel;
    private JLabel infoLabel;

    private JButton registerButton;
    private JButton unregisterButton;
    private JButton gotoTourButton;

    /**
     * Receives ACTION_REGISTER, ACTION_UNREGISTER or ACTION_GOTOTOUR as set on the buttons; when
     * it is null, clicks are dropped.
     */
    private StringListener listener;
    private MessageFormatter translator;

    public RegistrationPanel(final AvatarSource local, final ComponentFactory factory, final StringListener listener, final MessageFormatter translator, final boolean logged) {
        // Fields are assigned before build because build reads translator for the caption texts.
        this.listener = listener;
        this.translator = translator;
        build(local, factory, logged);
    }

    private void build(final AvatarSource local, final ComponentFactory factory, final boolean logged) {

        final TournamentPanel root = local.screens.lobby.tournamentsPane.specificTour;

        infoLabel = factory.createTextLabelComponent(root.registration.infoText);

        // infoLabel starts blank and is only added at the end of build.
        infoLabel.setText("");

        final TourLayout layout = root.registration;
        final PlayerStatsLayout stats = layout.stats;

        final Image image = layout.background.image;
        // Position comes from the layout and size from the background image; the rectangle is then
        // offset by the background entry before the panel takes it.
        final Rectangle bounds = new Rectangle(layout.getX(), layout.getY(), image.getWidth(null), image.getHeight(null));

        setBounds(OffsetUtils.translateRectangle(bounds, layout.background));

        blindsLabel = factory.createTextLabelComponent(layout.blinds);
        add(blindsLabel);

        anteLabel = factory.createTextLabelComponent(layout.ante);
        add(anteLabel);

        buyInLabel = factory.createTextLabelComponent(layout.buyIn);
        add(buyInLabel);

        buyInValueLabel = factory.createTextLabelComponent(layout.buyInValue);
        add(buyInValueLabel);

        startingChipsCaptionLabel = factory.createTextLabelComponent(stats.chipsHeader);
        // The two starting-chips labels come from the stats sub-layout and are moved by it, while
        // the other labels use the registration layout directly.
        OffsetUtils.moveComponent(startingChipsCaptionLabel, stats);
        add(startingChipsCaptionLabel);

        startingChipsValueLabel = factory.createTextLabelComponent(stats.chipValue);
        OffsetUtils.moveComponent(startingChipsValueLabel, stats);
        add(startingChipsValueLabel);

        playersLabel = factory.createTextLabelComponent(layout.players);
        add(playersLabel);

        maxPlayersLabel = factory.createTextLabelComponent(layout.maxPlayers);
        // Stays blank until setMaxPlayersText supplies text.
        maxPlayersLabel.setText("");
        add(maxPlayersLabel);

        prizePoolLabel = factory.createTextLabelComponent(layout.prizePool);
        add(prizePoolLabel);

        rankLabel = factory.createTextLabelComponent(layout.rank);
        add(rankLabel);

        // Kept only as a local: its translated caption is set once below and never changed
        // afterwards.
        final JLabel buyLabel = factory.createTextLabelComponent(layout.prizePoolCaption);
        add(buyLabel);

        prizeLabel = factory.createTextLabelComponent(layout.prize);
        add(prizeLabel);

        startingChipsCaptionLabel.setText(translator.format(LocalizationKey.LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION));
        buyLabel.setText(translator.format(LocalizationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION));

        registerButton = factory.createButtonWithAction(layout.register);
        // Register and unregister share one location, so they overlap and the visibility setters
        // decide which one is seen.
        registerButton.setLocation(layout.buttonArea.position);
        registerButton.addActionListener(this);
        // The action command is the exact string actionPerformed passes to the listener.
        registerButton.setActionCommand("ACTION_REGISTER");
        add(registerButton);

        unregisterButton = factory.createButtonWithAction(layout.unregister);
        unregisterButton.setLocation(layout.buttonArea.position);
        unregisterButton.addActionListener(this);
        unregisterButton.setActionCommand("ACTION_UNREGISTER");
        add(unregisterButton);

        // When logged is false, the go-to-tour field holds a button from the factory's hidden
        // components that is never added to this panel, so its setters run without showing
        // anything.
        if (logged) {
            gotoTourButton = factory.createButtonWithAction(layout.gotoTour);
            gotoTourButton.addActionListener(this);
            gotoTourButton.setVisible(logged);
            gotoTourButton.setActionCommand("ACTION_GOTOTOUR");
            add(gotoTourButton);
        } else {
            gotoTourButton = factory.getHiddenComponents().createButton();
        }

        // The shift and bounds helpers run here, while infoLabel is not yet a child, so neither
        // step covers it.
        app.view.ImagePanel.shiftChildrenToOrigin(this);
        setBounds(app.view.ImagePanel.boundsFromOrigin(this));

        add(infoLabel);
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        // Only the panel's own buttons register this listener, so the source is cast to
        // AbstractButton to read its command.
        final AbstractButton button = (AbstractButton) event.getSource();
        if (listener != null) {
            listener.accept(button.getActionCommand());
        }
    }

    public void setStartingChips(final String value) {
        startingChipsValueLabel.setText(value);
    }

    /**
     * Caption and value are always shown or hidden together.
     */
    public void setStartingChipsVisible(final boolean visible) {
        startingChipsCaptionLabel.setVisible(visible);
        startingChipsValueLabel.setVisible(visible);
    }

    public void setAnteVisible(final boolean visible) {
        anteLabel.setVisible(visible);
    }

    public void setBlindsVisible(final boolean visible) {
        blindsLabel.setVisible(visible);
    }

    public void setBlindsText(final String valueLevel) {
        blindsLabel.setText(valueLevel);
    }

    public void setAnteText(final String value) {
        anteLabel.setText(value);
    }

    public void setPrizePoolText(final String name) {
        prizePoolLabel.setText(name);
    }

    public void setMaxPlayersText(final String text) {
        maxPlayersLabel.setText(text);
    }

    public void setRankText(final String text) {
        rankLabel.setText(text);
    }

    public void setPrizeText(final String text) {
        prizeLabel.setText(text);
    }

    public void setPlayersText(final String text) {
        playersLabel.setText(text);
    }

    /**
     * The details view's setTimeTexts lands here: left goes to buyInLabel and buy to
     * buyInValueLabel, whatever texts the presenter chose.
     */
    public void setBuyIn(final String left, final String buy) {
        buyInLabel.setText(left);
        buyInValueLabel.setText(buy);
    }

    public void setRegisterText(final String text) {
        registerButton.setText(text);
    }

    public void setRegisterEnabled(final boolean value) {
        registerButton.setEnabled(value);
    }

    public void setRegisterVisible(final boolean visible) {
        registerButton.setVisible(visible);
    }

    public void setUnregisterEnabled(final boolean value) {
        unregisterButton.setEnabled(value);
    }

    public void setUnregisterVisible(final boolean visible) {
        unregisterButton.setVisible(visible);
    }

    public void setGotoTourEnabled(final boolean value) {
        gotoTourButton.setEnabled(value);
    }

    public void setGotoTourVisible(final boolean visible) {
        gotoTourButton.setVisible(visible);
    }

    /**
     * Has no body, so the flag is ignored.
     */
    public void setReadOnly(final boolean visible) {
    }

    public void setSeat(final int value) {
        // Casts the go-to-tour field, so whichever button build stored there must be an
        // ActionButton.
        final ActionButton button = (ActionButton) gotoTourButton;
        button.setSeat(value);
    }

    public void setInfoText(final String value) {
        infoLabel.setText(value);
    }

    @Override
    public void dispose() {
    }
}
