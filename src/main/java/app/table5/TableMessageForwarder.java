/*
 * Passes each title string reported while a page loads to the collapsible panel, replacing its
 * header title.
 */
package app.table5;

import app.lobby8.TitleListener;
import app.swing.collapse.CollapsiblePanel;

class TableMessageForwarder implements TitleListener {
    final CollapsiblePanel message;
    final TableViewBuilder owner;

    TableMessageForwarder(TableViewBuilder owner,
            CollapsiblePanel  message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void accept(String message) {
        this.message.setTitle(message);
    }
}
