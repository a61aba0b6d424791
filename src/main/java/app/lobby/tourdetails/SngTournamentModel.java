/*
 * Adapts a sit-and-go Tournament from a TourProvider to the tournament panel model. Every getter
 * asks the provider for its current tour, so the model holds no tournament of its own and always
 * reflects whatever the provider holds at that moment. Tournament events arriving through
 * onTournamentEvent trigger a refresh by calling dismiss. isScheduled always returns true and
 * isUpdating always returns false, so a panel using this model always takes its scheduled branch
 * and never treats a refresh as a new tournament.
 */
package app.lobby.tourdetails;

import app.tablecolumns.RegistrationColumn;

import credits.Credits;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;

import app.table.Tournament;

import app.view.PanelController;

import app.job.BettingType;
import app.job.GameType;

import poker.game.AddonInfo;
import poker.game.LevelUpRuleType;
import poker.game.RebuyInfo;

import app.lobby.tour.TourProvider;

import app.messages.MessageFormatter;

import clock.Instant;
import clock.TimeInterval;

/**
 * Represents sit&go tournament model.
 */
public class SngTournamentModel extends PanelController
    implements TournamentEventListener, TournamentPanelModel
{
    /** Tournament source. */
    private TourProvider tournamentSource;

    /** Active flag. */
    private boolean selected;

    /**
     * Creates a new instance.
     * @param tournamentSource tournament source
     * @param formatter message formatter
     */
    public SngTournamentModel(TourProvider tournamentSource,
        MessageFormatter formatter)
    {
        // The formatter goes to the PanelController base; getTitle relies on the base's messages.
        super(formatter);

        // Kept for the model's lifetime; each getter reads its current tour rather than a stored
        // copy.
        this.tournamentSource = tournamentSource;
    }

    @Override
    public Instant getStartTime()
    {
        // When isSitAndGo is true the start instant comes from getScheduledStartTime; otherwise it comes
        // from getScheduledStart.
        if (getTournament().isSitAndGo())
            return getTournament().getScheduledStartTime();
        return getTournament().getScheduledStart();
    }

    @Override
    public GameType getGameType()
    {
        return getTournament().getGameType();
    }

    @Override
    public BettingType getBettingType()
    {
        return getTournament().getBettingType();
    }

    @Override
    public int getEntries()
    {
        return getTournament().getPlayerCount();
    }

    @Override
    public Credits getBuyIn()
    {
        return getTournament().getRebuyCredits();
    }

    @Override
    public Credits getRebuyFee()
    {
        return getTournament().getRebuyFee();
    }

    @Override
    public Credits getAddonFee()
    {
        return getTournament().getAddonFee();
    }

    @Override
    public String getName()
    {
        return getTournament().getAbout();
    }

    @Override
    public int getPaidPlaces()
    {
        return getTournament().getMaxEntrants();
    }

    @Override
    public LevelUpRuleType getStructureRule()
    {
        // The level structure setting holds a type code, which LevelUpRuleType.fromCode maps to
        // the enum.
        return LevelUpRuleType.
            fromCode(getTournament().getLevelStructure().getSetting().getType());
    }

    @Override
    public int getLevelDuration()
    {
        // The setting's length is cast to int, so a value beyond int range wraps around.
        return (int)getTournament().getLevelStructure().getSetting().getLength();
    }

    @Override
    public int getLevelHands()
    {
        return getTournament().getLevelStructure().getSetting().getHands();
    }

    @Override
    public Credits getStartingStack()
    {
        return getTournament().getStartingStack();
    }

    @Override
    public Credits getPrizePool()
    {
        return getTournament().getPrizePool();
    }

    /**
     * Provides sng name.
     */
    @Override
    public String getDisplayId()
    {
        // The display id is the tournament's name, while getName returns getAbout instead.
        return getTournament().getName();
    }

    /**
     * No data updates avaliable.
     */
    @Override
    public boolean isUpdating()
    {
        // There is no event handling to detect a tournament switch, so a refresh never asks the
        // panel to scroll to the top.
        return false;
    }

    /**
     * Provides tournament registry string.
     */
    @Override
    public String getTitle()
    {
        RegistrationColumn column = new RegistrationColumn(getMessages());

        // Only the ticket-mode flag and the buy-in decide the title text.
        return column.buyInText(getTournament().isTicketMode(),
            getTournament().getBuyIn());
    }

    /**
     * Invoked when tab focuset changes.
     */
    @Override
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        // Refreshes at once so the panel reacts to the tab gaining or losing focus.
        dismiss();
    }

    @Override
    public boolean isVisible()
    {
        // Unlike the live model, visibility also requires the provider to have a tour, so an empty
        // provider hides the panel even while the tab is selected.
        return selected && hasTournament();
    }

    @Override
    public boolean isScheduled()
    {
        // Constant true, so the section panel shows start time, prize info and registration status
        // for every sit-and-go.
        return true;
    }

    /**
     * Checks whether rebuy is allowed.
     */
    @Override
    public boolean isRebuyAllowed()
    {
        return getTournament().isSitAndGo();
    }

    /**
     * Checks whether addon is allowed.
     */
    @Override
    public boolean isAddonAllowed()
    {
        return getTournament().isScheduled();
    }

    /**
     * Processes specified event.
     * @param e event to process
     */
    @Override
    public void onTournamentEvent(TournamentEvent e)
    {
        // The event contents are ignored; any tournament event just refreshes the view.
        dismiss();
    }

    @Override
    public boolean hasTournament()
    {
        // Null from the provider gives false; the other getters would dereference that null, so
        // they need this check first.
        return getTournament() != null;
    }

    @Override
    public AddonInfo getAddonInfo()
    {
        return tournamentSource.getTour().getAddonInfo();
    }

    @Override
    public RebuyInfo getRebuyInfo()
    {
        return tournamentSource.getTour().getRebuyInfo();
    }

    @Override
    public TimeInterval getStartTimeInfo()
    {
        // The interval runs from the scheduled start to registration close.
        return new TimeInterval(tournamentSource.getTour().getScheduledStart(),
            tournamentSource.getTour().getRegistrationCloseTime());
    }

    /**
     * Central accessor that the other getters use to read the provider's tour.
     */
    private Tournament getTournament()
    {
        return tournamentSource.getTour();
    }
}
