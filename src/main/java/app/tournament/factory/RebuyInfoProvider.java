package app.tournament.factory;

import poker.game.RebuyInfo;

import tournaments.GameStrategy;

/**
 * Provides rebuy information.
 */
public interface RebuyInfoProvider
{
    /**
     * Creates rebuy info for the specified tournament.
     */
    RebuyInfo createRebuyInfo(GameStrategy tournament);
}
