/*
 * Swing action that sends ACTION_REQUEST_SETTINGS_DIALOG to the bar's current action handler.
 * DravoLixBar registers it under the toolbar's settings key.
 */
package app.dravolix;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SettingsAction extends AbstractAction {
    final DravoLixBar owner;

    SettingsAction(DravoLixBar dravoLixBar) {
        this.owner = dravoLixBar;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.actionHandler.accept("ACTION_REQUEST_SETTINGS_DIALOG");
    }
}
