/*
 * Builds an AddonInfo from a GameStrategy's addon fields. It returns AddonInfo.NONE unless an
 * addon cost is present and is not -1. Otherwise it wraps the cost and the addon chips in Credits
 * of the buy-in's currency and passes them on, together with the start, duration and settings.
 */
package app.tournament.factory;

import credits.Credits;
import credits.CreditsType;

import poker.game.AddonInfo;

import app.bugreport.ReportManager;

import app.game.model.GameStrategy;

/**
 * AddonInfo factory.
 */
public class AddonInfoFactory implements AddonInfoProvider
{
    /** Settings service. */
    private ReportManager settings;

    /**
     * Creates a new instance.
     * @param settings settings manager
     */
    public AddonInfoFactory(ReportManager settings)
    {
        this.settings = settings;
    }

    /**
     * Creates addon info for the specified tournament.
     */
    @Override
    public AddonInfo createAddonInfo(GameStrategy tournament)
    {
        CreditsType currency = tournament.getBuyIn().getType();
        AddonInfo info = AddonInfo.NONE;

        Long addonCost = tournament.getAddonCost();
        // Both null and -1 mean no addon; a cost of 0 still creates addon info.
        if (addonCost != null && addonCost != -1)
        {
            Long startTime = tournament.getAddonStart();
            Long addonDuration = tournament.getAddonDuration();
            Long chipAmount = tournament.getAddonChips();
            // The chip amount is wrapped in the buy-in currency, not a chips credit type.
            info = AddonInfo.create(new Credits(addonCost, currency),
                new Credits(chipAmount, currency), startTime, addonDuration, settings);
        }

        return info;
    }
}
