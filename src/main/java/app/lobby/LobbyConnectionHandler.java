/*
 * Builds the lobby client stack around one connection and acts as its stream handler. The
 * constructor creates the sender, a guarded exception handler, both managers and the LobbyClient,
 * all sharing the same timeouts and executor. It then registers itself behind a
 * DispatchingMessageListener, so stream events reach it as executor tasks. Incoming node messages
 * are decoded and visited by messageHandler; unreachable nodes and end of stream are passed to
 * both managers before LobbyClient fails the affected requests.
 */
package app.lobby;

import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.ChannelHandler;
import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StreamHandler;
import app.delayed.api.DelayedScheduler;
import app.dispatch2.InboundMessageHandler;
import exception.ExceptionHandler;
import app.executor.SerialExecutor;
import gamecontainer.cluster.GameContainerClusterManager;
import app.lifecycle.ConnectionStateListener;
import app.listener.ConnectionListener;
import app.velvenix.VelveNixManager;
import app.log.Logger2;
import app.model.ServerCallback;
import app.transport.DomainMessageSender;

import java.io.InputStream;

public class LobbyConnectionHandler implements StreamHandler {

    private final DomainMessageSender sender;
    LobbyClient lobbyClient;
    private GameContainerClusterManager gameContainerClient;
    private final VelveNixManager lobbyMetaDataClient;
    private SerialExecutor executor;
    private final ExceptionHandler exceptionHandler;
    private final InboundMessageHandler messageHandler;

    public LobbyConnectionHandler(ConnectionListener listener, ChannelHandler connection, ConnectionStateListener resources, DelayedScheduler timeouts, SerialExecutor executor) {
        this.executor = executor;
        sender = new DomainMessageSender(connection);
        // Created before the managers because they and LobbyClient all take it; it refers back to
        // this object for logging and for lobbyClient.
        exceptionHandler = new GuardedExceptionHandler(this);
        lobbyMetaDataClient = new VelveNixManager(sender, exceptionHandler, timeouts, executor);
        gameContainerClient = new GameContainerClusterManager(sender, exceptionHandler, resources, timeouts, executor);
        lobbyClient = new LobbyClient(sender, listener, lobbyMetaDataClient, gameContainerClient, exceptionHandler, resources, timeouts, this.executor);
        messageHandler = new InboundMessageHandler(lobbyClient, gameContainerClient, lobbyMetaDataClient, sender);
        // Incoming connection events are handled on the executor
        connection.attachStream(new DispatchingMessageListener(executor, this));
    }

    public ServerCallback createServerCallback() {
        // Each call returns a new wrapper, so calls made through the returned callback reach
        // lobbyClient only as executor tasks.
        return new DispatchingServerCallback(executor, lobbyClient);
    }

    final Logger2 getLogger() {
        return DependencySingleton.getInstance().resolveFor(this);
    }

    public void onNodeMessage(Node node, InputStream stream) {
        try {
            sender.deserialize(stream).accept(messageHandler);
        } catch (Exception e) {
            getLogger().debug("Failed to handle message: " + e.getMessage(), e);
            exceptionHandler.onException(e);
        }
    }

    public void onNodeUnreachable(Node node) {
        lobbyMetaDataClient.onNodeUnreachable(node);
        gameContainerClient.onNodeUnreachable(node);
        lobbyClient.failRequestsForNode(node);
    }

    public void onEnd() {
        lobbyMetaDataClient.onServiceUnreachable();
        gameContainerClient.onServiceUnreachable();
        lobbyClient.failPendingRequests();
    }

    public void onData(InputStream stream) {}
}
