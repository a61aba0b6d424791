/*
 * Shows a late-registration countdown and a buy-in toggle button for one tournament, placed from
 * the registration-panel skin. open binds the tournament into a TournamentDataAdapter, labels the
 * button with the buy-in, starts a 100 ms timer that rewrites the countdown, and decides
 * visibility. Tournament events, refresh and close all recompute visibility and enabled state.
 */
package lobby.supervisor;

import app.lobby.tour.TournamentActions;
import app.lobby.tour.TournamentDataAdapter;
import app.lobby7.TournamentStarter;
import app.messages.DefaultTimeFormatter;
import app.messages.TimeFormatter;
import app.events2.Refreshable;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.session2.Disposable;
import app.swing.WrappingLabel;
import app.table.PlayerInfo;
import app.table.RegistrationManager;
import app.table.Tournament;
import app.tablecolumns.RegistrationColumn;
import app.tour.registrationpanel.RegistrationPanel;
import app.tournament.factory.ListenerGroup;
import app.ui.actions.ComponentFactory;
import skin.parse.ButtonEdgeSkin;
import ui.button.TiledButton;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Timer;

public class SupervisorPanel extends JPanel implements Disposable, TournamentEventListener,
        Refreshable {
    final TiledButton supervisorButton;
    final WrappingLabel infoLabel;
    final TournamentDataAdapter controller;
    private ComponentFactory factory;
    final TimeFormatter formatter;
    private Timer refreshTimer;
    private Runnable onClose;

    public SupervisorPanel(RegistrationPanel registrationPanel, ButtonEdgeSkin buttonSkin,
            ComponentFactory factory, ListenerGroup listenerGroup, PlayerInfo playerInfo,
            TournamentStarter starter, RegistrationManager registrationManager, TournamentActions actions) {
        // Null layout: children are placed at the locations the skin gives them.
        super(null);
        controller = new TournamentDataAdapter(playerInfo, factory.getContext(),
                starter, registrationManager);
        this.factory = factory;

        setBackground(registrationPanel.background.fillColor);
        // Fixed origin (7, 250); only the size comes from the skin background.
        setBounds(new Rectangle(new Point(7, 250), registrationPanel.background.size));

        add(factory.createLabel(registrationPanel.timeLabel));
        infoLabel = factory.createTextLabelComponent(registrationPanel.timeRemaining);
        add(infoLabel);
        formatter = new DefaultTimeFormatter();
        supervisorButton = factory.createStateToggle(buttonSkin);
        supervisorButton.setLocation(registrationPanel.registrationButtonPosition.position);
        add(supervisorButton);
        supervisorButton.addActionListener(new SupervisorButtonListener(this, actions));
        listenerGroup.addListener(this);
        // Created stopped; open starts it and dispose stops it.
        refreshTimer = new Timer(100, new TicketTextUpdater(this));
        setVisible(false);
    }


    /**
     * Binds before reading the ticket and buy-in values, since those come from the adapter. Must
     * not be called after dispose, which sets refreshTimer to null.
     */
    public void open(Tournament tournament) {
        controller.bindTournament(tournament, this);
        RegistrationColumn col = new RegistrationColumn(factory.getContext());
        String text = col.buyInDisplay(controller.isTicketRequired(), controller.getBuyIn());
        supervisorButton.setText(text);
        refreshTimer.start();
        updateVisibility();
    }


    private void updateVisibility() {
        // Visible only when all three hold: status active, late registration not allowed, and auto
        // rebuy on. The enabled state is refreshed even when the panel is hidden.
        setVisible(controller.getStatus().isActive() && !controller.isLateRegAllowed() && controller.isAutoRebuy());
        updateEnabled();
    }

    final void updateEnabled() {
        supervisorButton.setEnabled(controller.isRegistrationAvailable());
    }

    @Override
    public void onTournamentEvent(TournamentEvent event) {
        updateVisibility();
    }

    @Override
    public void dispose() {

        // setOnClose must have been called before dispose, since onClose is run without a check.
        onClose.run();
        refreshTimer.stop();
        refreshTimer = null;
        controller.dispose();

    }

    @Override
    public void refresh() {
        updateVisibility();
    }


    @Override
    public void close() {
        updateVisibility();
    }

    public void setOnClose(Runnable onClose) {
        this.onClose = onClose;
    }

}
