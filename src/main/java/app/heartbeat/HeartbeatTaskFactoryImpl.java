/*
 * Builds heartbeat and link lookup tasks that share one events listener and one config, so every
 * task reports back to the same sink.
 */
package app.heartbeat;

import app.link.LinkServer;

import java.net.URL;

class HeartbeatTaskFactoryImpl implements HeartbeatTaskFactory  {

    private final HeartbeatEvents listener;
    private final HeartbeatConfig config;
    private final LinkServer linkService;

    public HeartbeatTaskFactoryImpl(HeartbeatEvents listener,
        HeartbeatConfig config,
        LinkServer linkService) {

        this.listener = listener;
        this.config = config;
        this.linkService = linkService;
    }

    @Override
    public HeartbeatTask createTask(URL completeUrl) {
        return new HeartbeatTask(listener, completeUrl, config);
    }

    @Override
    public LinkLookupTask createLookupTask() {
        // The lookup key from the config is passed as the task's token; it is not the login token
        // used in heartbeats.
        return new LinkLookupTask(listener, linkService, config.linkLookupKey());
    }
}
