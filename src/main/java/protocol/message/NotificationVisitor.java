package protocol.message;

import protocol.data.ChangeNotification;
import protocol.data.BinaryPropertyMessage;
import protocol.data.CountNotification;
import protocol.data.IntPropertyUpdate;
import protocol.data.PingNotification;
import protocol.data.RequestIdNotification;
import protocol.data.ResultNotification;
import protocol.data.SignalNotification;
import protocol.data.StatusNotification;
import protocol.data.SyncNotification;
import protocol.data.TimeNotification;
import protocol.data.ValueNotification;

/**
 * One visit overload per Notification implementation. A new notification type needs an overload
 * here and in every implementing visitor.
 */
public interface NotificationVisitor {
    public void visit(IntPropertyUpdate notification);
    public void visit(PingNotification notification);
    public void visit(TimeNotification notification);
    public void visit(RequestIdNotification notification);
    /**
     * Shared with MessageVisitor. Which visitor receives it depends on the accept overload called.
     */
    public void visit(BinaryPropertyMessage notification);
    public void visit(StatusNotification notification);
    public void visit(ChangeNotification notification);
    public void visit(CountNotification notification);
    public void visit(ValueNotification notification);
    public void visit(ResultNotification notification);
    public void visit(SignalNotification notification);
    public void visit(SyncNotification notification);
}
