/*
 * Ties the opening and closing of the bar's balance menu to a balance request and a reset to the
 * loading line. Each opening therefore starts from "loading" until results arrive.
 */
package app.dravolix;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class DravoLixListener implements MenuListener {
    final DravoLixBar owner;

    DravoLixListener(DravoLixBar dravoLixBar) {
        this.owner = dravoLixBar;
    }

    @Override
    public void menuCanceled(MenuEvent menuEvent) {
    }

    @Override
    public void menuDeselected(MenuEvent menuEvent) {
        this.owner.showLoading();
    }

    @Override
    public void menuSelected(MenuEvent menuEvent) {
        this.owner.actionHandler.accept("ACTION_REQUEST_ACCOUNT_BALANCE");
    }
}
