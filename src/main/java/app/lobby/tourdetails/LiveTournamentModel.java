/*
 * Feeds the tournament details panel with data about the tournament picked in the lobby. The
 * constructor subscribes the model to the table manager's list events. When an event matches the
 * lobby's current sub view, the model fetches the matching GameStrategy, stores it and calls the
 * inherited dismiss to trigger a refresh. During that refresh the updating flag tells whether a
 * different tournament arrived. Almost every getter reads the stored tournament without a null
 * check, so hasTournament has to be checked first. Addon and rebuy details come from the injected
 * providers rather than from the tournament directly.
 */
package app.lobby.tourdetails;

import app.tournament.factory.AddonInfoProvider;
import app.tournament.factory.RebuyInfoProvider;

import app.util.Preconditions;

import app.tablecolumns.RegistrationColumn;

import credits.Credits;

import app.events2.ListEvent;
import app.events2.ListEventListener;

import app.lobby4.GameType;

import app.table.GameRules;
import app.table.LobbyManager;

import app.view.PanelController;

import app.job.BettingType;

import poker.game.AddonInfo;
import poker.game.LevelUpRuleType;
import poker.game.RebuyInfo;

import app.messages.MessageFormatter;

import clock.Instant;
import clock.TimeInterval;

import app.game.model.GameStrategy;
import tabledata.TournamentField;

/**
 * Live tournament model.
 */
