/*
 * BuyInListener whose three callbacks all do nothing at all.
 */
package app.buyin;

public class NoOpBuyInListener implements BuyInListener {
    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onReset() {
    }
}
