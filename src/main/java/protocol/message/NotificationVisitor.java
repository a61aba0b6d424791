/*
 * Visitor over Notification types, with one visit overload per type; the data classes here
 * implement accept as visit(this), so the overload for the concrete class runs. It is a separate
 * family from MessageVisitor.
 */
package protocol.message;

import protocol.LobbyMetaDataRequest;
import protocol.data.BinaryPropertyMessage;
import protocol.data.CountNotification;
import protocol.data.IntPropertyUpdate;
import protocol.LobbyConnectRequest;
import protocol.data.RequestIdNotification;
import protocol.QueryInterestRequest;
import protocol.InterestUnsubscribeRequest;
import protocol.data.StatusNotification;
import protocol.NodeInterestRequest;
import protocol.VelveNixNodeIdRequest;
import protocol.data.ValueNotification;

public interface NotificationVisitor {
    public void visit(IntPropertyUpdate notification);
    public void visit(LobbyConnectRequest notification);
    public void visit(VelveNixNodeIdRequest notification);
    public void visit(RequestIdNotification notification);
    /**
     * The same class is also a Message2; which visitor sees it depends on which accept overload
     * the caller invokes.
     */
    public void visit(BinaryPropertyMessage notification);
    public void visit(StatusNotification notification);
    public void visit(LobbyMetaDataRequest notification);
    public void visit(CountNotification notification);
    public void visit(ValueNotification notification);
    public void visit(QueryInterestRequest notification);
    public void visit(InterestUnsubscribeRequest notification);
    public void visit(NodeInterestRequest notification);
}
