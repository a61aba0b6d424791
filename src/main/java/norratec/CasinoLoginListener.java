/*
 * Handles the reply to the casino link request. On success it stores the URL on the controller and
 * loads it into the CasinoView, with a task that marks the controller ready when loading finishes.
 * Any other status is only logged.
 */
package norratec;

import app.link.LinkResult;
import app.link.StatusCode;
import app.logging.Log;
import deeplink.LinkResponseListener;

class CasinoLoginListener implements LinkResponseListener {
    final NorraTecController owner;

    CasinoLoginListener(NorraTecController owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(LinkResult response) {
        if (response.getStatusCode() == StatusCode.SUCCESS) {
            // The controller's layer must be a CasinoView, or the cast below fails.
            this.owner.url = response.getUrl();
            ((CasinoView) this.owner.getLayer()).load(this.owner.url, new CasinoReadyTask(this));
        } else {
            Log.getInstance().error(this, response.toString());
        }

    }
}
