/*
 * Receives the deep-link lookup result for the rewards view. A general error is only logged as a
 * warning; any other status hands the result to the Swing event thread to be loaded.
 */
package ui.rewards;

import javax.swing.SwingUtilities;

import app.link.LinkResult;
import app.link.StatusCode;
import deeplink.LinkResponseListener;

class LinkLookupCallback implements LinkResponseListener {
    final RewardsDeepLinkView owner;

    LinkLookupCallback(RewardsDeepLinkView owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(LinkResult result) {
        if (result.getStatusCode() == StatusCode.GENERAL_ERROR) {
            RewardsDeepLinkView.log.warn(this, "Failed to lookup link that should be show in /userinfo/rewards.");
        } else {
            // Loading touches a Swing component, so it is queued on the event thread.
            SwingUtilities.invokeLater(new LinkLookupTask(this, result));
        }
    }
}
