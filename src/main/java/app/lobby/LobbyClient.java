/*
 * Tracks outstanding container info and lobby metadata requests and delivers their outcomes to
 * lobbyListener. onTimeout and onEndpoint start a request only if none is pending for the same
 * key; they store a PendingRequest with a fresh id and hand a callback to the matching manager.
 * The response and failure methods accept an outcome only when the stored id matches, then remove
 * the entry, cancel its timeout and notify the listener. Listener exceptions go to errorHandler,
 * and onException resets the client, after which a no-op listener absorbs further events.
 */
package app.lobby;

import app.delayed.api.DelayedScheduler;
import app.executor.SerialExecutor;
import exception.ExceptionHandler;
import app.lifecycle.ConnectionStateListener;
import app.listener.ConnectionListener;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;
import app.lobby.listener.LobbyEventListener;
import app.velvenix.VelveNixManager;
import app.log.Logger2;
import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.model.ServerCallback;
import app.model.ServerInfo;
import app.transport.DomainMessageSender;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Node;
import gamecontainer.cluster.GameContainerClusterManager;
import gamecontainer.cluster.ContainerId;
import protocol.data.ValueNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LobbyClient implements ServerCallback {
    /**
     * Not final because reset swaps in a NullLobbyListener.
     */
    private ConnectionListener lobbyListener;
    final DomainMessageSender connection;
    private final GameContainerClusterManager gameContainerClient;
    private final VelveNixManager lobbyMetaDataClient;
    private final ExceptionHandler errorHandler;
    private final ConnectionStateListener resources;
    /**
     * Shared source of ids for both request maps and onDisconnect. It is incremented after use, so
     * the first id is 0, and it wraps to a negative value after Integer.MAX_VALUE.
     */
    private int requestCounter;
    /**
     * ContainerId to PendingRequest, with at most one entry per container.
     */
    private final Map pendingGameContainerRequests;
    /**
     * Endpoint to PendingRequest, with at most one entry per endpoint as judged by Endpoint's
     * equals and hashCode.
     */
    private final Map pendingLobbyRequests;
    final DelayedScheduler timeouts;
    /**
     * Package-private: timeout receivers submit their tasks here, and ConnectTask clears it.
     */
    final SerialExecutor dispatcher;


    public LobbyClient(DomainMessageSender connection, ConnectionListener lobbyListener, VelveNixManager lobbyMetaDataClient, GameContainerClusterManager gameContainerClient, ExceptionHandler errorHandler, ConnectionStateListener resources, DelayedScheduler timeouts, SerialExecutor dispatcher) {
        this.connection = connection;
        this.lobbyListener = lobbyListener;
        this.resources = resources;
        this.lobbyMetaDataClient = lobbyMetaDataClient;
        this.gameContainerClient = gameContainerClient;
        this.errorHandler = errorHandler;
        this.timeouts = timeouts;
        this.dispatcher = dispatcher;
        this.pendingGameContainerRequests = new HashMap();
        this.pendingLobbyRequests = new HashMap();
    }

    public void onDisconnect() {
        // Draws the next value from the same counter the request maps use.
        ValueNotification disconnect = new ValueNotification(requestCounter++);
        connection.send(disconnect);
    }

    public void onLobbyJoin(String name, List nodeIds, LobbyEventListener listener) {
        this.lobbyMetaDataClient.joinLobby(name, nodeIds, listener);
    }

    public void onLobbyInfo(long identifier, GameListener listener) {
        // Narrows the identifier to int for the ContainerId; a value above Integer.MAX_VALUE keeps
        // only its low 32 bits, e.g. 4294967298 becomes 2.
        this.gameContainerClient.join(new ContainerId((int) identifier), listener);
    }

    public void onEndpoint(Endpoint endpoint) {
        // A duplicate request for an endpoint that is already pending is dropped, not queued, so
        // the listener sees only the first request's outcome.
        if (pendingLobbyRequests.containsKey(endpoint)) {
            getLogger().debug("Ignoring request. Already has a pending metadata request for " + endpoint.getLobbyName() + " " + endpoint.getKey());
        } else {
            final int rid = requestCounter++;
            final PendingRequest request = new PendingRequest(rid);
            // The entry is stored before requestNodeId runs, so a callback that fires at once
            // still finds it.
            this.pendingLobbyRequests.put(endpoint, request);
            LobbyMetaDataCallback task = new LobbyMetaDataCallback(this, endpoint, rid, request);
            this.lobbyMetaDataClient.requestNodeId(endpoint.getLobbyName(), task);
        }
    }

    public void onTimeout(long identifier) {
        ContainerId gcId = new ContainerId((int) identifier);
        // Same deduplication as onEndpoint, keyed by the narrowed id, so identifiers that differ
        // only above the low 32 bits count as duplicates.
        if (pendingGameContainerRequests.containsKey(gcId)) {
            getLogger().debug("Ignoring request. Already has a pending gamecontainer request for " + identifier);
        } else {
            final int rid = requestCounter++;
            final PendingRequest request = new PendingRequest(rid);
            this.pendingGameContainerRequests.put(gcId, request);
            GameContainerInfoCallback task = new GameContainerInfoCallback(this, rid, gcId, request);
            this.gameContainerClient.requestNode(gcId, task);
        }
    }

    public void onJoinedGameContainersInfo(int requestId, List gameContainerInfos) {
        // Empty input and input whose containers are all joined both end with a trace only, so
        // onServerList never receives an empty list.
        if(!gameContainerInfos.isEmpty()) {
            // Only forward containers that are not joined yet
            List filtered = new ArrayList();
            for(Iterator i = gameContainerInfos.iterator(); i.hasNext();) {
                ServerInfo gcInfo = (ServerInfo) i.next();
                // The container id is taken from getId and narrowed to int, the same way
                // onTimeout builds its key.
                ContainerId gcId = new ContainerId((int) gcInfo.getId());
                if(!gameContainerClient.hasContainer(gcId)) {
                    filtered.add(gcInfo);
                }
            }
            if(!filtered.isEmpty()) {
                try {
                    lobbyListener.onServerList(filtered);
                } catch (RuntimeException e) {
                    errorHandler.onException(e);
                }
            } else {
                getLogger().trace("Already joined to GameContainers. Does not forward joinedGameContainersInfoResponse");
            }

        } else {
            getLogger().trace("Not joined to any GameContainers. Does not forward joinedGameContainersInfoResponse");
        }

    }

    public void forwardServerInfo(ServerInfo serverInfo) {
        try {
            lobbyListener.onServerInfo(serverInfo);
        } catch (RuntimeException e) {
            errorHandler.onException(e);
        }
    }

    public void onGameContainerInfoResponse(int requestId, ContainerId gcId, byte[] gcData) {
        PendingRequest pendingRequest = (PendingRequest) pendingGameContainerRequests.get(gcId);
        // The id check rejects late replies. If request 3 for container 7 timed out and was
        // replaced by request 5, a reply carrying 3 finds id 5 and is only logged.
        if (pendingRequest != null && pendingRequest.requestId == requestId) {
            // Removed first, so a second reply or a timeout for the same id afterwards finds no
            // entry and only logs.
            pendingGameContainerRequests.remove(gcId);
            // Null until the locate callback has run setPending.
            if (pendingRequest.timeoutHandle != null) {
                timeouts.cancel(pendingRequest.timeoutHandle);
            }
            try {
                lobbyListener.onMessage(gcId.getValue(), gcData);
            } catch (RuntimeException e) {
                errorHandler.onException(e);
            }
        } else {
            getLogger().debug("Received gameContainerInfo to non existing request. Gamecontainer: " + gcId);
        }
    }

    public void onGameContainerInfoFailed(int requestId, ContainerId gcId, ContainerError error) {
        PendingRequest pendingRequest = (PendingRequest) this.pendingGameContainerRequests.get(gcId);
        if (pendingRequest != null && pendingRequest.requestId == requestId) {
            this.pendingGameContainerRequests.remove(gcId);
            // A locate failure arrives here before any timeout was scheduled, so the handle is
            // still null in that case.
            if (pendingRequest.timeoutHandle != null) {
                timeouts.cancel(pendingRequest.timeoutHandle);
            }
            try {
                lobbyListener.onContainerError(gcId.getValue(), error);
            } catch (RuntimeException e) {
                errorHandler.onException(e);
            }
        } else {
            getLogger().debug("Received gameContainerInfoFailed to non existing request. Gamecontainer: " + gcId + " Reason: " + error);
        }
    }

    public void onLobbyMetaDataResponse(int requestId, Endpoint endpoint, byte[] metaData) {
        PendingRequest pendingRequest = (PendingRequest) pendingLobbyRequests.get(endpoint);
        // Same id matching and cleanup as for container replies, keyed by endpoint.
        if (pendingRequest != null && pendingRequest.requestId == requestId) {
            pendingLobbyRequests.remove(endpoint);
            if (pendingRequest.timeoutHandle != null) {
                timeouts.cancel(pendingRequest.timeoutHandle);
            }
            try {
                lobbyListener.onData(endpoint, metaData);
            } catch (RuntimeException e) {
                errorHandler.onException(e);
            }
        } else {
            getLogger().debug("Received lobbyMetaData to non existing request. Lobby: " + endpoint.getLobbyName() + " Identifier: " + endpoint.getKey());
        }
    }

    public void onLobbyMetaDataFailed(int requestId, Endpoint endpoint, LobbyError error) {
        PendingRequest pendingRequest = (PendingRequest) pendingLobbyRequests.get(endpoint);
        // failPendingRequests and failRequestsForNode call this with each entry's own id, so the
        // check passes for entries still present.
        if (pendingRequest != null && pendingRequest.requestId == requestId) {
            pendingLobbyRequests.remove(endpoint);
            if (pendingRequest.timeoutHandle != null) {
                timeouts.cancel(pendingRequest.timeoutHandle);
            }
            try {
                lobbyListener.onFailure(endpoint, error);
            } catch (RuntimeException e) {
                errorHandler.onException(e);
            }
        } else {
            getLogger().debug("Received lobbyMetaDataFailed to non existing request. Lobby: " + endpoint.getLobbyName() + " Identifier: " + endpoint.getKey() + " Reason: " + error);
        }
    }


    public void reset() {
        resources.onConnect();
        // Any listener call made after this point, including during the shutdowns below, goes to
        // the no-op listener.
        lobbyListener = new NullLobbyListener();

        this.gameContainerClient.shutdown();
        this.lobbyMetaDataClient.close(false);
        connect();
    }

    /**
     * Shuts the timeout scheduler down before submitting ConnectTask, which clears the dispatcher
     * when it runs.
     */
    public void connect() {
        timeouts.shutdown();
        dispatcher.submit(new ConnectTask(this));
    }

    /**
     * Any RuntimeException from the listener is swallowed here rather than sent to errorHandler,
     * which in this stack calls back into this method. The client is then reset.
     */
    public void onException(Exception e) {
        getLogger().info(e.toString(), e);
        try {
            lobbyListener.onError(e);
        } catch (RuntimeException ignored) {
        }
        reset();
    }

    /**
     * Resolved on every call rather than cached.
     */
    final Logger2 getLogger(){
    	return DependencySingleton.getInstance().resolveFor(this);
    }

    public void forwardStatus(ConnectionMessage event) {
        try {
            lobbyListener.onStatus(event);
        } catch (RuntimeException e) {
            errorHandler.onException(e);
        }
    }

    /**
     * Iterates copies of both maps because each failure call removes its entry from the live map,
     * and a HashMap iterator would then throw ConcurrentModificationException. Every entry fails
     * with CONNECT_FAILED, container requests first.
     */
    public void failPendingRequests() {
        Map localGameReq = new HashMap(pendingGameContainerRequests);
        Iterator it = localGameReq.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            this.onGameContainerInfoFailed(((PendingRequest) pairs.getValue()).requestId, (ContainerId) pairs.getKey(), ContainerError.CONNECT_FAILED);
        }
        Map localLobbyReq = new HashMap(pendingLobbyRequests);
        it = localLobbyReq.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            this.onLobbyMetaDataFailed(((PendingRequest) pairs.getValue()).requestId, (Endpoint) pairs.getKey(), LobbyError.CONNECT_FAILED);
        }
    }

    /**
     * Like failPendingRequests, but only for entries whose recorded node equals node. Entries
     * still waiting for their locate callback have a null node and are kept.
     */
    public void failRequestsForNode(Node node) {
        Map localGameReq = new HashMap(pendingGameContainerRequests);
        Iterator it = localGameReq.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            // Called as node.equals so that a null recorded node gives false instead of an
            // exception.
            if(node.equals(((PendingRequest) pairs.getValue()).node)){
                this.onGameContainerInfoFailed(((PendingRequest) pairs.getValue()).requestId, (ContainerId) pairs.getKey(), ContainerError.CONNECT_FAILED);
            }
        }
        Map localLobbyReq = new HashMap(pendingLobbyRequests);
        it = localLobbyReq.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            if(node.equals(((PendingRequest) pairs.getValue()).node)){
                this.onLobbyMetaDataFailed(((PendingRequest) pairs.getValue()).requestId, (Endpoint) pairs.getKey(), LobbyError.CONNECT_FAILED);
            }
        }
    }
}
