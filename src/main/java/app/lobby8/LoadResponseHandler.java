/*
 * Handles the reply to a tournament link request. On a general error it clears the owner's loading
 * flag, so loadTable may send again. Otherwise it hands the returned address to the owner's
 * TableHostPanel to load, together with the title listener.
 */
package app.lobby8;

import app.address.Address;
import app.link.LinkResult;
import app.link.StatusCode;
import deeplink.LinkResponseListener;

class LoadResponseHandler implements LinkResponseListener {

    final TitleListener parent;
    final TournamentLoadPanel owner;

    LoadResponseHandler(TournamentLoadPanel owner, TitleListener parent) {
        this.owner = owner;
        this.parent = parent;
    }


    @Override
    public void handleResponse(LinkResult result) {

        if (result.getStatusCode() == StatusCode.GENERAL_ERROR) {
            owner.loading = false;
            return;
        }
        TableHostPanel container = (TableHostPanel) owner.getLayer();
        Address resultAddress = result.getTarget();
        container.loadContent(resultAddress, parent);
    }
}
