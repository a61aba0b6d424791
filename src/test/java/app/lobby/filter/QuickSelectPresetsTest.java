/*
 * Checks how QuickSelectPresets turns a selection of game options into preset filters: seat
 * presets from seat options, stake presets from bet options within the group of a chosen game
 * filter, and game presets from game-and-limit keys. Each expectation is built from presets
 * fetched back through getPreset. The lists must therefore hold the same presets in the same order
 * to be equal. The shared presets instance formats messages with an identity formatter.
 */
package app.lobby.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.rules.GameKey;
import app.game.rules.GameOption;
import app.messages.IdentityMessageFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class QuickSelectPresetsTest {

    private final QuickSelectPresets presets = new QuickSelectPresets(new IdentityMessageFormatter());

    @Test
    public void quickSeatOffersTheSeatCountsTheSelectionNames() {
        // The selection names six seats before heads-up, yet the expected list starts with the
        // two-seat preset, so the result follows the presets' own order, not the selection's.
        List seats = presets.getSeatPresets(Arrays.asList(GameOption.SIX_SEATS, GameOption.HEADS_UP));

        assertEquals(Arrays.asList(presets.getPreset(GameFilterType.QS_SEATS_2),
                presets.getPreset(GameFilterType.QS_SEATS_6)), seats);
    }

    @Test
    public void stakesComeFromTheGroupOfTheChosenGameAndMoney() {
        List selection = Arrays.asList(GameOption.SMALL_BET_2, GameOption.SMALL_BET_10);
        SngTableFilter noLimit = presets.getPreset(GameFilterType.TEXAS_NO_LIMIT);

        assertEquals(Arrays.asList(presets.getPreset(GameFilterType.QS_NO_LIMIT_STAKES_2),
                presets.getPreset(GameFilterType.QS_NO_LIMIT_STAKES_10)),
                presets.getStakePresets(selection, noLimit, true));
        // With the flag false the result need only be a subset of the QS_PM_ALL_NO_LIMIT_STAKES
        // group filtered by the same selection; containsAll checks membership, not order.
        assertTrue(presets.getPreset(GameFilterType.QS_PM_ALL_NO_LIMIT_STAKES)
                .filterByGameType(selection).containsAll(presets.getStakePresets(selection, noLimit, false)));
        assertEquals(Collections.singletonList(presets.getPreset(GameFilterType.QS_PM_STAKES_2)),
                presets.getStakePresets(Collections.singletonList(GameOption.SMALL_BET_2), noLimit, false));
        // fixed-limit Omaha has no stakes group
        assertTrue(presets.getStakePresets(selection, presets.getPreset(GameFilterType.OMAHA_FIXED_LIMIT), true).isEmpty());
    }

    @Test
    public void gamesAreChosenByGameAndLimitTogether() {
        List games = presets.getGamePresets(Collections.singletonList(new GameKey(GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT)));

        assertEquals(Collections.singletonList(presets.getPreset(GameFilterType.TEXAS_POT_LIMIT)), games);
    }
}
