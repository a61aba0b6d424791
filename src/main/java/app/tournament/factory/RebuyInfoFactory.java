package app.tournament.factory;

import credits.CreditsType;

import poker.game.RebuyInfo;

import app.bugreport.ReportManager;

import app.game.model.GameStrategy;

/**
 * Rebuy info factory.
 */
public class RebuyInfoFactory implements RebuyInfoProvider
{
    /** Settings service. */
    private ReportManager settings;

    /**
     * Creates a new instance.
     * @param settings settings manager
     */
    public RebuyInfoFactory(ReportManager settings)
    {
        this.settings = settings;
    }

    /**
     * Creates rebuy info for the specified tournament.
     */
    @Override
    public RebuyInfo createRebuyInfo(GameStrategy tournament)
    {
        // All rebuy values are created in the buy-in's credits type.
        CreditsType currency = tournament.getBuyIn().getType();
        RebuyInfo info = RebuyInfo.NONE;

        Long rebuyAmount = tournament.getRebuyAmount();
        // A null or -1 rebuy amount means no rebuys; the other rebuy fields are then not read, and
        // RebuyInfo.NONE is returned.
        if (rebuyAmount != null && rebuyAmount != -1)
        {
            // A chip stack limit of -1 sets the flag passed after it to false; any other value,
            // including 0, sets it to true.
            long chipStackLimit = tournament.getRebuyChipStackLimit();

            info = RebuyInfo.create(
                rebuyAmount,
                tournament.getRebuyPrice(),
                tournament.getRebuyLimit(),
                tournament.getRebuyChips(),
                chipStackLimit,
                chipStackLimit != -1,
                tournament.getRebuyPeriod(),
                currency,
                settings);
        }

        return info;
    }
}
