/*
 * Declares the single change callback that toggle panels send and receive.
 */
package app.table.buttons;

public interface PanelListener {

    public void notifyChanged();
}
