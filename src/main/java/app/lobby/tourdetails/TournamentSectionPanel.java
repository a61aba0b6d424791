package app.lobby.tourdetails;

import credits.CreditsType;

import app.view.PanelLayer;
import app.view.StateListener;

import poker.game.AddonInfo;
import poker.game.LevelUpRuleType;
import poker.game.RebuyInfo;

import ui.tabs.TabContent;

import app.messages.MessageFormatter;

import clock.Instant;

import java.awt.Component;

/**
 * Represents tournament section panel.
 */
public class TournamentSectionPanel extends PanelLayer
    implements StateListener, TabContent
{
    /** Information panel. */
    private TourDetailsView infoPanel;

    /** Tournament model. */
    private TournamentPanelModel model;

    /** Presenter. */
    private TournamentInfoPresenter presenter;

    /**
     * Creates a new instance.
     * @param model coresponding model
     * @param infoPanel corresponding panel
     * @param formatter message formatter
     * @param presenter info presenter
     */
    public TournamentSectionPanel(TournamentPanelModel model, TourDetailsView infoPanel,
        MessageFormatter formatter, TournamentInfoPresenter presenter)
    {
        super(formatter);

        this.infoPanel = infoPanel;
        this.model = model;
        this.presenter = presenter;

        // The info panel's actions are hidden before the model is attached.
        setLayer(this.infoPanel);

        // The model becomes this panel's controller and this panel its listener, so model
        // refreshes reach dismiss().
        setController(this.model);
        this.model.setListener(this);
    }

    /**
     * Called when lobby tab is activated.
     */
    @Override
    public void activate()
    {
        // Selecting the model triggers its refresh; deactivate does the same with false.
        model.setSelected(true);
    }

    /**
     * Called when lobby tab is deactivated.
     */
    @Override
    public void deactivate()
    {
        model.setSelected(false);
    }

    /**
     * Provides JComponent info panel.
     */
    @Override
    public Component getComponent()
    {
        return infoPanel.getContainer();
    }

    /**
     * Refreshes view.
     */
    @Override
    public void dismiss()
    {
        boolean active = model.isVisible();
        // Details are filled only when the tab is active and a tournament exists. Otherwise
        // visibility just follows active, so an active tab with no tournament stays visible with
        // its last content.
        if (active && !isTournamentMissing())
        {
            showDetails(getAddonInfo(), getRebuyInfo());
            if (model.isScheduled())
            {
                showScheduledInfo();
            }
            else
            {
                showEntryInfo();
            }

            // Scrolls to the top only when the model reports that a different tournament replaced
            // the old one.
            if (model.isUpdating()) infoPanel.scrollToTop();
            infoPanel.setVisible(true);
            infoPanel.repaint();
        }
        else
            infoPanel.setVisible(active);
    }

    /**
     * Shows entry info.
     */
    private void showEntryInfo()
    {
        int entries = model.getEntries();
        presenter.showStartDate(entries);
        presenter.clearMessage();
        // The addon area is hidden on this path; on the scheduled path the start-time interval
        // decides.
        infoPanel.hideAddon();
    }

    /**
     * Shows panel for scheduled tournaments.
     */
    private void showScheduledInfo()
    {
        Instant startTime = model.getStartTime();
        presenter.showTournamentInfo(
            startTime, model.getRebuyFee(), model.getStartingStack(),
            getAddonInfo(), getRebuyInfo());
        // The addon area is shown or hidden from the model's start-time interval.
        presenter.showStartTime(model.getStartTimeInfo());
        showRegistrationStatus();
    }

    /**
     * Shows registration status.
     */
    private void showRegistrationStatus()
    {
        // Addon allowed shows the info message and rebuy allowed clears it. With neither allowed,
        // the description keeps its previous text.
        if (model.isAddonAllowed())
            presenter.showInfoMessage();
        else if (model.isRebuyAllowed())
            presenter.clearMessage();
    }

    /**
     * Checks that tournament is missing.
     */
    private boolean isTournamentMissing()
    {
        return !model.hasTournament();
    }

    /**
     * Provides addon info.
     * @return addon info
     */
    private AddonInfo getAddonInfo()
    {
        return model.getAddonInfo();
    }

    /**
     * Provides rebuy info.
     * @return rebuy info
     */
    private RebuyInfo getRebuyInfo()
    {
        return model.getRebuyInfo();
    }

    /**
     * Shows tournament details.
     * @param addonInfo addon info to show
     * @param rebuyInfo rebuy info to show
     */
    private void showDetails(AddonInfo addonInfo, RebuyInfo rebuyInfo)
    {
        presenter.showTournamentDetails(
            model.getStartingStack().format(), model.getPrizePool().format(),
            model.getName(), model.getTitle(), model.getBettingType().getShortName(),
            model.getGameType().getShortName(), formatLevelUpRule(),
            presenter.formatTopPaid(model.getPaidPlaces()), model.getDisplayId());

        // Rebuy and addon amounts are formatted in the buy-in's credits type.
        CreditsType creditType = model.getBuyIn().getType();
        presenter.showRebuyInfo(rebuyInfo, creditType);
        presenter.showAddonInfo(addonInfo, creditType);
    }

    /**
     * Formats level up rule.
     */
    private String formatLevelUpRule()
    {
        LevelUpRuleType type = model.getStructureRule();
        int hands = model.getLevelHands();
        int length = model.getLevelDuration();

        return presenter.formatLevelUpRule(type, hands, length);
    }
}
