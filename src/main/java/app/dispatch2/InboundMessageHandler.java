/*
 * Routes decoded inbound protocol messages to the lobby client, the game container cluster
 * manager, the lobby manager, or a single lobby or game container connection. A BinaryMessage is
 * gunzipped and decoded through the DomainMessageSender, and the decoded message is fed back into
 * this same visitor, so its own visit method handles it. Failure handlers turn a protocol reason
 * enum into an app-level error code before calling back. Handlers that look up a lobby or
 * container catch GameContainerException; most then only trace, and the system-message handler
 * drops the message without logging. The only mutable state is the short list of recent system
 * message ids.
 */
package app.dispatch2;

import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Node;

import app.async.LobbyConnection;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.lobby.LobbyClient;
import app.lobby2.LobbyErrorCode;
import app.velvenix.VelveNixManager;
import app.log.Logger2;
import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.transport.DomainMessageSender;
import app.transport.WireConverter;
import gamecontainer.client.GameContainerConnection;
import gamecontainer.cluster.GameContainerClusterManager;
import gamecontainer.cluster.ContainerId;
import gamecontainer.listener.GameContainerException;

import protocol.data.BinaryMessage;
import protocol.data.BinaryPropertyMessage;
import protocol.data.BinaryResponse;
import protocol.data.ConnectGameContainerFailure;
import protocol.data.ConnectLobbyFailure;
import protocol.data.Acknowledgement;
import protocol.data.DoubleNamedBytes;
import protocol.data.ErrorInfo;
import protocol.data.ErrorResponse;
import protocol.data.FlaggedRecord;
import protocol.data.GameContainerShutdown;
import protocol.data.IntPropertyResponse;
import protocol.data.JoinedGameContainersMessage;
import protocol.data.LobbyMetaDataFailure;
import protocol.data.ListBlock;
import protocol.data.NamedPair;
import protocol.data.NamedRef;
import protocol.data.Quad;
import protocol.data.RequestGameContainerInfoFailure;
import protocol.data.RequestId;
import protocol.data.RequestVelveNixNodeFailure;
import protocol.data.Triple;
import protocol.message.Message2;
import protocol.message.MessageVisitor;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class InboundMessageHandler implements MessageVisitor {
  private final LobbyClient registry;
  private final GameContainerClusterManager gameContainers;
  private final VelveNixManager lobbies;
  private final DomainMessageSender codec;
  /**
   * Raw list of Integer ids, newest first, read and changed only by the NamedRef handler.
   */
  private final LinkedList recentSystemMessageIds;

  /**
   * The four collaborators are stored as given, and the recent-id list starts empty.
   */
  public InboundMessageHandler(LobbyClient lobbyClient, GameContainerClusterManager gameContainerClusterManager, VelveNixManager velveNixManager, DomainMessageSender sender) {
    this.registry = lobbyClient;
    this.gameContainers = gameContainerClusterManager;
    this.lobbies = velveNixManager;
    this.codec = sender;
    this.recentSystemMessageIds = new LinkedList();
  }

  /**
   * The logger is resolved from the dependency singleton on each call rather than kept in a field,
   * so every trace does one lookup.
   */
  private Logger2 getLogger() {
    return DependencySingleton.getInstance().resolveFor(this);
  }

  /**
   * The data must be a gzip stream holding one encoded record, and that record's visit method runs
   * before the stream is closed. Any failure, including bad gzip data or an exception thrown by
   * the nested handler, is wrapped in a RuntimeException and reaches the caller.
   */
  public void visit(BinaryMessage message) {
    byte[] data = message.getData();

    try {
      // GZIPInputStream reads the gzip header in its constructor, so data that is not gzip fails
      // here, before any decoding.
      GZIPInputStream stream = new GZIPInputStream(new ByteArrayInputStream(data));
      try {
        Message2 inner = this.codec.deserialize(stream);
        // Dispatches back into this handler, so a nested BinaryMessage would be decompressed again
        // in turn.
        inner.accept(this);
      } finally {
        // Closing in finally releases the stream even when decoding or the nested handler throws.
        stream.close();
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The lobby name and key become one Endpoint, passed with the raw payload and the request id to
   * the lobby client.
   */
  public void visit(DoubleNamedBytes reply) {
    this.registry.onLobbyMetaDataResponse(reply.getRequestId(), new Endpoint(reply.getLobbyName(), reply.getKey()), reply.getPayload());
  }

  public void visit(LobbyMetaDataFailure failure) {
    LobbyError error;
    // The two known reasons map one to one, and any other reason becomes the generic
    // LobbyError.ERROR, so every failure produces exactly one callback.
    switch(failure.getReason()) {
      case LOBBY_DOES_NOT_EXIST:
        error = LobbyError.LOBBY_DOES_NOT_EXIST;
        break;
      case LOBBY_META_DATA_DOES_NOT_EXIST:
        error = LobbyError.META_DATA_DOES_NOT_EXIST;
        break;
      default:
        error = LobbyError.ERROR;
    }

    this.registry.onLobbyMetaDataFailed(failure.getRequestId(), new Endpoint(failure.getLobbyId(), failure.getKey()), error);
  }

  /**
   * A node lookup result for a game container: OK reports the node, while UNKNOWN and ERROR report
   * failures with different client error codes. A status outside these three produces no callback.
   */
  public void visit(Quad quad) {
    this.getLogger().trace("handleGameContainerClusterNodeResponse, gc=" + quad.getGameContainerId().getValue() + ", node=" + quad.getNodeId());
    switch(quad.getStatus()) {
      case OK:
        this.gameContainers.onNodeResponse(quad.getRequestId(), new ContainerId(quad.getGameContainerId().getValue()), new Node(quad.getNodeId()));
        break;
      case UNKNOWN:
        this.gameContainers.onNodeFailure(quad.getRequestId(), new ContainerId(quad.getGameContainerId().getValue()), ClientErrorCode.GAME_CONTAINER_DOES_NOT_EXIST);
        break;
      case ERROR:
        this.gameContainers.onNodeFailure(quad.getRequestId(), new ContainerId(quad.getGameContainerId().getValue()), ClientErrorCode.ERROR);
    }

  }

  /**
   * A successful lobby node lookup: the node id is wrapped in a Node and reported with the request
   * id and the lobby name.
   */
  public void visit(NamedPair pair) {
    this.getLogger().trace("handleVelveNixNodeSuccessfulResponse. CNID: " + pair.getNodeId());
    this.lobbies.onNodeIdResponse(pair.getRequestId(), pair.getLobbyName(), new Node(pair.getNodeId()));
  }

  /**
   * Only LOBBY_NOT_FOUND and GENERAL_ERROR produce a callback, each passing the failure's node id
   * along with the error code; any other reason is ignored.
   */
  public void visit(RequestVelveNixNodeFailure failure) {
    this.getLogger().trace("handleVelveNixNodeFailedResponse");
    switch(failure.getReason()) {
      case LOBBY_NOT_FOUND:
        this.lobbies.onNodeIdFailure(failure.getRequestId(), failure.getNodeId(), LobbyErrorCode.LOBBY_DOES_NOT_EXIST);
        break;
      case GENERAL_ERROR:
        this.lobbies.onNodeIdFailure(failure.getRequestId(), failure.getNodeId(), LobbyErrorCode.ERROR);
    }

  }

  /**
   * The container's info payload is forwarded to the lobby client as raw bytes, without decoding
   * here.
   */
  public void visit(BinaryResponse response) {
    this.getLogger().trace("handleGameContainerInfoSuccessfulResponse");
    this.registry.onGameContainerInfoResponse(response.getRequestId(), new ContainerId(response.getGameContainerId().getValue()), response.getPayload());
  }

  public void visit(RequestGameContainerInfoFailure failure) {
    this.getLogger().trace("handleGameContainerInfoFailedResponse");
    // Each listed reason reports a failure, with the container key built from the game container
    // id's value. Any other reason produces no callback.
    switch(failure.getReason()) {
      case GAME_CONTAINER_NOT_FOUND:
        this.registry.onGameContainerInfoFailed(failure.getRequestId(), new ContainerId(failure.getGameContainerId().getValue()), ContainerError.GAME_CONTAINER_NOT_FOUND);
        break;
      case GAME_CONTAINER_UNREACHABLE:
        this.registry.onGameContainerInfoFailed(failure.getRequestId(), new ContainerId(failure.getGameContainerId().getValue()), ContainerError.GAME_CONTAINER_UNREACHABLE);
        break;
      case NO_INFO_AVAILABLE:
        this.registry.onGameContainerInfoFailed(failure.getRequestId(), new ContainerId(failure.getGameContainerId().getValue()), ContainerError.NO_INFO_AVAILABLE);
        break;
      case GENERAL_ERROR:
        this.registry.onGameContainerInfoFailed(failure.getRequestId(), new ContainerId(failure.getGameContainerId().getValue()), ContainerError.ERROR);
    }

  }

  /**
   * Each ErrorInfo becomes a JoinedContainerInfo built from its container id value and name, in
   * the incoming order. An empty container list still reports, with an empty result.
   */
  public void visit(JoinedGameContainersMessage joined) {
    this.getLogger().trace("handleJoinedGameContainersInfoResponse");
    // The capacity equals the container count, because each entry yields exactly one result.
    List result = new ArrayList(joined.getContainers().size());
    Iterator iterator = joined.getContainers().iterator();

    while(iterator.hasNext()) {
      // Each entry is cast to ErrorInfo, so an element of another type throws ClassCastException
      // and no callback is made.
      ErrorInfo info = (ErrorInfo)iterator.next();
      int id = info.getGameContainerId().getValue();
      String name = info.getName();
      result.add(new JoinedContainerInfo(this, id, name));
    }

    this.registry.onJoinedGameContainersInfo(joined.getRequestId(), result);
  }

  /**
   * The wrapped ErrorInfo becomes a single ContainerInfo built from its container id value and
   * name, and it is forwarded as server info with no request id.
   */
  public void visit(ErrorResponse response) {
    ErrorInfo info = response.getError();
    int id = info.getGameContainerId().getValue();
    String name = info.getName();
    ContainerInfo result = new ContainerInfo(this, id, name);
    this.registry.forwardServerInfo(result);
  }

  /**
   * Lobby connect success: the lobby is found by name and given the request id and the lobby id.
   * If no lobby matches the name, the lookup throws and the response is only traced.
   */
  public void visit(Triple triple) {
    this.getLogger().trace("handleConnectLobbySuccessfulResponse. Lobby: " + triple.getLobbyName());

    try {
      LobbyConnection lobby = this.findLobbyByName(triple.getLobbyName());
      lobby.onJoinNotification(triple.getRequestId(), triple.getLobbyId());
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle ConnectLobbySuccessfulResponse. Lobby " + triple.getLobbyName() + " not found");
    }

  }

  /**
   * The value from getLobbyId is used here as the name for the by-name lobby lookup.
   */
  public void visit(ConnectLobbyFailure failure) {
    this.getLogger().trace("handleConnectLobbyFailedResponse. Lobby: " + failure.getLobbyId());

    try {
      LobbyConnection lobby = this.findLobbyByName(failure.getLobbyId());
      // JOIN_FAILED and any unlisted reason both map to the generic ERROR code, so a found lobby
      // gets exactly one onJoinFailed call for every reason.
      switch(failure.getReason()) {
        case CLIENT_ALREADY_JOINED:
          lobby.onJoinFailed(failure.getRequestId(), LobbyErrorCode.CLIENT_ALREADY_JOINED);
          break;
        case LOBBY_DOES_NOT_EXIST:
          lobby.onJoinFailed(failure.getRequestId(), LobbyErrorCode.LOBBY_DOES_NOT_EXIST);
          break;
        case PLAYER_NOT_FOUND:
          lobby.onJoinFailed(failure.getRequestId(), LobbyErrorCode.PLAYER_NOT_FOUND);
          break;
        case INTEREST_NOT_FOUND:
          lobby.onJoinFailed(failure.getRequestId(), LobbyErrorCode.INTEREST_NOT_FOUND);
          break;
        case JOIN_FAILED:
          lobby.onJoinFailed(failure.getRequestId(), LobbyErrorCode.ERROR);
          break;
        default:
          lobby.onJoinFailed(failure.getRequestId(), LobbyErrorCode.ERROR);
      }
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle ConnectLobbyFailedResponse. Lobby " + failure.getLobbyId() + " not found");
    }

  }

  /**
   * Interest registration result for a lobby found by its numeric id. Each listed status reports
   * an interest failure, and the last group of three also disconnects the lobby. Statuses not
   * listed here produce no call at all.
   */
  public void visit(FlaggedRecord record) {
    this.getLogger().trace("handleRegisterInterestResponse");

    try {
      LobbyConnection lobby = this.findLobbyById(record.getLobbyId());
      switch(record.getStatus()) {
        case REGISTRATION_FAILED:
          lobby.onInterestFailed(record.getRequestId(), LobbyErrorCode.ERROR);
          break;
        case INTEREST_NOT_FOUND:
          lobby.onInterestFailed(record.getRequestId(), LobbyErrorCode.INTEREST_NOT_FOUND);
          break;
        case INTEREST_ALREADY_REGISTERED:
          lobby.onInterestFailed(record.getRequestId(), LobbyErrorCode.INTEREST_ALREADY_REGISTERED);
          break;
        case REQUEST_SNAPSHOT_FAILED:
          lobby.onInterestFailed(record.getRequestId(), LobbyErrorCode.REQUEST_SNAPSHOT_FAILED);
          break;
        case MAX_NO_OF_INTERESTS_REACHED:
          lobby.onInterestFailed(record.getRequestId(), LobbyErrorCode.MAX_NO_OF_INTERESTS_REACHED);
          break;
        case PLAYER_NOT_FOUND:
        case LOBBY_NOT_FOUND:
        case GAMECLIENT_NOT_JOINED:
          lobby.onInterestFailed(record.getRequestId(), LobbyErrorCode.ERROR);
          // The failure is reported first, and only then is disconnect called with true.
          lobby.disconnect(true);
      }
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle RegisterInterestResponse. Lobby " + record.getLobbyId() + " not found");
    }

  }

  /**
   * Lobby update: the whole block and its interest id go to the lobby found by id, and a lobby
   * that cannot be found is only traced.
   */
  public void visit(ListBlock block) {
    this.getLogger().trace("handleLobbyUpdate");

    try {
      LobbyConnection lobby = this.findLobbyById(block.getLobbyId());
      lobby.onInterestUpdate(block.getInterestId(), block);
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle LobbyUpdate. Lobby " + block.getLobbyId() + " not found");
    }

  }

  /**
   * Application message for a container: the payload bytes go to the matching connection's
   * sendApplicationMessage.
   */
  public void visit(BinaryPropertyMessage message) {
    this.getLogger().trace("handleGameContainerApplicationMessage. GameContainerId: " + message.getGameContainerId().getValue());

    try {
      GameContainerConnection game = this.findGameContainer(new ContainerId(message.getGameContainerId().getValue()));
      game.sendApplicationMessage(message.getPayload());
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle GameContainerApplicationMessage. GameContainer " + message.getGameContainerId().getValue() + " not found");
    }

  }

  /**
   * System message notification, deduplicated against the last five ids seen. A message with a
   * game container id goes to that container, and one without goes to the lobby client as a
   * status. The id is recorded before delivery, so a repeat is dropped even when the first
   * delivery failed because the container could not be found.
   */
  public void visit(NamedRef ref) {
    this.getLogger().trace("handleSystemMessageNotification");
    Integer entryId = new Integer(ref.getId());
    // remember the last five ids so that repeated notifications are dropped
    if (!this.recentSystemMessageIds.contains(entryId)) {
      this.recentSystemMessageIds.addFirst(entryId);
      // Example: with 5,4,3,2,1 stored, id 6 gives 6,5,4,3,2,1 and then 1 is removed, so a later
      // id 1 is accepted again.
      if (this.recentSystemMessageIds.size() > 5) {
        this.recentSystemMessageIds.removeLast();
      }

      try {
        NamedValue message = new NamedValue(this, ref.getText());
        RequestId containerId = ref.getGameContainerId();
        // A null container id selects the lobby-client route instead of a container.
        if (containerId != null) {
          // Here the RequestId is converted through WireConverter, whereas most handlers build a
          // ContainerId from getValue directly.
          GameContainerConnection game = this.findGameContainer(WireConverter.fromWireId(containerId));
          game.sendSystemMessage(message);
        } else {
          this.registry.forwardStatus(message);
        }
      } catch (GameContainerException e) {
        // the target game container is gone; the message is dropped
      }

    }
  }

  /**
   * Shutdown notification: the two known reasons map to the matching ShutdownReason, and any other
   * reason makes no call on the container.
   */
  public void visit(GameContainerShutdown shutdown) {
    this.getLogger().trace("handleGameContainerShutdownNotification. GameContainerId: " + shutdown.getGameContainerId().getValue());

    try {
      GameContainerConnection game = this.findGameContainer(new ContainerId(shutdown.getGameContainerId().getValue()));
      switch(shutdown.getReason()) {
        case EXTERNALLY_INITIATED:
          game.shutdown(ShutdownReason.EXTERNALLY_INITIATED);
          break;
        case INTERNAL_ERROR:
          game.shutdown(ShutdownReason.INTERNAL_ERROR);
      }
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle GameContainerShutdownNotification. GameContainer " + shutdown.getGameContainerId().getValue() + " not found");
    }

  }

  /**
   * Join failure for a game container: three reasons map to client error codes, and any other
   * reason produces no callback.
   */
  public void visit(ConnectGameContainerFailure failure) {
    this.getLogger().trace("handleJoinGameContainerFailedResponse. GameContainerId: " + failure.getGameContainerId().getValue());

    try {
      // The container is looked up from the game container id, while the failure callback
      // receives the request id carried by the message.
      GameContainerConnection game = this.findGameContainer(WireConverter.fromWireId(failure.getGameContainerId()));
      switch(failure.getReason()) {
        case GAME_CONTAINER_DOES_NOT_EXIST:
          game.onJoinFailed(failure.getRequestId(), ClientErrorCode.GAME_CONTAINER_DOES_NOT_EXIST);
          break;
        case MAX_CONNECTIONS_LIMIT_REACHED:
          game.onJoinFailed(failure.getRequestId(), ClientErrorCode.MAX_CONNECTIONS_LIMIT_REACHED);
          break;
        case GENERAL_ERROR:
          game.onJoinFailed(failure.getRequestId(), ClientErrorCode.ERROR);
      }
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle ConnectGameContainerFailedResponse. GameContainer " + failure.getGameContainerId().getValue() + " not found");
    }

  }

  /**
   * When the container cannot be found, only a trace is written and onJoined is never called.
   */
  public void visit(IntPropertyResponse response) {
    this.getLogger().trace("handleConnectGameContainerSuccessfulResponse. GameContainerId: " + response.getGameContainerId().getValue());

    try {
      // The container is found by the game container id's value, and the request id is handed to it.
      GameContainerConnection game = this.findGameContainer(new ContainerId(response.getGameContainerId().getValue()));
      game.onJoined(response.getRequestId());
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle ConnectGameContainerSuccessfulResponse. GameContainer " + response.getGameContainerId().getValue() + " not found");
    }

  }

  /**
   * Disconnect notification for a game container: the id is used both for logging and for the
   * lookup, and a container that cannot be found is only traced.
   */
  public void visit(Acknowledgement ack) {
    this.getLogger().trace("handleDisconnectGameContainerNotification. GameContainerid: " + ack.getGameContainerId().getValue());

    try {
      GameContainerConnection game = this.findGameContainer(new ContainerId(ack.getGameContainerId().getValue()));
      // Handled as the player's removal from the container found by the game container id.
      game.onPlayerRemoved();
    } catch (GameContainerException e) {
      this.getLogger().trace("Unable to handle DisconnectGameContainerNotification. GameContainer " + ack.getGameContainerId().getValue() + " not found");
    }

  }

  /**
   * Every container lookup goes through the cluster manager, and the handlers treat its
   * GameContainerException as a container that is not there.
   */
  private GameContainerConnection findGameContainer(ContainerId key) throws GameContainerException {
    return this.gameContainers.getContainer(key);
  }

  /**
   * Lobby lookup by name through the lobby manager; it declares the same GameContainerException as
   * the container lookups.
   */
  private LobbyConnection findLobbyByName(String name) throws GameContainerException {
    return this.lobbies.getLobby(name);
  }

  /**
   * The int id is boxed and looked up through getLobbyByRequestId, which serves both the
   * interest-result and the lobby-update handlers.
   */
  private LobbyConnection findLobbyById(int id) throws GameContainerException {
    return this.lobbies.getLobbyByRequestId(new Integer(id));
  }
}
