/*
 * Double-dispatch target for Message2: message classes implement accept by calling visit(this),
 * and Java overload resolution picks the overload for that class. An implementer must supply every
 * overload, so a new message type means a new method here and an implementation in every visitor.
 */
package protocol.message;

import protocol.data.Acknowledgement;
import protocol.data.BinaryMessage;
import protocol.data.BinaryPropertyMessage;
import protocol.data.BinaryResponse;
import protocol.data.ConnectGameContainerFailure;
import protocol.data.ConnectLobbyFailure;
import protocol.data.DoubleNamedBytes;
import protocol.data.ErrorResponse;
import protocol.data.FlaggedRecord;
import protocol.data.GameContainerShutdown;
import protocol.data.IntPropertyResponse;
import protocol.data.JoinedGameContainersMessage;
import protocol.data.ListBlock;
import protocol.data.LobbyMetaDataFailure;
import protocol.data.NamedPair;
import protocol.data.NamedRef;
import protocol.data.Quad;
import protocol.data.RequestGameContainerInfoFailure;
import protocol.data.RequestVelveNixNodeFailure;
import protocol.data.Triple;

public interface MessageVisitor {
    /**
     * Overloads differ only in parameter type and none takes Message2, so a reference typed as
     * Message2 cannot be passed directly; dispatch has to go through accept.
     */
    public void visit(BinaryMessage message);
    public void visit(ConnectGameContainerFailure message);
    public void visit(IntPropertyResponse message);
    public void visit(ConnectLobbyFailure message);
    public void visit(Triple message);
    public void visit(Acknowledgement message);
    /**
     * BinaryPropertyMessage also appears in NotificationVisitor, since it implements both Message2
     * and Notification.
     */
    public void visit(BinaryPropertyMessage message);
    public void visit(Quad message);
    public void visit(RequestGameContainerInfoFailure message);
    public void visit(BinaryResponse message);
    public void visit(GameContainerShutdown message);
    public void visit(ErrorResponse message);
    public void visit(JoinedGameContainersMessage message);
    public void visit(RequestVelveNixNodeFailure message);
    public void visit(NamedPair message);
    public void visit(LobbyMetaDataFailure message);
    public void visit(DoubleNamedBytes message);
    public void visit(ListBlock message);
    public void visit(FlaggedRecord message);
    public void visit(NamedRef message);
}
