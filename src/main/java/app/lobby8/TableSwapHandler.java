/*
 * Load callback: once loading is ready, it shows the host panel's current browser and passes that
 * browser's title to the title listener.
 */
package app.lobby8;

import app.browser2.Browser;
import app.browser2.BrowserReadyCallback;

class TableSwapHandler implements BrowserReadyCallback {

    final TitleListener parent;
    final TableHostPanel owner;


    TableSwapHandler(TableHostPanel owner, TitleListener parent) {
        this.owner = owner;
        this.parent = parent;
    }


    @Override
    public void onReady(Browser browser) {
        owner.content.show();

        String label = owner.content.getTitle();
        parent.accept(label);
    }
}
