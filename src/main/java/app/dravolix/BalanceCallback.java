/*
 * Turns balance-service notifications into menu text on the DravoLixBar that the owning
 * AccountDravoLix holds as its layer.
 */
package app.dravolix;

import app.messages.LocalizationKey;
import app.table.TournamentEventListener;
import credits.Credits;
import credits.MonetaryType;

class BalanceCallback implements TournamentEventListener {
    final AccountDravoLix owner;

    BalanceCallback(AccountDravoLix accountDravoLix) {
        this.owner = accountDravoLix;
    }

    @Override
    public void onPlayerUpdated(MonetaryType monetaryType, Credits total) {
        // The event's own arguments are ignored, and both balances are read again from the
        // service. A null account gives a null line, which fillMenu skips.
        Credits playAccountCredits = this.owner.balanceSource.getPlayMoneyAccount();
        String playStr = playAccountCredits == null ? null : this.owner.getMessages().format(LocalizationKey.LOBBY_SHOW_ACCOUNT_BALANCE_PLAY, playAccountCredits.format());
        String realStr = null;
        // In play-money-only mode realStr stays null, so only the play-money line can appear.
        if (!this.owner.playMoneyOnly) {
            Credits realAccountCredits = this.owner.balanceSource.getRealMoneyAccount();
            realStr = realAccountCredits == null ? null : this.owner.getMessages().format(LocalizationKey.LOBBY_SHOW_ACCOUNT_BALANCE_REAL, realAccountCredits.format());
        }
        ((DravoLixBar) this.owner.getLayer()).setBalances(realStr, playStr);
    }

    /**
     * Level changes do not affect the balance menu.
     */
    @Override
    public void onLevelChanged(long l, String str) {
    }

    /**
     * Replaces the balance lines with the single localized balance-error text.
     */
    @Override
    public void onTournamentEnded() {
        ((DravoLixBar) this.owner.getLayer()).setMenuMessage(this.owner.getMessages().format(LocalizationKey.LOBBY_SHOW_ACCOUNT_BALANCE_ERROR));
    }
}
