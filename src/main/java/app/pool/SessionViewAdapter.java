/*
 * Applies server messages to one TableSettings object, the one that SnapshotHandler hands to the
 * views, so the views read updated state. It extends NoOpVisitor, so any message type not
 * overridden here leaves the settings unchanged.
 */
package app.pool;

import app.visitor.NoOpVisitor;
import credits.CreditsFactory;
import poker.model.ClientMessage;
import poker.model.PoolInfoMessage;
import poker.model.PoolRangeRequest;
import poker.model.PoolUpdateMessage;
import poker.model.SeatRequest;
import poker.model.SessionSitOutReason;
import poker.model.SessionMessage;
import poker.model.SitOutRequest;
import poker.model.TableConfig;
import poker.model.TableConfigMessage;
import poker.model.TimeoutMessage;
import poker.session.ProtocolConverter;
import poker.session.SessionState;
import poker.session.TablePlayer;
import poker.session.TableSettings;

class SessionViewAdapter extends NoOpVisitor {
    private final TableSettings view;

    public SessionViewAdapter(final TableSettings view) {
        this.view = view;
    }

    @Override
    public void visit(final TableConfigMessage message) {
        TableConfig config;
        config = message.getConfig();
        view.setTimeout(config.getTimeoutMillis());
        view.setMaxPlayers(config.getRakePercent());
        view.setSeatCount(config.getMaxRebuys());
        view.setBuddies(ProtocolConverter.toBuddySet(config.getSessionTypes()));
        // Amounts are built with the monetary type already stored in the settings, so players from
        // this message use the table's existing currency.
        CreditsFactory wrapper = createWrapper();
        view.setPlayers(ProtocolConverter.toPlayers(message.getPlayers(), wrapper));
    }

    @Override
    public void visit(final TimeoutMessage message) {
        // The player is looked up by session id, so the settings must already hold that player.
        view.getPlayer(message.getSessionId()).setBuyIn(Long.valueOf(message.getTimeoutMillis()));
    }

    @Override
    public void visit(final PoolRangeRequest request) {
        TablePlayer player;
        CreditsFactory wrapper;
        wrapper = createWrapper();
        // The new player starts SITTING_IN with the range's minimum amount as its credits; for
        // example, a range minimum of 200 becomes credits of 200 in the settings' currency.
        player = new TablePlayer(request.getPoolId(), wrapper.create(request.getRange().getMinAmount().getValue()), SessionState.SITTING_IN);
        view.addPlayer(player);
    }

    @Override
    public void visit(final SessionMessage message) {
        view.removePlayer(message.getSessionId());
    }

    @Override
    public void visit(final PoolInfoMessage message) {
        view.updateBuddy(ProtocolConverter.toBuddy(message.getPool()));
    }

    @Override
    public void visit(final PoolUpdateMessage message) {
        view.updateBuddy(ProtocolConverter.toBuddy(message.getPool()));
    }

    @Override
    public void visit(final ClientMessage message) {
        view.setTimeout(message.getTimeoutMillis());
        view.setMaxPlayers(message.getRakePercent());
        view.setSeatCount(message.getMaxRebuys());
    }

    @Override
    public void visit(final SitOutRequest message) {
        SessionState state;
        // Only a BUSTED reason gives BUSTED; every other reason maps to SITTING_OUT.
        state = message.getReason().equals(SessionSitOutReason.BUSTED) ? SessionState.BUSTED : SessionState.SITTING_OUT;
        view.getPlayer(message.getSessionId()).setState(state);
    }

    @Override
    public void visit(final SeatRequest message) {
        // Here the player is looked up by player id, not session id, and moved back to SITTING_IN.
        view.getPlayer(message.getPlayerId()).setState(SessionState.SITTING_IN);
    }

    public TableSettings getView() {
        return view;
    }

    private CreditsFactory createWrapper() {
        return new CreditsFactory(view.getMonetaryType());
    }
}
