/*
 * Reacts to tournament events for the presenter's own player. Updates refresh the input,
 * elimination keeps chat open until a timeout, and table start joins the table's chat channel.
 */
package app.chat3;

import app.tournament.TournamentActionAdapter;
import app.table.RankedParticipant;
import app.table.SeatConfig;

class PlayerChatListener extends TournamentActionAdapter {
    final PlayerChatPresenter owner;

    PlayerChatListener(PlayerChatPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerUpdated(String playerKey) {
        if (isOwnPlayer(playerKey)) {
            owner.refreshView();
        }
    }

    @Override
    public void onPlayerRanked(RankedParticipant participant, boolean newBestHand, SeatConfig config) {
        if(isOwnPlayer(participant.getNickname())) {
            owner.markEliminated();
            // TimeoutTask later resets the state and refreshes the view; the handle is kept so
            // dispose can cancel it.
            owner.pendingTimeout = owner.scheduler.scheduleOnce(60 * 1000, new TimeoutTask(this));
        }
    }

    private boolean isOwnPlayer(String playerKey) {
        return owner.playerKey.equals(playerKey);
    }



    @Override
    public void onTableStarted() {
        String descriptor = ChatTagFormatter.gameTag(owner.game.getTable().getTableName(), owner.game.isReady());

        ChatSession controller = (ChatSession) owner.getController();
        // Keeps start's precondition: a session that is already active keeps its channel.
        if (!controller.isActive()) {
            controller.start(descriptor);
        }
    }
}
