/*
 * Wraps the table request sender so outgoing table requests are dropped while the block check
 * reports the table's monetary type as blocked. Seat, reserve-any-seat, sit-in, action and
 * auto-action requests reach the superclass only when not blocked. Generic requests pass through
 * the same gate, except that sit-out and I-am-away requests are still sent during a block. Dropped
 * requests are neither queued nor reported, so callers get no signal that they were suppressed.
 */
package app.block;

import credits.MonetaryType;

import betting.TypedBet;

import poker.action.AutoActionType;
import poker.request.IAmAwayRequest;
import poker.request.SitOutRequest;

import app.job.SessionId;
import app.table.Table;
import app.table.TableRegistry;
import app.tablerequest.TableRequestSender;
import app.busted.MessageDispatcher;
import protocol.BinaryRecord;
import seating.SeatId;

import java.util.HashSet;
import java.util.Set;

public class GamePlayBlockingListener extends TableRequestSender {

    /**
     * Asked again on every send, so when a block lifts, the very next request goes through.
     */
    private final ExecutionBlockCheck blockCheck;
    private final Set blockedTypes;

    public GamePlayBlockingListener(
            TableRegistry tableRegistry,
            MessageDispatcher messageDispatcher,
            ExecutionBlockCheck blockCheck) {

        super(tableRegistry, messageDispatcher);

        this.blockCheck = blockCheck;
        // The classes added here are the ones isAllowed lets through during a block; they are
        // matched by exact runtime class, so subclasses of these requests are not let through.
        blockedTypes = new HashSet();
        blockedTypes.add(SitOutRequest.class);
        blockedTypes.add(IAmAwayRequest.class);
    }

    @Override
    public void sendSeatRequest(Table table, SeatId seatId) {
        // The monetary type comes from the table's variant, so both the table and its variant must
        // be non-null.
        if (!blockCheck.isBlocked(table.getVariant().getMonetaryType())) {
            super.sendSeatRequest(table, seatId);
        }
    }

    @Override
    public void sendReserveAnySeatRequest(SessionId sessionId, MonetaryType monetaryType) {
        if (!blockCheck.isBlocked(monetaryType)) {
            super.sendReserveAnySeatRequest(sessionId, monetaryType);
        }
    }

    @Override
    public void sendSitInRequest(Table table, boolean waitForBigBlind) {
        if (!blockCheck.isBlocked(table.getVariant().getMonetaryType())) {
            super.sendSitInRequest(table, waitForBigBlind);
        }
    }

    @Override
    public void sendActionRequest(Table table, TypedBet action) {
        if (!blockCheck.isBlocked(table.getVariant().getMonetaryType())) {
            super.sendActionRequest(table, action);
        }
    }

    @Override
    public void sendAutoActionRequest(Table table, AutoActionType action) {
        if (!blockCheck.isBlocked(table.getVariant().getMonetaryType())) {
            super.sendAutoActionRequest(table, action);
        }
    }

    @Override
    public void sendRequest(Table table, BinaryRecord request) {
        // Example: while blocked, a SitOutRequest makes isAllowed return false and is sent, while
        // any other request class makes it return true and is dropped; when not blocked, isAllowed
        // returns false and every request is sent.
        if (!isAllowed(request, table.getVariant().getMonetaryType())) {
            super.sendRequest(table, request);
        }
    }

    // true when the request must be suppressed: play is blocked and the request type is not exempt
    private boolean isAllowed(BinaryRecord request, MonetaryType monetaryType) {
        if (!blockCheck.isBlocked(monetaryType)) {
            return false;
        }

        return !blockedTypes.contains(request.getClass());
    }

}
