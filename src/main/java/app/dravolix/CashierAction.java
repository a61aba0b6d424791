package app.dravolix;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Registered under CASHIER_KEY only when the bar's registerCashier flag is set.
 */
class CashierAction extends AbstractAction {
    final DravoLixBar owner;

    CashierAction(DravoLixBar dravoLixBar) {
        this.owner = dravoLixBar;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.actionHandler.accept("ACTION_OPEN_CASHIER");
    }
}
