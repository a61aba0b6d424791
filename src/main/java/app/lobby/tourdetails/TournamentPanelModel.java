package app.lobby.tourdetails;

import credits.Credits;

import app.view.StateListener;
import app.view.VisibilityListener;

import app.job.BettingType;
import app.job.GameType;

import poker.game.AddonInfo;
import poker.game.LevelUpRuleType;
import poker.game.RebuyInfo;

import clock.Instant;
import clock.TimeInterval;

/**
 * Abstracts tournament panel model.
 */
public interface TournamentPanelModel extends VisibilityListener
{
    /**
     * Provides tournament start time.
     */
    Instant getStartTime();

    /**
     * Provides game type.
     */
    GameType getGameType();

    /**
     * Provides betting type.
     */
    BettingType getBettingType();

    /**
     * Provides entries number.
     */
    int getEntries();

    /**
     * Provides buy in value.
     */
    Credits getBuyIn();

    /**
     * Provides rebuy fee.
     */
    Credits getRebuyFee();

    /**
     * Provides addon fee.
     */
    Credits getAddonFee();

    /**
     * Provides tournament name.
     */
    String getName();

    /**
     * Provides paid top levels number.
     */
    int getPaidPlaces();

    /**
     * Provides structure rule.
     */
    LevelUpRuleType getStructureRule();

    /**
     * Provides rule duration.
     */
    int getLevelDuration();

    /**
     * Provides hands per level.
     */
    int getLevelHands();

    /**
     * Provides starting stack.
     */
    Credits getStartingStack();

    /**
     * Provides prize pool.
     */
    Credits getPrizePool();

    /**
     * Provides tournament code or Id.
     */
    String getDisplayId();

    /**
     * Provides title text.
     */
    String getTitle();

    /**
     * Checks whether model is updating data.
     */
    boolean isUpdating();

    /**
     * Change model selection status.
     * @param selected selection status to set
     */
    void setSelected(boolean selected);

    /**
     * Checks whether tournament is scheduled.
     */
    boolean isScheduled();

    /**
     * Checks whether rebuy is allowed.
     */
    boolean isRebuyAllowed();

    /**
     * Checks whether addon is allowed.
     */
    boolean isAddonAllowed();

    /**
     * Checks whether tournament is available.
     */
    boolean hasTournament();

    /**
     * Provides addon info.
     * @return addon info
     */
    AddonInfo getAddonInfo();

    /**
     * Provides rebuy info.
     * @return rebuy info
     */
    RebuyInfo getRebuyInfo();

    /**
     * Sets listener of model updates.
     * @param update listener to notify
     */
    void setListener(StateListener update);

    /**
     * Interval used for the addon area: the live model runs it from start time to registration
     * end, and the sit-and-go model from its entry fee value to its late fee value. When it is
     * empty the presenter hides the area; otherwise it shows the length in minutes.
     */
    TimeInterval getStartTimeInfo();
}
