package gfp.net;

/**
 * An object of this class is scheduled to any Executor when a ping is prepared
 * and transmitted.
 */
class PingTask implements Runnable {

    final long timestamp;
    final GfpConnection connection;

    PingTask(GfpConnection connection, long timestamp) {
        this.connection = connection;
        this.timestamp = timestamp;
    }

    /**
     * @see Runnable#run()
     */
    public void run() {
        // Encodes the timestamp captured when the ping was decided in accept(), not the moment
        // this task runs.
        connection.transport.sendData(connection,
                                      MessageEncoder.encodePing(timestamp));
    }
}
