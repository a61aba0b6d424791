package app.tournament.factory;

import poker.game.RebuyInfo;

import app.game.model.GameStrategy;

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
