/*
 * Runs one client's session with a single lobby: VOID until the lobby's node is known, CONNECTING
 * after the connect request goes out, and JOINED when the matching join notification arrives.
 * While joined it sends query and node interest subscriptions to that node and tracks each as a
 * LobbyRequest in pendingRequests by request id, with requestIdByInterest pointing each interest
 * id at its latest request. Incoming interest updates become insert, remove and update lists for
 * that request's listener. Reply and connect timeouts come back through callback tasks on the
 * serial executor, and disconnect tears everything down and tells observers.
 */
package app.async;

import app.delayed.api.DelayedScheduler;
import app.delayed.api.ScheduledToken;
import exception.ExceptionHandler;
import app.executor.SerialExecutor;
import app.lobby.listener.LobbyEventListener;
import app.lobby.listener.LobbyUpdateListener;
import app.lobby2.InterestKey;
import app.lobby2.LobbyErrorCode;
import app.lobby2.LobbyRequests;
import app.lobby2.PropertyId;
import app.velvenix.NodeIdListener;
import app.log.Logger2;
import app.transport.DomainMessageSender;
import app.transport.WireConverter;
import com.melvanix.client.dependencies.DependencySingleton;
import gamecontainer.listener.GameContainerListener;
import protocol.data.GameContainerId;
import protocol.InterestUnsubscribeRequest;
import protocol.LobbyConnectRequest;
import protocol.data.LobbyId;
import protocol.data.LobbyNodeUpdate;
import protocol.data.LobbyProperty;
import protocol.data.ListBlock;
import protocol.NodeInterestRequest;
import protocol.QueryInterestRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LobbyConnection implements
      NodeIdListener,
      LobbyRequests {
   /**
    * Set by onNodeId; every later message goes to this node, and VelveNixManager compares it to
    * find connections on an unreachable node.
    */
   private com.melvanix.gfp.client.Node node;
   /**
    * Interest ids sent in the connect request; the list may be null and may contain nulls, and
    * both are skipped.
    */
   private final List interestIds;
   /**
    * Set to null by disconnect; isJoined then stays false, so later requests and updates are
    * discarded.
    */
   private LobbyEventListener listener;
   private final ExceptionHandler errorHandler;
   /**
    * GameContainerListener observers told on join and on disconnect; addObserver refuses
    * duplicates.
    */
   private final List observers;
   /**
    * Outstanding LobbyRequests keyed by their Integer request id.
    */
   private final Map pendingRequests;
   /**
    * Maps an interest id to the request id of its latest subscription; createRequest replaces an
    * older entry.
    */
   private final Map requestIdByInterest;
   private final DomainMessageSender messageSender;
   /**
    * Source of request ids, starting at 0 and incremented once per request.
    */
   private int requestCounter = 0;
   /**
    * Holds one of VOID, CONNECTING or JOINED.
    */
   private int state;
   private final DelayedScheduler scheduler;
   /**
    * Token of the connect timeout scheduled in onNodeId; it is cancelled on join or on disconnect.
    */
   private ScheduledToken joinTimeout;
   final LobbyKey lobbyKey;
   final SerialExecutor taskExecutor;
   /**
    * Id carried by this connection's connect request; join notifications and failures for other
    * ids are ignored.
    */
   final int connectRequestId;

   public LobbyConnection(
         int connectRequestId,
         DomainMessageSender messageSender,
         LobbyKey lobbyKey,
         List interestIds,
         LobbyEventListener listener,
         ExceptionHandler errorHandler,
         SerialExecutor taskExecutor,
         DelayedScheduler scheduler) {
      this.connectRequestId = connectRequestId;
      this.messageSender = messageSender;
      this.lobbyKey = lobbyKey;
      this.interestIds = interestIds;
      this.listener = listener;
      this.errorHandler = errorHandler;
      this.taskExecutor = taskExecutor;
      this.scheduler = scheduler;
      this.requestIdByInterest = new HashMap();
      this.pendingRequests = new HashMap();
      this.observers = new ArrayList();
      this.state = VOID;
   }

   /**
    * Sends a query interest for the given properties, with each PropertyId value becoming a
    * LobbyId. The call is discarded with a trace log unless the connection is joined.
    */
   public void subscribe(
         int interestId,
         int queryId,
         List properties,
         LobbyUpdateListener listener) {
      if (!isJoined()) {
         logger().trace("Discarding RegisterQueryInterest request, not joined");
      } else {
         List lobbyIds = new ArrayList();
         for (Iterator i = properties.iterator(); i.hasNext();) {
            PropertyId id = (PropertyId) i.next();
            lobbyIds.add(new LobbyId(id.getValue()));
         }
         sendQueryInterest(interestId, queryId, listener, lobbyIds);
      }
   }

   private void sendQueryInterest(
         int interestId,
         int queryId,
         LobbyUpdateListener listener,
         List lobbyIds) {
      LobbyRequest request = createRequest(interestId, listener);
      int requestId = request.getRequestId();
      // The lobby request id comes from the key, which is set at join, so nothing is sent before
      // JOINED.
      QueryInterestRequest msg = new QueryInterestRequest(
            lobbyKey.getRequestId(),
            interestId,
            requestId,
            queryId,
            lobbyIds);
      messageSender.sendToNode(node, msg);
      // If no reply cancels it, QueryInterestCallback fires after 10000 and reports TIMED_OUT for
      // this request id through onInterestFailed.
      request.scheduleTimeout(new QueryInterestCallback(this, requestId), 10000);
   }

   public void subscribeInterest(
         int interestId,
         InterestKey lobby,
         List properties,
         LobbyUpdateListener listener) {
      // A timeout of -1 makes sendNodeInterest send no timeout at all.
      registerNodeInterestWithTimeout(
            interestId,
            lobby,
            properties,
            listener,
            -1);
   }

   /**
    * Registers interest in one lobby at the node, the same way subscribe registers a query, and
    * forwards its own timeout argument.
    */
   public void registerNodeInterestWithTimeout(
         int interestId,
         InterestKey lobby,
         List properties,
         LobbyUpdateListener listener,
         long timeout) {
      if (!isJoined()) {
         logger().trace("Discarding RegisterInterestAtNode request, not joined");
      } else {
         List lobbyIds = new ArrayList();
         for (Iterator i = properties.iterator(); i.hasNext();) {
            PropertyId id = (PropertyId) i.next();
            lobbyIds.add(new LobbyId(id.getValue()));
         }
         sendNodeInterest(interestId, lobby, listener, lobbyIds, timeout);
      }
   }

   private void sendNodeInterest(
         int interestId,
         InterestKey lobby,
         LobbyUpdateListener listener,
         List lobbyIds,
         long timeout) {
      LobbyRequest request = createRequest(interestId, listener);
      int requestId = request.getRequestId();
      // Only a positive timeout is sent, boxed as a Long. Zero or a negative value sends null, for
      // example the -1 from subscribeInterest.
      NodeInterestRequest msg = new NodeInterestRequest(
            lobbyKey.getRequestId(),
            interestId,
            requestId,
            timeout > 0 ? new Long(timeout) : null,
            WireConverter.toLobbyNodeId(lobby),
            lobbyIds);
      messageSender.sendToNode(node, msg);
      // This 10000 is the reply timeout and is separate from the timeout carried in the message.
      request.scheduleTimeout(new NodeInterestCallback(this, requestId), 10000);
   }

   /**
    * Drops the interest's current request, cancels its timeout and tells the node. If the request
    * already failed or timed out and so left pendingRequests, no unsubscribe message is sent.
    */
   public void unsubscribe(int interestId) {
      if (!isJoined()) {
         logger().trace("Discarding DeregisterInterest request, not joined");
      } else {
         Integer requestId = (Integer) requestIdByInterest
               .remove(new Integer(interestId));
         if (requestId != null) {
            LobbyRequest request = (LobbyRequest) pendingRequests.remove(
                  requestId);
            if (request != null) {
               request.cancelTimeout();
               InterestUnsubscribeRequest msg = new InterestUnsubscribeRequest(
                     lobbyKey.getRequestId(),
                     interestId);
               messageSender.sendToNode(node, msg);
            }
         }
      }
   }

   /**
    * Folds the update list, in order, into three collections and hands them to the request's
    * listener once. Example: ADD 7 then REMOVE 7 leaves only 7 in the removed list, while REMOVE 7
    * then ADD 7 leaves only 7 in the inserted list.
    */
   public void onInterestUpdate(int interestId, ListBlock update) {
      if (!isJoined()) {
         logger().trace("Discarding InterestUpdate message, not joined");
      } else {
         // The linked maps keep the order in which lobbies first appeared; putting an existing
         // lobby again replaces its value but keeps its position.
         Map insertMap = new LinkedHashMap();
         List removeList = new ArrayList();
         Map updateMap = new LinkedHashMap();
         // The pending request is looked up by the id passed in; if none is found, the whole
         // update is dropped without logging.
         LobbyRequest request = (LobbyRequest) pendingRequests.get(
               new Integer(interestId));
         if (request != null) {
            // Any update counts as the reply, so the reply timeout is cancelled, but the request
            // stays pending for later updates.
            request.cancelTimeout();
            List updateList = update.getUpdates();
            for (Iterator i = updateList.iterator(); i.hasNext();) {
               LobbyNodeUpdate lobbyUpdate = (LobbyNodeUpdate) i.next();
               switch (lobbyUpdate.getUpdateType()) {
                  case ADD :
                  case SNAPSHOT :
                     // ADD and SNAPSHOT both replace any earlier insert for the lobby with a fresh
                     // map holding just these properties.
                     InterestMap interest = new InterestMap(
                           new InterestId(
                                 lobbyUpdate.getNodeId().getValue()),
                           null);
                     List propList = lobbyUpdate.getNodes();
                     for (Iterator j = propList.iterator(); j.hasNext();) {
                        LobbyProperty prop = (LobbyProperty) j.next();
                        interest.putProperty((int) prop
                              .getLobbyId()
                              .getValue(), prop);
                     }
                     insertMap.put(interest.getLobby(), interest);

                     // A lobby added again in this update is no longer reported as removed.
                     int interestIndex = removeList.lastIndexOf(
                           interest.getLobby());
                     if (interestIndex >= 0) {
                        removeList.remove(interestIndex);
                     }

                     break;
                  case REMOVE :
                     InterestId lobby = new InterestId(
                           lobbyUpdate.getNodeId().getValue());
                     // A removal also cancels any insert or property update collected earlier in
                     // this same list for that lobby.
                     removeList.add(lobby);
                     insertMap.remove(lobby);
                     updateMap.remove(lobby);
                     break;
                  case UPDATE :
                     InterestId ucLobby = new InterestId(
                           lobbyUpdate.getNodeId().getValue());
                     // Several UPDATE entries for one lobby merge into one InterestMap, and later
                     // values for a property id overwrite earlier ones.
                     InterestMap propUpdate = (InterestMap) updateMap
                           .get(ucLobby);
                     if (propUpdate == null) {
                        propUpdate = new InterestMap(ucLobby, null);
                        updateMap.put(ucLobby, propUpdate);
                     }

                     List updProps = lobbyUpdate.getNodes();
                     for (Iterator k = updProps.iterator(); k.hasNext();) {
                        LobbyProperty prop = (LobbyProperty) k.next();
                        propUpdate.putProperty((int) prop.getLobbyId()
                              .getValue(), prop);
                     }
                     break;
               }
            }
            // Listener exceptions go to the error handler instead of propagating out of this
            // method.
            try {
               request.notifyInterestUpdate(
                     new ArrayList(insertMap.values()),
                     removeList,
                     new ArrayList(updateMap.values()));
            } catch (RuntimeException e) {
               errorHandler.onException(e);
            }
         }
      }
   }

   /**
    * Both interest timeout tasks also call this, passing their request id. The pending request is
    * removed, so a second failure or a late timeout for it only logs at debug.
    */
   public void onInterestFailed(
         int interestId,
         LobbyErrorCode errorCode) {
      if (!isJoined()) {
         logger().trace("Discarding RegisterInterestFailed message, not joined");
      } else {
         LobbyRequest request = (LobbyRequest) pendingRequests.remove(
               new Integer(interestId));
         if (request == null) {
            logger().debug("Got interest registration failed for timed out or removed request. Lobby: "
                              + lobbyKey.getName()
                              + " InternalInterestId: "
                              + interestId + " Reason: " + errorCode);
         } else {
            logger().debug("Interest registration failed. Lobby: "
                              + lobbyKey.getName() + " InternalInterestId: "
                              + interestId + " Reason: " + errorCode);
            request.cancelTimeout();
            // The interest mapping is removed only while it still points at this id. If a newer
            // subscription replaced it, for example interest 5 now mapped to request 9 while
            // request 4 fails, the mapping stays.
            Integer storedRequestId = (Integer) requestIdByInterest
                  .get(new Integer(request.getInterestId()));
            if (storedRequestId != null
                  && storedRequestId.intValue() == interestId) {
               requestIdByInterest.remove(new Integer(request.getInterestId()));
            }
            try {
               request.notifyFailure(errorCode);
            } catch (RuntimeException e) {
               errorHandler.onException(e);
            }
         }
      }
   }

   /**
    * Completes the join only in CONNECTING and only for this connection's connect id.
    */
   public void onJoinNotification(int connReqId, int lobbyRequestId) {
      if (state == CONNECTING && connectRequestId == connReqId) {
         state = JOINED;
         if (joinTimeout != null) {
            scheduler.cancel(joinTimeout);
            joinTimeout = null;
         }
         // The key's request id must be set before the observers run, because
         // VelveNixManager.onCreated files this connection under it.
         lobbyKey.setRequestId(new Integer(lobbyRequestId));
         for (Iterator i = observers.iterator(); i.hasNext();) {
            GameContainerListener observer = (GameContainerListener) i.next();
            observer.onCreated(lobbyKey);
         }
         try {
            // The listener is handed a DispatchingListener built on the executor and this
            // connection.
            listener.handleRequest(new DispatchingListener(taskExecutor, this));
         } catch (RuntimeException e) {
            errorHandler.onException(e);
         }
      } else {
         logger().debug("Got join notification in wrong state (" + state
               + ") or with unknown requestId. Discarding...");
      }
   }

   /**
    * Acts only for this connection's id and only before it has joined. It calls the listener's
    * handleError, then disconnects with notify, so onStop follows.
    */
   public void onJoinFailed(int requestId, LobbyErrorCode errorCode) {
      if (!(connectRequestId == requestId)
            || !(state == VOID || state == CONNECTING)) {
         logger().debug("Got join failed notification in wrong state (" + state
               + ") or with unknown requestId. Discarding...");
      } else {
         logger().debug("Unable to connect to lobby. Lobby: " + lobbyKey.getName() + " Reason: " + errorCode);
         if (listener != null) {
            try {
               listener.handleError(errorCode);
            } catch (RuntimeException e) {
               errorHandler.onException(e);
            }
         }
         disconnect(true);
      }
   }

   /**
    * Cancels the connect timeout, tells observers of disposal, cancels every pending reply timeout
    * and clears the request maps, then calls onStop when notify is true. The listener is nulled in
    * finally even if onStop throws, which leaves isJoined false for good.
    */
   public void disconnect(boolean notify) {
      if (joinTimeout != null) {
         scheduler.cancel(joinTimeout);
      }
      // Observers are told before the list is cleared; VelveNixManager uses onDisposed to remove
      // this connection from its maps.
      for (Iterator i = observers.iterator(); i.hasNext();) {
         GameContainerListener observer = (GameContainerListener) i.next();
         observer.onDisposed(lobbyKey);
      }
      observers.clear();
      for (Iterator k = pendingRequests.values().iterator(); k.hasNext();) {
         LobbyRequest request = (LobbyRequest) k.next();
         request.cancelTimeout();
      }
      pendingRequests.clear();
      requestIdByInterest.clear();
      try {
         if (listener != null && notify) {
            listener.onStop();
         }
      } catch (RuntimeException e) {
         errorHandler.onException(e);
      } finally {
         listener = null;
      }
   }

   public void addObserver(GameContainerListener observer) {
      if (!observers.contains(observer)) {
         observers.add(observer);
      }
   }

   public void removeObserver(GameContainerListener observer) {
      observers.remove(observer);
   }

   /**
    * Registers a new request for the interest, replacing any earlier one. Example: with interest 5
    * mapped to request 3 and requestCounter at 4, request 3's timeout is cancelled and it leaves
    * pendingRequests, then 5 maps to 4 and the counter becomes 5.
    */
   private LobbyRequest createRequest(
         int interestId,
         LobbyUpdateListener handler) {
      Integer oldRequestId = (Integer) requestIdByInterest.get(new Integer(
            interestId));
      if (oldRequestId != null) {
         LobbyRequest oldRequest = (LobbyRequest) pendingRequests.remove(
               oldRequestId);
         if (oldRequest != null) {
            oldRequest.cancelTimeout();
         }
      }
      int requestId = requestCounter++;
      requestIdByInterest.put(new Integer(interestId), new Integer(requestId));
      LobbyRequest request = new LobbyRequest(
            interestId,
            requestId,
            handler,
            scheduler);
      pendingRequests.put(new Integer(requestId), request);
      return request;
   }

   /**
    * True only in JOINED with a listener; after disconnect the listener is null, so a JOINED state
    * alone does not count.
    */
   private boolean isJoined() {
      if (listener == null || state != JOINED) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Resolves the logger through the dependency singleton on each call; the timeout tasks use it
    * too.
    */
   final Logger2 logger() {
      return DependencySingleton.getInstance().resolveFor(this);
   }

   /**
    * Handles the node location result. Only in VOID does it store the node, move to CONNECTING,
    * send the connect request and start the connect timeout; later calls are logged and dropped.
    */
   public void onNodeId(String lobbyName, com.melvanix.gfp.client.Node node) {
      if (state == VOID) {
         this.node = node;
         state = CONNECTING;
         List containerIds = new ArrayList();
         // A null list and null entries are skipped, so interest ids [3, null, 8] send containers
         // 3 and 8.
         if (interestIds != null) {
            for (Iterator i = interestIds.iterator(); i.hasNext();) {
               Integer interestId = (Integer) i.next();
               if (interestId != null) {
                  containerIds.add(new GameContainerId(interestId.intValue()));
               }
            }
         }
         LobbyConnectRequest msg = new LobbyConnectRequest(
               lobbyKey.getName(),
               containerIds,
               connectRequestId);
         messageSender.sendToNode(node, msg);
         // If onJoinNotification does not cancel it first, ConnectLobbyCallback fires after 10000
         // and fails the join with TIMED_OUT.
         joinTimeout = scheduler.schedule(
               new ConnectLobbyCallback(this, node),
               10000);
      } else {
         logger().debug("Got lobby location notification in wrong state ("
               + state + "). Discarding...");
      }
   }

   /**
    * A failed node lookup only matters before connecting. It is passed to onJoinFailed with this
    * connection's own id, so that method's id check passes.
    */
   public void onNodeIdFailed(
         String lobbyName,
         LobbyErrorCode errorCode) {
      if (state == VOID) {
         logger().debug("Lobby location for connect request failed. Lobby: "
                           + lobbyName + " Reason: " + errorCode);
         onJoinFailed(connectRequestId, errorCode);
      } else {
         logger().debug("Got lobby location failed notification in wrong state ("
               + state + "). Discarding...");
      }
   }

   public com.melvanix.gfp.client.Node getNode() {
      return node;
   }

   /**
    * VelveNixManager calls this when a node or the service is unreachable. A joined connection
    * gets onStart and is then disconnected with notify. Otherwise the join fails with
    * CONNECTION_FAILED, which onJoinFailed ignores unless the connection is still VOID or
    * CONNECTING.
    */
   public void connect() {
      if (isJoined()) {
         try {
            listener.onStart();
         } catch (RuntimeException e) {
            errorHandler.onException(e);
         }
         disconnect(true);
      } else {
         onJoinFailed(
               connectRequestId,
               LobbyErrorCode.CONNECTION_FAILED);
      }
   }

   /**
    * Connection states: VOID before the node is known, CONNECTING after the connect request is
    * sent, and JOINED after the join notification.
    */
   private static final int VOID = 0;
   private static final int CONNECTING = 1;
   private static final int JOINED = 2;
}
