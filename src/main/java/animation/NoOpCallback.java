/*
 * Callback that does nothing; ModifierQueue uses it when given no callback.
 */
package animation;

class NoOpCallback implements Callback2 {
    @Override
    public void invoke() {
    }
}
