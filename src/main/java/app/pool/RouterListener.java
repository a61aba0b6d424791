/*
 * Forwards each server message visited on it straight to one delegate visitor. MessageRouter
 * builds a new instance for every dispatch, so an instance lives for one message only.
 * PoolSessionImpl.onData dispatches each non-snapshot message twice: first with SessionViewAdapter
 * as the delegate, then with the broadcaster proxy. As a result, views see each message only after
 * the settings have been updated.
 */
package app.pool;

import app.wrap.ServerMessageVisitor;
import poker.model.AmountRange;
import poker.model.BuyInLimitsRequest;
import poker.model.BuyInOptionsRequest;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.ClientMessage;
import poker.model.LeavePoolResponse;
import poker.model.PoolInfoMessage;
import poker.model.PoolRangeRequest;
import poker.model.PoolUpdateMessage;
import poker.model.SeatRequest;
import poker.model.ServerTimeMessage;
import poker.model.SessionMessage;
import poker.model.SitInResponse;
import poker.model.SitOutRequest;
import poker.model.SitOutResult;
import poker.model.TableConfigMessage;
import poker.model.TimeoutMessage;
import poker.model.TopUpOptionsResponse;
import poker.model.TopUpResponse;

/**
 * Adapts the full message visitor to the server-side visitor. Every message type is forwarded
 * unchanged to the delegate: none is filtered, reordered or converted, so the delegate alone
 * decides what to ignore. Each new type in ServerMessageVisitor needs a forwarding method here, or views
 * never receive it.
 */
class RouterListener implements ServerMessageVisitor {
    final MessageRouter router;
    private final ServerMessageVisitor delegate;

    /**
     * The delegate is fixed at construction, so routing a message to another visitor needs a new
     * instance, which dispatchTo creates each time.
     */
    RouterListener(final MessageRouter router, final ServerMessageVisitor delegate) {
        this.router = router;
        this.delegate = delegate;
    }

    /**
     * The message's accept method picks the overload for its concrete type, so forwarding keeps
     * the same overload on the delegate.
     */
    @Override
    public void visit(final PoolRangeRequest message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final AmountRange message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final BuyInOptionsResponse message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final BuyInResponse message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final SessionMessage message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final LeavePoolResponse message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final TimeoutMessage message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final PoolInfoMessage message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final PoolUpdateMessage message) {
        delegate.visit(message);
    }

    /**
     * onData sends snapshot messages to the state machine rather than the router, so this method
     * is not reached from that path; SnapshotHandler visits the views with the snapshot directly
     * instead.
     */
    @Override
    public void visit(final TableConfigMessage message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final ClientMessage message) {
        // For example, a ClientMessage routed by onData first reaches SessionViewAdapter, which
        // copies three of its values into the settings, and then the proxy, which passes it on to
        // every view.
        delegate.visit(message);
    }

    @Override
    public void visit(final SeatRequest message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final SitInResponse message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final SitOutRequest message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final SitOutResult message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final BuyInLimitsRequest message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final BuyInOptionsRequest message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final TopUpOptionsResponse message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final TopUpResponse message) {
        delegate.visit(message);
    }

    @Override
    public void visit(final ServerTimeMessage message) {
        delegate.visit(message);
    }
}
