/*
 * Client-message visitor that ignores every event. Each of its seven visit methods has an empty
 * body, so it fits wherever a ClientMessageVisitor is required but nothing should happen.
 */
package app.visitor;

import app.wrap.ClientMessageVisitor;
import poker.model.AmountEvent;
import poker.model.BalanceEvent;
import poker.model.CancelEvent;
import poker.model.HeartbeatEvent;
import poker.model.PlayerLeftEvent;
import poker.model.SessionEndedEvent;
import poker.model.SessionEvent;

public class NoOpListener implements ClientMessageVisitor {
    @Override
    public void visit(final HeartbeatEvent message) {
    }

    @Override
    public void visit(final BalanceEvent message) {
    }

    @Override
    public void visit(final SessionEvent message) {
    }

    @Override
    public void visit(final PlayerLeftEvent message) {
    }

    @Override
    public void visit(final SessionEndedEvent message) {
    }

    @Override
    public void visit(final CancelEvent message) {
    }

    @Override
    public void visit(final AmountEvent message) {
    }

}
