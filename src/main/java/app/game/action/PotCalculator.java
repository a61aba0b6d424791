/*
 * Turns the server's reserve data for a table into reserve money options and returns
 * ReserveMoneyOptions.EMPTY when there is no data. Before building the ranges it pushes the
 * converted account balance to the account service.
 */
package app.game.action;

import app.table.DefaultBuyInCache;
import app.table.Table;
import app.table.TournamentSettings;
import app.reserve.ReserveMoneyOptions;
import app.reserve.ReserveMoneyOptionsFactory;
import app.session4.AccountService;
import credits.Credits;
import poker.messages2.ReserveChipsOptions;
import poker.translate.PlayerLookup;

/**
 * Builds reserve money options from the reserve data sent by the server.
 */
public class PotCalculator {

    public static ReserveMoneyOptions calculateOptions(ReserveChipsOptions reserveData, Table table,
                                                       AccountService accountService, DefaultBuyInCache buyInCache){
        // Null input returns before the account is touched, so the balance is updated only when
        // data exists.
        if(reserveData == null) return ReserveMoneyOptions.EMPTY;
        TournamentSettings settings = (TournamentSettings) table.getVariant();
        PlayerLookup lookup = new PlayerLookup(settings.getCurrencyFactory());
        accountService.updateAccount(lookup.convert(reserveData.getAccountBalance()));
        Credits maxBuyIn = lookup.convert(reserveData.getMaxBuyIn());
        Credits minBuyIn = lookup.convert(reserveData.getMinBuyIn());
        ReserveMoneyOptions defaults = settings.getReserveMoneyOptions();
        Credits minInterval = defaults.getMinInterval();
        // Read from the settings' defaults through getMinBuyIn and passed as the second argument
        // of createOptionsFromRanges.
        Credits defaultRemoteMax = defaults.getMinBuyIn();
        boolean fixed = settings.getBettingType().isLimit();
        Credits entryFee = settings.getSmallBet();

        return ReserveMoneyOptionsFactory.createOptionsFromRanges(minInterval, defaultRemoteMax, minBuyIn,
                maxBuyIn, entryFee, buyInCache.getDefaultBuyIn(settings), fixed);
    }

}
