/*
 * Decides whether and how much to auto-buy at a table, using a client-wide enabled flag and
 * per-betting-type table settings. computeBuyAmount maps the table's betting type and chosen level
 * to a buy-in taken from the table's reserve money options. shouldAutoBuy checks, in turn, the
 * enabled flag, null table data, the per-type switch, the account balance and the table's buy-in
 * range, and returns false at the first failure. tryAutoBuy passes a computed amount to the
 * listener as a bet and does nothing when no amount results.
 */
package app.game.action;

import app.client2.ClientSettings;
import app.job.BettingType;
import app.logging.Log;
import app.prefs.Level;
import app.prefs.TableSettings;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountService;
import app.table.AbstractTable;
import app.table.Table;
import credits.Credits;
import poker.game.GameTableListener;

class AutoBuyManager {

    private final GameTableListener listener;
    private final AccountService accountService;
    private AutoBuySettings settings;
    private boolean enabled;



    public AutoBuyManager(GameTableListener listener, ClientSettings clientSettings, AccountService accountService) {
        this.listener = listener;
        this.accountService = accountService;
        // Read once at construction from getAutoBuyInEnabled; later setting changes are not picked up.
        enabled = clientSettings.getAutoBuyInEnabled();
        settings = new AutoBuySettings(clientSettings.getClientCode());
    }

    public void tryAutoBuy(Table table) {
        Credits credits = computeBuyAmount(table.getVariant());
        if (credits == null) {
            return;
        } else {
            listener.onPlayerBet(table, credits);
        }
    }



    /**
     * A null amount counts as insufficient. Otherwise the account balance in the amount's credit
     * type must be at least the amount, and an equal balance passes.
     */
    private boolean hasSufficientBalance(Credits buyInAmount) {
        // check if error occured during calculation
        if (buyInAmount == null) {
            Log.getInstance().debug(this, "AUTOBUY: Error autoBuyAmount is null.");
            return false;
        } else {

             Credits accountBalance = accountService.getAccount(buyInAmount.getType());

            if (accountBalance.isLessThan(buyInAmount)) {
                Log.getInstance().debug(this, "AUTOBUY Account balance: "
                        + accountBalance.getAmount() + " is smaller than autoBuyAmount: " + buyInAmount.getAmount());
                return false;
            }

        }

        return true;
    }

    /**
     * Pot-limit and no-limit use the pot/no-limit level, and limit uses the fixed-limit level. LOW
     * gives the minimum buy-in. HIGH gives the maximum for pot/no-limit, but for limit it gives
     * the minimum times the default seat count, so a minimum of 100 with 6 seats gives 600. Any
     * other level, or an unrecognised betting type, returns null.
     */
    public Credits computeBuyAmount(AbstractTable table) {
        Credits credits = null;
        BettingType bt = table.getBettingType();


        ReserveMoneyOptions blindLevel = table.getReserveMoneyOptions();
        TableSettings tableSettings = settings.getTableSettings();

        if (bt.isPotLimit() || bt.isNoLimit()) {
            if (tableSettings.getPlNlLevel().equals(Level.LOW)) {
                credits = blindLevel.getMinBuyIn();
            } else if (tableSettings.getPlNlLevel().equals(Level.HIGH)) {
                credits = blindLevel.getMaxBuyIn();
            }
            Log.getInstance().debug(this, "AUTOBUY amount:%s", credits);

        } else if (bt.isLimit()) {
            if (tableSettings.getFlLevel().equals(Level.LOW)) {
                credits = blindLevel.getMinBuyIn();
            } else if (tableSettings.getFlLevel().equals(Level.HIGH)) {
                credits = blindLevel.getMinBuyIn().multiply(tableSettings.getDefaultSeats());
            }
        } else {
            Log.getInstance().error(this,  String.format("AUTOBUY Could not recognize bettingTyPE: %s",  bt));

        }

        return credits;
    }



    boolean shouldAutoBuy(AbstractTable table, ReserveMoneyOptions reserveMoneyOptions) {
        if (!enabled) {
            return false;
        }

        if (table == null) {
            Log.getInstance().debug(this, "AUTOBUY: ERROR!!! table.getParentGame() is null");
            return false;
        }

        if (table.getBettingType() == null) {
            Log.getInstance().debug(this, "AUTOBUY: ERROR table.getParentGame().getBettingType() is null");
            return false;
        }

        if (!isAutoBuyEnabledFor(table.getBettingType())) {
            Log.getInstance().debug(this, "AUTOBUY Disabled for BettingType: " + table.getBettingType().getCode());
            return false;
        }

        Credits buyInAmount = computeBuyAmount(table);

        if (!hasSufficientBalance(buyInAmount)) {
            return false;
        }

        // Both ends of the reserve range are inclusive; an amount of 600 against a range of 100 to
        // 500 fails even when the balance covers it.
        if (buyInAmount.getAmount() >= reserveMoneyOptions.getMinBuyIn().getAmount()
                && buyInAmount.getAmount() <= reserveMoneyOptions.getMaxBuyIn().getAmount()) {
            return true;
        }

        return false;
    }


    /**
     * Logs an error and returns false for a betting type that is neither pot-limit, no-limit nor
     * limit.
     */
    public boolean isAutoBuyEnabledFor(BettingType bettingType) {
        boolean autoTopUp = false;

        TableSettings tableSettings = settings.getTableSettings();

        if (bettingType.isPotLimit() || bettingType.isNoLimit()) {
            autoTopUp = tableSettings.isPlNlEnabled();
        } else if (bettingType.isLimit()) {
            autoTopUp = tableSettings.isFlEnabled();
        } else {
            Log.getInstance().error(this,  String.format("AUTOBUY Cannot recognize the bettingType: %s",  bettingType));
        }
        return autoTopUp;
    }
}