public class LiveTournamentModel extends PanelController
    implements ListEventListener, TournamentPanelModel
{
    /** Lobby. */
    private final LobbyManager tournamentService;

    /**
     * Used only by getAddonInfo and getRebuyInfo, which pass them the stored tournament.
     */
    private final AddonInfoProvider addonFactory;
    private final RebuyInfoProvider rebuyFactory;

    /** Tournament to show. */
    private GameStrategy tournament;

    /** Indicates whether data is being updated. */
    private boolean updating;

    /**
     * Set by setSelected and returned as-is by isVisible, so visibility here depends only on the
     * tab state and not on whether a tournament is loaded.
     */
    private boolean selected = false;

    /**
     * Creates a new instance.
     * @param formatter message formatter
     * @param tournamentService manager
     * @param addonFactory addon info provider
     * @param rebuyFactory rebuy info provider
     */
    public LiveTournamentModel(MessageFormatter formatter, LobbyManager tournamentService,
        AddonInfoProvider addonFactory, RebuyInfoProvider rebuyFactory)
    {
        super(formatter);

        this.tournamentService = tournamentService;
        this.addonFactory = addonFactory;
        this.rebuyFactory = rebuyFactory;
        
        // Registering here makes onListEvent receive table-manager list changes from construction
        // on; until the first matching event arrives, tournament stays null.
        tournamentService.getTableManager().addListener(this);
    }

    /**
     * Checks whether tournament is scheduled.
     */
    @Override
    public boolean isScheduled()
    {
        // Scheduled is defined as the negation of isIxdeBex, so each tournament the list handler
        // accepts falls into exactly one of the two kinds.
        return !tournament.isIxdeBex();
    }

    /**
     * Provides tournament start time.
     */
    @Override
    public Instant getStartTime()
    {
        // Both checks fail fast: first for an IxdeBex tournament, then for a scheduled one whose
        // data map lacks the start-time field.
        Preconditions.checkState(isScheduled(),
            "Should only be called for scheduled tournaments");

        Preconditions.checkState(tournament.getData().contains(TournamentField.TOURNAMENT_START_TIME),
            "Scheduled tournaments should have a start time");
        return tournament.getStartTime();
    }

    /**
     * Provides prize structure.
     */
    @Override
    public app.job.GameType getGameType()
    {
        return tournament.getGameType();
    }

    /**
     * Provides prize info.
     */
    @Override
    public BettingType getBettingType()
    {
        return tournament.getBettingType();
    }

    /**
     * Provides entries.
     */
    @Override
    public int getEntries()
    {
        return tournament.getEntries();
    }

    /**
     * Provides buy in value.
     */
    @Override
    public Credits getBuyIn()
    {
        return tournament.getBuyIn();
    }

    /**
     * Provides rebuy fee.
     */
    @Override
    public Credits getRebuyFee()
    {
        return tournament.getRebuyFee();
    }

    /**
     * Provides addon fee.
     */
    @Override
    public Credits getAddonFee()
    {
        return tournament.getAddonFee();
    }

    /**
     * Provides tournament name.
     */
    @Override
    public String getName()
    {
        return tournament.getName();
    }

    /**
     * Provides paid top levels.
     */
    @Override
    public int getPaidPlaces()
    {
        // Read straight from the raw data map by field key instead of through a typed getter on
        // the tournament.
        return tournament.getData().getInt(TournamentField.TOURNAMENT_TOP_POSITIONS_PAID);
    }

    /**
     * Provides structure rule.
     */
    @Override
    public LevelUpRuleType getStructureRule()
    {
        return tournament.getStructureRule();
    }

    /**
     * Provides rule duration.
     */
    @Override
    public int getLevelDuration()
    {
        return tournament.getLevelDuration();
    }

    /**
     * Provides hands per level.
     */
    @Override
    public int getLevelHands()
    {
        return tournament.getLevelHands();
    }

    /**
     * Provides tournament.
     */
    public GameStrategy getTournament()
    {
        return tournament;
    }

    @Override
    public Credits getStartingStack()
    {
        return tournament.getStartingStack();
    }

    @Override
    public Credits getPrizePool()
    {
        return tournament.getPrizePool();
    }

    @Override
    public String getDisplayId()
    {
        // IxdeBex tournaments show their waiting-list id as a decimal string, for example an id of
        // 42 gives "42"; all others show their code.
        if (isIxdeBex())
        {
            long id = tournament.getWaitingListId().getId();
            return Long.toString(id);
        }
        return tournament.getCode();
    }

    public boolean isIxdeBex()
    {
        return tournament.isIxdeBex();
    }

    @Override
    public boolean isRebuyAllowed()
    {
        return tournament.isRebuyAllowed();
    }

    @Override
    public boolean isAddonAllowed()
    {
        return tournament.isAddonAllowed();
    }

    /**
     * Handles tournament list changes.
     * @param e list callback
     */
    @Override
    public void onListEvent(ListEvent e)
    {
        // Events are ignored while the lobby has no selection or the selection has no sub view.
        if (tournamentService.getLobbySelection() == null || tournamentService.getLobbySelection().getSubView() == null)
            return;
        // This is a reference comparison, so only events carrying the very same object as the
        // current sub view are handled.
        if (tournamentService.getLobbySelection().getSubView() != e.getData())
            return;

        GameType gameType = e.getData();

        // Game types that are neither scheduled nor IxdeBex leave the stored tournament and the
        // flags untouched.
        if (gameType.isScheduled() || gameType.isIxdeBex())
        {
            GameRules manager = tournamentService.getTableManager();
            GameStrategy tournament = manager.getTournament(gameType,
                manager.getTournamentKey(gameType));

            // A missing tournament or id on either side counts as a change, so updating is true.
            if (this.tournament == null ||
                this.tournament.getId() == null ||
                tournament == null ||
                tournament.getId() == null)
            {
                updating = true;
            }
            else
            {
                // When both ids exist, updating is true only if they differ; refreshing the same
                // tournament gives false.
                updating = !tournament.getId().equals(this.tournament.getId());
            }

            // Stored even when the lookup returned null, which makes hasTournament report false
            // afterwards.
            this.tournament = tournament;

            // The refresh runs while updating still holds the change result, so anything calling
            // isUpdating during it can tell a new tournament from a plain refresh.
            dismiss();

            // Reset after the refresh so later refreshes, such as those from setSelected, report
            // no change.
            updating = false;
        }
    }

    /**
     * Signals that tournament is being updated.  Indicates whether current
     * data is being updated.
     */
    @Override
    public boolean isUpdating()
    {
        return updating;
    }

    /**
     * Provides title of the current tournament.
     */
    @Override
    public String getTitle()
    {
        // The title is whatever RegistrationColumn produces for the whole tournament object.
        RegistrationColumn column = new RegistrationColumn(getMessages());
        return column.format(getTournament());
    }

    /**
     * Handles tab state change.
     */
    @Override
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        // Refreshes immediately so the panel follows the tab being shown or hidden.
        dismiss();
    }

    /**
     * Checks whether model is active.
     */
    @Override
    public boolean isVisible()
    {
        return selected;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasTournament()
    {
        // False both when nothing has been received yet and when the stored tournament reports
        // itself unavailable.
        return tournament != null && tournament.isAvailable();
    }

    /**
     * Provides addon info.
     * @return addon info
     * @see #getTournament
     */
    @Override
    public AddonInfo getAddonInfo()
    {
        // The provider decides the result; AddonInfoFactory, for example, returns AddonInfo.NONE
        // when the tournament has no addon cost.
        return addonFactory.createAddonInfo(tournament);
    }

    @Override
    public RebuyInfo getRebuyInfo()
    {
        return rebuyFactory.createRebuyInfo(tournament);
    }

    @Override
    public TimeInterval getStartTimeInfo()
    {
        // The interval runs from the tournament start to registration close.
        return new TimeInterval(tournament.getStartTime(), tournament.getRegistrationCloseTime());
    }
}
