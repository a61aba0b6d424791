package com.melvanix.gfp.client;

/**
 * Plain messages go to onMessage and messages with a sender to onMessageFrom. Streams go through
 * an attached StreamHandler.
 */
public interface ChannelHandler {
    /**
     * receive data published to channel
     */
    void onMessage(final byte[] data);

    /**
     * receive data with originator id published to channel
     *
     * @param peer originator of message
     */
    void onMessageFrom(final Node peer, byte[] data);

    /**
     * attaches a stream handler to the channel
     *
     * @param streamHandler callback for the stream
     */
    void attachStream(final StreamHandler streamHandler);
    
}
