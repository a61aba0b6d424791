/*
 * Owns a client's lobby connections, keyed by lobby name and, once joined, by the server's lobby
 * request id, and resolves which node hosts a lobby. joinLobby creates a LobbyConnection,
 * registers this manager as its observer and starts a node lookup. The lookup's response or
 * failure goes out to every listener of that lookup, and the connection's onCreated and onDisposed
 * calls keep the two maps in step. Losing a node or the whole service restarts the affected
 * connections through connect, and close cancels lookups and disconnects everything.
 */
package app.velvenix;

import app.async.LobbyConnection;
import app.async.LobbyKey;
import app.delayed.api.DelayedScheduler;
import app.delayed.api.ScheduledToken;
import exception.ExceptionHandler;
import app.executor.SerialExecutor;
import app.lobby.listener.LobbyEventListener;
import app.lobby2.LobbyErrorCode;
import app.log.Logger2;
import app.transport.DomainMessageSender;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Node;
import gamecontainer.listener.GameContainerException;
import gamecontainer.listener.GameContainerListener;
import protocol.VelveNixNodeIdRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VelveNixManager implements GameContainerListener {
   private final DomainMessageSender messageSender;
   /**
    * Filled only by onCreated, after the join notification sets the key's request id.
    */
   private final Map lobbiesByRequestId;
   /**
    * Holds one connection per lobby name, from joinLobby until that connection is disposed.
    */
   private final Map lobbiesByName;
   /**
    * Lookups in flight, keyed by lobby name, with at most one per name.
    */
   private final Map pendingNodeRequests;
   private final ExceptionHandler errorHandler;
   /**
    * Shared counter for connect request ids and lookup request ids, so the two kinds do not
    * overlap. Example: the first joinLobby uses 0 for the connection and 1 for its lookup.
    */
   private int nextRequestId = 0;
   SerialExecutor taskExecutor;
   private DelayedScheduler scheduler;

   public VelveNixManager(
         DomainMessageSender messageSender,
         ExceptionHandler errorHandler,
         DelayedScheduler scheduler,
         SerialExecutor taskExecutor) {
      this.messageSender = messageSender;
      this.errorHandler = errorHandler;
      this.scheduler = scheduler;
      this.taskExecutor = taskExecutor;
      lobbiesByRequestId = new HashMap();
      lobbiesByName = new HashMap();
      pendingNodeRequests = new HashMap();
   }

   /**
    * Called from LobbyConnection.onJoinNotification; the connection is found by name and filed
    * under the request id just set on the key.
    */
   public void onCreated(Object resource) {
      LobbyKey key = (LobbyKey) resource;
      LobbyConnection lobby = (LobbyConnection) lobbiesByName.get(key.getName());
      lobbiesByRequestId.put(key.getRequestId(), lobby);
   }

   /**
    * A connection that never joined has a null request id, so only its name entry is removed.
    */
   public void onDisposed(Object resource) {
      LobbyKey key = (LobbyKey) resource;
      lobbiesByName.remove(key.getName());
      if (key.getRequestId() != null) {
         lobbiesByRequestId.remove(key.getRequestId());
      }
   }

   public void joinLobby(
         String lobbyName,
         List interestIds,
         LobbyEventListener listener) {
      // A second join for a name that still has a connection fails at once with
      // CLIENT_ALREADY_JOINED and creates nothing.
      if (lobbiesByName.containsKey(lobbyName)) {
         listener.handleError(LobbyErrorCode.CLIENT_ALREADY_JOINED);
      } else {
         LobbyKey lobbyKey = new LobbyKey(lobbyName);
         LobbyConnection conn = new LobbyConnection(
               nextRequestId++,
               messageSender,
               lobbyKey,
               interestIds,
               listener,
               errorHandler,
               taskExecutor,
               scheduler);
         conn.addObserver(this);
         lobbiesByName.put(lobbyName, conn);
         // The connection itself is the lookup's listener, so the node answer arrives at its
         // onNodeId.
         requestNodeId(lobbyName, conn);
      }
   }

   /**
    * Joins the existing lookup for the name when one is pending, so two callers for one lobby
    * share a single request and timeout. Otherwise it sends a new request and schedules its 10000
    * timeout.
    */
   public void requestNodeId(String lobbyName, NodeIdListener listener) {
      PendingNodeRequest pendingRequest = (PendingNodeRequest) pendingNodeRequests
            .get(lobbyName);
      if (pendingRequest == null) {
         int requestId = nextRequestId++;
         VelveNixNodeIdRequest message = new VelveNixNodeIdRequest(
               lobbyName,
               requestId);
         messageSender.send(message);
         ScheduledToken timeoutHandle = scheduler.schedule(
               new ClusterLobbyRequest(this, lobbyName, requestId),
               10000);
         pendingRequest = new PendingNodeRequest(requestId, timeoutHandle);
         pendingNodeRequests.put(lobbyName, pendingRequest);
      }
      pendingRequest.addListener(listener);
   }

   public LobbyConnection getLobby(String lobbyName)
         throws GameContainerException {
      LobbyConnection conn = (LobbyConnection) lobbiesByName.get(lobbyName);
      if (conn != null) {
         return conn;
      } else {
         throw new GameContainerException(lobbyName);
      }
   }

   /**
    * The id is the request id the server gave at join.
    */
   public LobbyConnection getLobbyByRequestId(Object resourceId)
         throws GameContainerException {
      LobbyConnection conn = (LobbyConnection) lobbiesByRequestId.get(resourceId);
      if (conn != null) {
         return conn;
      } else {
         throw new GameContainerException(resourceId);
      }
   }

   /**
    * Cancels every lookup timeout without telling its listeners, then disconnects every
    * connection.
    */
   public void close(boolean notify) {
      Collection pendingValues = pendingNodeRequests.values();
      for (Iterator i = pendingValues.iterator(); i.hasNext();) {
         PendingNodeRequest pending = (PendingNodeRequest) i.next();
         scheduler.cancel(pending.timeoutHandle);
      }
      pendingNodeRequests.clear();
      Collection values = lobbiesByName.values();
      for (Iterator i = values.iterator(); i.hasNext();) {
         LobbyConnection conn = (LobbyConnection) i.next();
         // Removing this observer first keeps onDisposed from changing lobbiesByName while it is
         // being iterated.
         conn.removeObserver(this);
         conn.disconnect(notify);
      }
      lobbiesByName.clear();
      lobbiesByRequestId.clear();
   }

   /**
    * Only a response that matches the pending lookup's request id is accepted; a stale response
    * for an older lookup of the same name is logged and ignored.
    */
   public void onNodeIdResponse(
         int requestId,
         String lobbyName,
         Node node) {
      logger().debug("Got nodeId " + node + " for lobby " + lobbyName);
      PendingNodeRequest pending = (PendingNodeRequest) pendingNodeRequests
            .get(lobbyName);
      if (pending != null && pending.requestId == requestId) {
         // The lookup is removed and its timeout cancelled before the listeners run, so a timeout
         // that fires later finds nothing and is ignored.
         pendingNodeRequests.remove(lobbyName);
         scheduler.cancel(pending.timeoutHandle);
         Iterator i = pending.listeners.iterator();
         while (i.hasNext()) {
            NodeIdListener listener = (NodeIdListener) i.next();
            listener.onNodeId(lobbyName, node);
         }
      } else {
         logger().debug("Ignoring VelveNixNodeIdResponse. No pending requests for lobby "
                           + lobbyName);
      }
   }

   /**
    * Matches the request id the same way as onNodeIdResponse, but listeners get onNodeIdFailed;
    * ClusterLobbyTimeoutTask also reports TIMED_OUT here.
    */
   public void onNodeIdFailure(
         int requestId,
         String lobbyName,
         LobbyErrorCode errorCode) {
      logger().debug("NodeId for lobby " + lobbyName + " not found. Reason: "
                        + errorCode);
      PendingNodeRequest pending = (PendingNodeRequest) pendingNodeRequests
            .get(lobbyName);
      if (pending != null && pending.requestId == requestId) {
         pendingNodeRequests.remove(lobbyName);
         scheduler.cancel(pending.timeoutHandle);
         Iterator i = pending.listeners.iterator();
         while (i.hasNext()) {
            NodeIdListener listener = (NodeIdListener) i.next();
            listener.onNodeIdFailed(lobbyName, errorCode);
         }
      } else {
         logger().debug("Ignoring VelveNixNodeIdResponse. No pending requests for lobby "
                           + lobbyName);
      }
   }

   /**
    * Runs connect on each connection whose node equals the unreachable one; a joined connection is
    * stopped and disconnected, and the others fail their join.
    */
   public void onNodeUnreachable(Node node) {
      if (logger().isEnabled()) {
         logger().trace("Node unreachable: " + node);
      }
      // Iterates a copy because connect ends in disconnect, whose onDisposed removes entries from
      // lobbiesByName.
      Collection lobbies = new ArrayList(lobbiesByName.values());
      for (Iterator i = lobbies.iterator(); i.hasNext();) {
         LobbyConnection conn = (LobbyConnection) i.next();
         if (conn.getNode() != null && conn.getNode().equals(node)) {
            conn.connect();
         }
      }
   }

   public void onServiceUnreachable() {
      if (logger().isEnabled()) {
         logger().trace("Service unreachable");
      }
      // The pending map is cleared first, then every waiting listener is failed with CONNECTION_FAILED.
      Set entries = new HashMap(pendingNodeRequests).entrySet();
      pendingNodeRequests.clear();
      for (Iterator i = entries.iterator(); i.hasNext();) {
         Map.Entry entry = (Map.Entry) i.next();
         scheduler
               .cancel(((PendingNodeRequest) entry.getValue()).timeoutHandle);
         Iterator j = ((PendingNodeRequest) entry.getValue()).listeners
               .iterator();
         while (j.hasNext()) {
            NodeIdListener listener = (NodeIdListener) j.next();
            listener.onNodeIdFailed(
                  (String) entry.getKey(),
                  LobbyErrorCode.CONNECTION_FAILED);
         }
      }
      // Every connection still present goes through connect, whatever its node, again over a copy
      // because disposal edits the map.
      Collection lobbies = new ArrayList(lobbiesByName.values());
      for (Iterator i = lobbies.iterator(); i.hasNext();) {
         LobbyConnection conn = (LobbyConnection) i.next();
         conn.connect();
      }
   }

   /**
    * Resolved through the dependency singleton on each call; ClusterLobbyTimeoutTask uses it too.
    */
   final Logger2 logger() {
      return DependencySingleton.getInstance().resolveFor(this);
   }
}
