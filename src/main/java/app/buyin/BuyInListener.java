/*
 * Lifecycle callbacks fired on show, cancel and confirm respectively.
 */
package app.buyin;

public interface BuyInListener {

    void onOpened();

    void onClosed();

    void onReset();
}
