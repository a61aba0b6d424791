/*
 * Server-message visitor whose twenty visit methods all do nothing, serving as a base so that
 * subclasses override only the messages they handle. SessionViewAdapter extends it and overrides
 * nine. Any message it does not override, such as BuyInResponse or TopUpResponse, passes through
 * here with no effect on the settings. onData's second dispatch still delivers that message to the
 * views.
 */
package app.visitor;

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

public class NoOpVisitor implements ServerMessageVisitor {
    /**
     * Since this class is concrete, a method added to ServerMessageVisitor without a default body
     * must get an empty override here as well.
     */
    @Override
    public void visit(final TableConfigMessage message) {
    }

    @Override
    public void visit(final BuyInOptionsResponse message) {
    }

    @Override
    public void visit(final AmountRange message) {
    }

    @Override
    public void visit(final TimeoutMessage message) {
    }

    @Override
    public void visit(final PoolInfoMessage message) {
    }

    @Override
    public void visit(final PoolUpdateMessage message) {
    }

    @Override
    public void visit(final PoolRangeRequest message) {
    }

    @Override
    public void visit(final LeavePoolResponse message) {
    }

    @Override
    public void visit(final SessionMessage message) {
    }

    @Override
    public void visit(final BuyInResponse message) {
    }

    @Override
    public void visit(final ClientMessage message) {
    }

    @Override
    public void visit(final SitInResponse message) {
    }

    @Override
    public void visit(final SitOutRequest message) {
    }

    @Override
    public void visit(final SitOutResult message) {
    }

    @Override
    public void visit(final BuyInLimitsRequest message) {
    }

    @Override
    public void visit(final BuyInOptionsRequest message) {
    }

    @Override
    public void visit(final TopUpOptionsResponse message) {
    }

    @Override
    public void visit(final TopUpResponse message) {
    }

    @Override
    public void visit(final SeatRequest message) {
    }

    @Override
    public void visit(final ServerTimeMessage message) {
    }

}
