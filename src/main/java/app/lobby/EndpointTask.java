/*
 * Queued form of onEndpoint: when run, it hands the stored endpoint to the owner's target.
 */
package app.lobby;

import app.model.Endpoint;

class EndpointTask implements Runnable {

    final Endpoint endpoint;
    final DispatchingServerCallback owner;

    EndpointTask(DispatchingServerCallback owner, Endpoint endpoint) {
        this.owner = owner;
        this.endpoint = endpoint;
    }

    public void run() {
        owner.target.onEndpoint(endpoint);
    }
}
