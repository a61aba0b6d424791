/*
 * Builds the TableSettings for a pool from a snapshot's table config and player collection,
 * converting protocol values with ProtocolConverter.
 */
package app.pool;

import app.job.SessionId;
import credits.CreditsFactory;
import credits.MonetaryType;
import poker.model.TableConfig;
import poker.session.ProtocolConverter;
import poker.session.TableSettings;

import java.util.Collection;

class StateFactory {
    static TableSettings createState(final long poolId, final TableConfig config, final Collection playerList) {
        MonetaryType currencyType;
        CreditsFactory creditsFactory;
        // One CreditsFactory per call, built from the converted monetary type, creates every
        // amount and every player credit, so all of them share the table's currency.
        currencyType = ProtocolConverter.toMonetaryType(config.getMonetaryType());
        creditsFactory = new CreditsFactory(currencyType);
        // Each monetary field takes the minimum of its range; for example, a big blind range of 10
        // to 20 gives a big blind of 10. The session id is derived from the pool id.
        return new TableSettings(SessionId.forStrobePool(poolId), config.getName(), config.getDescription(),
                ProtocolConverter.toGameType(config.getGameType()), currencyType,
                ProtocolConverter.toBettingType(config.getBettingType()),
                creditsFactory.create(config.getAnte().getMinAmount().getValue()), config.getMaxPlayers(),
                config.getMinPlayers(), creditsFactory.create(config.getBigBlind().getMinAmount().getValue()),
                creditsFactory.create(config.getMinBuyIn().getMinAmount().getValue()),
                creditsFactory.create(config.getMaxBuyIn().getMinAmount().getValue()),
                creditsFactory.create(config.getSmallBlind().getMinAmount().getValue()),
                config.getRakePercent(), config.getTimeoutMillis(),
                config.getMaxRebuys(), ProtocolConverter.toBuddySet(config.getSessionTypes()),
                ProtocolConverter.toPlayers(playerList, creditsFactory));
    }
}
