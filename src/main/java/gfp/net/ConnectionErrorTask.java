package gfp.net;

import com.melvanix.gfp.client.ErrorCode;

/**
 * An object of this class is scheduled to any Executor with a connection error
 */
class ConnectionErrorTask implements Runnable {
    final GfpConnection connection;

    ConnectionErrorTask(GfpConnection connection) {
        this.connection = connection;
    }

    /**
     * @see Runnable#run()
     */
    public void run() {
        // Runs on the executor and closes this connection with CONNECTION_ERROR. accept() posts it
        // on a receive timeout.
        connection.transport.closeConnection(connection,
                                             ErrorCode.CONNECTION_ERROR);
    }
}
