/*
 * Handles a reserve-chips options indication for this client's seat. It updates the account
 * service with the converted account balance and builds reserve money options from the server's
 * min and max buy-in, the variant's own limits, the local player's stack and the cached default
 * buy-in. The result is stored on the hand context and passed to the game's onRangeChanged.
 */
package app.game.action;

import app.table.ClientInfo;
import app.table.DefaultBuyInCache;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import app.table.TournamentSettings;
import app.reserve.ReserveMoneyOptions;
import app.reserve.ReserveMoneyOptionsFactory;
import credits.Credits;
import poker.messages.ReserveChipsOptionsIndication;
import poker.messages2.ReserveChipsOptions;
import poker.translate.PlayerLookup;
import app.session4.AccountService;

public class HandSummaryAction extends TableAction {

    private final ReserveChipsOptionsIndication indication;
    private final AccountService accountService;

    public HandSummaryAction(ReserveChipsOptionsIndication indication, TableRegistry table, AccountService accountService) {
        super(table);
        this.indication = indication;
        this.accountService = accountService;
    }

    @Override
    void execute() {
        updateTable(getTable().getTable(indication.getContext()));
    }

    private void updateTable(Table table) {
        final TournamentSettings variant = (TournamentSettings) table.getVariant();
        ClientInfo handContext = table.getHandContext();
        // The player is the one in the hand context's seat index, so the stack passed on is this
        // client's own.
        Player player = table.getSeat(handContext.getSeatIndex()).getPlayer();
        ReserveChipsOptions data = indication.getOptions();
        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(variant));
        Credits balance = lookup(data, lookup);
        accountService.updateAccount(balance);
        DefaultBuyInCache buyInCache = getTable().getPlayerInfo().getDefaultBuyInCache();

        // Whether betting is limit, the small bet, the variant's max buy-in and its minimum
        // interval all come from the table settings; only the min and max buy-in and the balance
        // come from the indication.
        boolean fixedBlinds = variant.getBettingType().isLimit();
        Credits entryFee = variant.getSmallBet();
        Credits maxBuyIn = variant.getReserveMoneyOptions().getMaxBuyIn();
        Credits minInterval = variant.getReserveMoneyOptions().getMinInterval();
        ReserveMoneyOptions options = ReserveMoneyOptionsFactory.createOptionsWithDefault(
                lookup.convert(data.getMinBuyIn()), lookup.convert(data.getMaxBuyIn()),
                maxBuyIn, minInterval, fixedBlinds, entryFee, player.getStack(), buyInCache.getDefaultBuyIn(variant));
        handContext.setReserveMoneyOptions(options);
        table.getGame().onRangeChanged(options);
    }

    private Credits lookup(ReserveChipsOptions data, PlayerLookup lookup){
        return lookup.convert(data.getAccountBalance());
    }
}
