/*
 * Hosts the tournament details area and switches between stacked panels. These are a registration
 * panel and an info panel, plus prize, running and status panels when logged is false, along with
 * an idle background outside the switched set. show builds them and must run before the forwarding
 * setters, since those call straight into the panel fields it fills. The presenter talks only to
 * this view; each setter name carries the presenter's meaning and forwards to whichever panel
 * method holds the matching label. Button commands from the registration panel go to listeners
 * added through addListener.
 */
package app.lobby.tour;

import app.messages.LocalizationKey;
import app.model.convert.LayoutConstants;
import app.model.convert.OffsetUtils;
import app.session2.Disposable;
import skin.AvatarSource;
import app.ui.lobby.Lobby;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.ListenerList;
import app.view.ListenerRegistry;
import app.view.StringListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TourDetailsView extends ImagePanel implements Disposable {

    private RegistrationPanel mainPanel;                // registration panel with Register, Unregister and Go-to-tour buttons
    private LobbyTourPanel runningPanel;
    private PrizeDetailsPanel prizePanel;               // panel with information about a finished tournament
    private TournamentSeatView statusPanel;
    private InfoPanel infoPanel;                     // panel to display information
    private TourBackgroundPanel idlePanel;
    private Set panels = new HashSet();          // panels switched by showOnly and hideAllPanels

    /**
     * The registry itself is handed to the registration panel as its StringListener, so
     * addListener adds to what the panel reports button commands to, before or after show.
     */
    private ListenerRegistry listeners = new ListenerList();

    public TourDetailsView(final ComponentFactory factory) {
        super(false, factory, new DefaultButtonFactory());
    }

    public void show(final AvatarSource local, final boolean logged) {

        // Logged and logged-out layouts use different fixed bounds, each translated by the lobby
        // layout.
        applyBounds(logged, local.screens.lobby);

        mainPanel = new RegistrationPanel(local, getComponentFactory(), listeners, getMessages(), logged);
        panels.add(mainPanel);
        add(mainPanel);

        // Prize, running and status panels are built only when logged is false; otherwise those
        // fields stay null, so methods that call them directly need a logged-out view.
        // setPrizeText checks for null, and showOnly with a null panel just hides every switched
        // panel.
        if (!logged) {

            // panel to information about ended tour

            prizePanel = new PrizeDetailsPanel(getMessages());
            prizePanel.build(local, getComponentFactory());
            prizePanel.setVisible(false);
            panels.add(prizePanel);
            add(prizePanel);

            runningPanel = new LobbyTourPanel(getMessages());
            runningPanel.initialize(local, getComponentFactory());
            runningPanel.setVisible(false);
            panels.add(runningPanel);
            add(runningPanel);
            setComponentZOrder(runningPanel, 2);

            // status panel

            statusPanel = new TournamentSeatView();
            statusPanel.buildLayout(local, getComponentFactory());
            statusPanel.setVisible(false);
            panels.add(statusPanel);
            add(statusPanel);
            // Swing paints lower indexes on top. The children are now registration, prize, running
            // and status; moving status to index 1 gives registration, status, prize, running, so
            // status draws above prize and running.
            setComponentZOrder(statusPanel, 1);

        }

        // information panel

        infoPanel = new InfoPanel();
        infoPanel.build(local, getComponentFactory());
        infoPanel.setVisible(false);
        panels.add(infoPanel);
        add(infoPanel);

        // idle panel is not part of the switched panels

        idlePanel = new TourBackgroundPanel();

        // Runs before idlePanel is added, and idlePanel never enters panels, so neither this nor
        // showOnly changes its visibility; it stays visible beside whichever panel is shown.
        hideAllPanels();

        idlePanel.initialize(local, getComponentFactory());

        idlePanel.setVisible(true);

        // Added last, so it has the highest index and is painted beneath every switched panel.
        add(idlePanel);
    }

    private void applyBounds(final boolean logged, final Lobby local) {
        if (logged) {
            setBounds(OffsetUtils.translateRectangle(LayoutConstants.LOGIN_PANEL_BOUNDS, local));
        } else {
            setBounds(OffsetUtils.translateRectangle(LayoutConstants.TABLE_PANEL_BOUNDS, local));
        }
    }

    public void setInfoText(String value) {
        mainPanel.setInfoText(value);
    }

    /**
     * Some of these setters forward to registration-panel methods with other names. The called
     * method decides which label changes; for example, setPlayersText fills the prize-pool label.
     */
    public void setStartingChips(String value) {
        mainPanel.setStartingChips(value);
    }

    public void setStartingChipsVisible(boolean visible) {
        mainPanel.setStartingChipsVisible(visible);
    }

    public void setAnteVisible(boolean visible) {
        mainPanel.setAnteVisible(visible);
    }

    public void setBlindsVisible(boolean visible) {
        mainPanel.setBlindsVisible(visible);
    }

    public void setLevelText(String value) {
        mainPanel.setBlindsText(value);
    }

    public void setAnteText(String value) {
        mainPanel.setAnteText(value);
    }

    public void setPlayersText(String value) {
        mainPanel.setPrizePoolText(value);
    }

    public void setMaxPlayersText(String value) {
        mainPanel.setMaxPlayersText(value);
    }

    public void setPrizeText(String value) {
        // One prize value fills the registration rank label and, when they were built, the running
        // status text and the prize panel's pool value.
        mainPanel.setRankText(value);
        if (runningPanel != null) {
            runningPanel.setStatusText(value);
        }
        if (prizePanel != null) {
            prizePanel.setPrizePoolValue(value);
        }
    }

    public void setPrizePoolText(String value) {
        mainPanel.setPrizeText(value);
    }

    public void setStatusText(String value) {
        // The presenter sends the formatted start date here; it fills the registration panel's
        // players label.
        mainPanel.setPlayersText(value);
    }

    public void setTimeTexts(String left, String right) {
        // From showStatus: left is a status label or the starts-in caption, right the compact
        // countdown or blank.
        mainPanel.setBuyIn(left, right);
    }

    public void hideRunningInfo() {
        // runningPanel exists only when show ran with logged false.
        runningPanel.hideInfoPanel();
    }

    public void showRunningInfo() {
        runningPanel.showInfoPanel();
    }

    public void setRunningProgress(double progress) {
        runningPanel.setProgress(progress);
    }

    public void showRegistration() {
        showOnly(mainPanel);
    }


    public void showIdle() {
        hideAllPanels();
        idlePanel.setVisible(true);
    }

    public void showRunningPanel() {
        showOnly(runningPanel);
    }

    public void showPrizePanel() {
        showOnly(prizePanel);
    }

    /**
     * Shows running and status together, which showOnly cannot do, and hides the other three
     * switched panels by hand.
     */
    public void showStatusPanels() {
        infoPanel.setVisible(false);
        mainPanel.setVisible(false);
        prizePanel.setVisible(false);
        runningPanel.setVisible(true);
        statusPanel.setVisible(true);
    }

    public void showInfo(final String text) {
        showOnly(infoPanel);
        infoPanel.setMessage(text);
    }

    /**
     * Compares by identity, so a switched panel ends up visible only if it is the one given; a
     * panel not in the set, or null, hides all of them.
     */
    private void showOnly(final TourPanel panel) {
        final Iterator it = panels.iterator();
        while (it.hasNext()) {
            final TourPanel next = (TourPanel) it.next();
            next.setVisible(panel == next);
        }
    }

    public void setRunningNote(final String text) {
        runningPanel.setSubtitle(text);
        // One note sets the running subtitle and the prize panel title together.
        prizePanel.setTitleText(text);
    }

    public void setCurrentLevelCaption(final String text) {
        runningPanel.setRegisterText(text);
    }

    public void setNextLevelCaption(final String text) {
        runningPanel.setUnregisterText(text);
    }

    public void setRunningBuyIn(final String text) {
        runningPanel.setBonusCaption(text);
    }

    public void setCurrentBlinds(final String text) {
        runningPanel.setLevelText(text);
    }

    public void setNextBlinds(final String text) {
        runningPanel.setBlindsText(text);
    }

    public void setCurrentLevelDuration(final String text) {
        runningPanel.setNextLevelText(text);
    }

    public void setNextLevelDuration(final String text) {
        runningPanel.setTimeText(text);
    }

    public void setRunningPlayers(final String text) {
        runningPanel.setGameInfoText(text);
    }

    public void setStatusHeader(final String text) {
        statusPanel.setSeatText(text);
    }

    public void setPrizeTitle(final String text) {
        prizePanel.setPrizeValue(text);
    }

    public void setPrizeInfo(final String text1, final boolean allIn, final String prizePoolForAllIn) {

        // Three cases. Not all-in shows the starting-chips caption with text1. All-in with a prize
        // such as "250" shows the prize caption with "250". All-in with a null or empty prize
        // shows the starting-chips caption with a blank value, and text1 is ignored.
        if (!allIn) {

            runningPanel.setBlindLevelText(getMessages().format(LocalizationKey.LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION));
            runningPanel.setBlindSmallText(text1);

        } else if (prizePoolForAllIn != null && prizePoolForAllIn.length() != 0) {

            runningPanel.setBlindLevelText(getMessages().format(LocalizationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PRIZE_CAPTION));
            runningPanel.setBlindSmallText(prizePoolForAllIn);

        } else {

            runningPanel.setBlindLevelText(getMessages().format(LocalizationKey.LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION));
            runningPanel.setBlindSmallText("");

        }

    }

    public void setOutText(final String text, final boolean allIn) {

        // The prize panel always gets the raw text; only the running panel's copy is wrapped in
        // the no-win caption when allIn is true.
        prizePanel.setClientText(text);

        final String prize;
        if (allIn) {
            prize = getMessages().format(LocalizationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_OUT_NO_WIN_CAPTION, text);
        } else {
            prize = text;
        }

        runningPanel.setBlindBigText(prize);
    }

    public void resetRunningView() {
        // Switches the running panel to its details and the prize panel to its player view;
        // restoreRunningView undoes both.
        runningPanel.showRunningDetails();
        prizePanel.showPlayerView();
    }

    public void restoreRunningView() {
        runningPanel.showWaitingDetails();
        prizePanel.showDefaultView();
    }

    public void setPrizeFlags(final String position, final boolean win, final boolean allIn) {
        prizePanel.setPrizeDescription(position, win, allIn);
    }

    public void setPrizeSubtitle(final String prizeText) {
        prizePanel.setPlaceText(prizeText);
    }

    public void setPrizeNote(final String text) {
        prizePanel.setInfoText(text);
    }

    public void setRunningHeading(final String title) {
        runningPanel.setInfoText(title);
    }

    public void setRunningHint(final String text) {
        runningPanel.setInfoExtraText(text);
    }

    public void setRegistrationText(final String text) {
        mainPanel.setRegisterText(text);
    }

    public void setRegistrationEnabled(final boolean enabled) {
        mainPanel.setRegisterEnabled(enabled);
    }

    public void setRegistrationVisible(final boolean visible) {
        mainPanel.setRegisterVisible(visible);
    }

    public void setUnregisterEnabled(final boolean enabled) {
        mainPanel.setUnregisterEnabled(enabled);
    }

    public void setUnregisterVisible(final boolean visible) {
        mainPanel.setUnregisterVisible(visible);
    }

    public void setGotoTourEnabled(final boolean enabled) {
        mainPanel.setGotoTourEnabled(enabled);
    }

    public void setGotoTourVisible(final boolean visible) {
        mainPanel.setGotoTourVisible(visible);
    }

    public void setInfoEnabled(final boolean enabled) {
        // Reaches setReadOnly, which has no body, so this call changes nothing.
        mainPanel.setReadOnly(enabled);
    }

    public void setSeat(final int seat) {
        // The registration panel casts its go-to-tour button to ActionButton for this call.
        mainPanel.setSeat(seat);
    }

    public void setRunningNotice(final String text) {
        // One notice fills the prize panel's rank label and the running panel's ante text.
        prizePanel.setRankText(text);
        runningPanel.setBlindAnteText(text);
    }

    public void shrinkCurrentBlindsFont() {
        runningPanel.shrinkLevelFont();
    }

    public void shrinkNextBlindsFont() {
        runningPanel.shrinkBlindsFont();
    }

    public void growCurrentBlindsFont() {
        runningPanel.growLevelFont();
    }

    public void growNextBlindsFont() {
        runningPanel.growBlindsFont();
    }

    public void hideAllPanels() {
        // Leaves idlePanel as it is, since idlePanel is not in panels.
        final Iterator it = panels.iterator();
        while (it.hasNext()) {
            final TourPanel next = (TourPanel) it.next();
            next.setVisible(false);
        }
    }

    public void setRunningStatus(final String text) {
        runningPanel.setMessage(text);
    }

    public void setLateRegTicker(final String message) {
        runningPanel.setLateRegTicker(message);
    }

    public void hideLateRegTicker() {
        runningPanel.hideLateRegTicker();
    }

    public void hideProgress() {
        runningPanel.hideProgress();
    }

    public void showProgress() {
        runningPanel.showProgress();
    }

    public void addListener(StringListener listener) {
        // May run before or after show; the registration panel holds the same registry object.
        listeners.add(listener);
    }


    @Override
    public void dispose() {
        // Needs show to have run, as mainPanel is only created there; the other panels are not
        // disposed here.
        mainPanel.dispose();
    }
}
