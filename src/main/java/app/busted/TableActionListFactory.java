package app.busted;

import app.action.ActionList;
import app.events.ProcessListener;
import app.game.action.SeatStatusListener;
import app.job.SessionId;
import messaging.MessageSender;
import poker.connection.ConnectionProvider;

/**
 * Makes the message handlers of each table session whose window opens: a TableMessageHandler
 * that turns the session's messages into the actions of the given ActionFactory. The handlers
 * hold no per-session state, since each action finds its table from its message.
 */
public class TableActionListFactory implements app.action.ActionFactory {

    private final ActionFactory actions;
    private final MessageSender reply;
    private final SeatStatusListener seatStatus;
    private final ProcessListener processListener;
    private final ConnectionProvider connections;

    public TableActionListFactory(ActionFactory actions, MessageSender reply, SeatStatusListener seatStatus,
            ProcessListener processListener, ConnectionProvider connections) {
        this.actions = actions;
        this.reply = reply;
        this.seatStatus = seatStatus;
        this.processListener = processListener;
        this.connections = connections;
    }

    @Override
    public ActionList createAction(SessionId sessionId) {
        return new TableMessageHandler(actions, reply, seatStatus, processListener, connections);
    }
}
