/*
 * Connects a DravoLixBar to account balances, the settings dialog and the cashier link. The
 * constructor makes itself the bar's action handler, so action strings from the bar arrive in
 * accept, which turns them into a balance request, a settings dialog or a "CASHIER" link. Balance
 * results come back through a BalanceCallback registered on the AccountService. That callback
 * reaches the bar through getLayer, so setLayer has to run before any balance update.
 */
package app.dravolix;

import app.lobby7.LobbyController;
import app.session4.AccountService;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import app.view.StateListener;
import app.view.StringListener;
import deeplink.LinkSender;

public class AccountDravoLix extends PanelLayer implements StateListener, StringListener {
    AccountService balanceSource;
    private final LobbyController settingsDialog;
    private final LinkSender cashierRouter;
    /**
     * When true, BalanceCallback skips the real-money line entirely.
     */
    boolean playMoneyOnly;

    public AccountDravoLix(DravoLixBar menu, AccountService accountBalance, ComponentFactory winComponentFactory, LobbyController lobbyController, LinkSender linkRouter, boolean isPlayOnly) {
        super(false, PanelLayer.ZORDER_10, winComponentFactory.getContext());
        this.balanceSource = accountBalance;
        this.settingsDialog = lobbyController;
        this.cashierRouter = linkRouter;
        this.playMoneyOnly = isPlayOnly;
        setLayer(menu);
        menu.setActionHandler(this);
        this.balanceSource.addListener(new BalanceCallback(this));
    }

    @Override
    public void accept(String str) {
        // Unknown strings are ignored, and a null string throws a NullPointerException at equals.
        if (str.equals("ACTION_REQUEST_ACCOUNT_BALANCE")) {
            requestAccountBalance();
        } else if (str.equals("ACTION_REQUEST_SETTINGS_DIALOG")) {
            openSettingsDialog();
        } else if (str.equals("ACTION_OPEN_CASHIER")) {
            this.cashierRouter.send("CASHIER");
        }
    }

    private void requestAccountBalance() {
        // Posts a null event to the balance service. The bar is changed only by the listener
        // registered in the constructor, never by this call.
        this.balanceSource.postEvent(null);
    }

    private void openSettingsDialog() {
        this.settingsDialog.showActiveDialog();
    }
}
