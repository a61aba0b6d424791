package app.tournament.factory;

import poker.game.AddonInfo;

import app.game.model.GameStrategy;

/**
 * Provides addon information.
 */
public interface AddonInfoProvider
{
    /**
     * Creates addon info for the specified tournament.
     */
    AddonInfo createAddonInfo(GameStrategy tournament);
}
