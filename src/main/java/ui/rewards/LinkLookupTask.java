/*
 * Loads a looked-up link's URL into the rewards browser panel. It is queued onto the Swing event
 * thread by LinkLookupCallback.
 */
package ui.rewards;

import app.link.LinkResult;

class LinkLookupTask implements Runnable {
    final LinkResult result;
    final LinkLookupCallback callback;

    LinkLookupTask(LinkLookupCallback callback, LinkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        String url = result.getUrl();
        callback.owner.linkPanel.loadLink(url);
    }
}
