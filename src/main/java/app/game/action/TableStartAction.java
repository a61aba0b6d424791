/*
 * Answers a hurry-up indication. shouldRun sends an acknowledgement request filtered to the
 * indication's session and then returns true, so the send happens during the run check. execute
 * then tells the table's game that it has started.
 */
package app.game.action;

import app.table.TableRegistry;
import messaging.MessageEnvelope;
import messaging.FilteredMessage;
import messaging.MessageFilter;
import messaging.MessageSender;
import poker.messages.HurryUpIndication;
import app.job.SessionId;
import poker.request.HurryUpAcknowledgementRequest;

/**
 *
 * Acknowledges a hurry-up indication to the server and starts the table immediately.
 *
 */

public class TableStartAction extends TableIndicationAction {

    private MessageSender sender;
    private HurryUpIndication indication;

    public TableStartAction(MessageSender sender, HurryUpIndication indication, TableRegistry registry) {
        super(registry);
        this.sender = sender;
        this.indication = indication;
    }

    @Override
    public boolean shouldRun() {
        SessionId sessionId = indication.getContext();
        HurryUpAcknowledgementRequest request = new HurryUpAcknowledgementRequest();
        MessageEnvelope envelope = new MessageEnvelope(request);
        FilteredMessage message = new FilteredMessage(new MessageFilter(sessionId), envelope);
        sender.send(message);
        // The send comes before the true return, so the acknowledgement has already gone out even
        // if execute fails afterwards.
        return true;
    }

    @Override
    public void execute() {
        tableOf(indication).getGame().onTableStarted();
    }
}
