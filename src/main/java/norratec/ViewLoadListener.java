/*
 * Browser-ready callback that makes the owning CasinoView's browser visible and then runs the task
 * passed to CasinoView.load.
 */
package norratec;

import app.browser2.Browser;
import app.browser2.BrowserReadyCallback;

class ViewLoadListener implements BrowserReadyCallback {
    final Runnable onLoaded;
    final CasinoView owner;

    ViewLoadListener(CasinoView owner, Runnable onLoaded) {
        this.owner = owner;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onReady(Browser browser) {
        // Shows the browser before running the task, so the casino page is visible by the time the
        // task runs.
        this.owner.browser.show();
        this.onLoaded.run();
    }
}
