/*
 * Listens to the hand context's client status events and asks the tracker to recompute its
 * rotation only when the client's seat index changes; other status types are ignored.
 */
package app.evrerio;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;

class ClientSeatListener implements ClientStatusListener {
    final EvreRioTracker owner;
    ClientSeatListener(EvreRioTracker tracker) {
        this.owner = tracker;
    }

    public void onClientStatus(ClientEvent event) {
        if(event.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
            owner.updateRotation();
        }
    }
}
