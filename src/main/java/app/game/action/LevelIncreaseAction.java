package app.game.action;

import app.table.Tournament;
import app.table.TableRegistry;
import clock.Clock;
import clock.Instant;
import net.soltetix.LevelUp;
import app.events2.TournamentEventType;

/**
 *
 * Action that advances the levels in a tournament when a tournament blind level finishes.
 *
 */
public class LevelIncreaseAction extends TableActionHandler {

    private LevelUp levelUp;
    private final Clock clock;

    public LevelIncreaseAction(LevelUp levelUp, TableRegistry registry, Clock clock) {
        super(registry);
        this.levelUp = levelUp;
        this.clock = clock;
    }

    /**
     * Tells the Tournament in context to the increase the level of play.
     */
    @Override
    public void execute() {
        Tournament tournament = getTournament(levelUp);
        tournament.advanceLevel();
        // The event fires after the level advances but before the new level end is set.
        tournament.fireEvent(TournamentEventType.LEVEL_INCREASED);

        long duration = tournament.getLevelStructure().getSetting().getLength();
        // End is now plus duration, e.g. a clock at 1000 ms and a 600000 ms duration gives 601000.
        tournament.setLevelEnd(new Instant(clock.millis() + duration));
        tournament.notifyGeneralChange();
    }
}
