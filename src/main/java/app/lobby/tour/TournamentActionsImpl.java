package app.lobby.tour;

import app.block.ExecutionBlocker;
import app.lobby4.TournamentKind;
import app.lobby7.LobbyController;
import app.messages.MessageFormatter;
import app.session4.Messenger;
import app.table.PlayerInfo;
import concurrent.noop.NoOpRunnable;
import tournament.TournamentInfo;

/**
 * The lobby's tournament actions. The buy-in passes the execution blocker (a game-play block for
 * the tournament's money holds it back) and shows the lobby's buy-in dialog; unregister and go to
 * the tournament go through the messenger. The player and the texts are not needed by these three.
 */
public class TournamentActionsImpl implements TournamentActions {

    private final ExecutionBlocker blocker;
    private final LobbyController lobby;
    private final Messenger messenger;

    public TournamentActionsImpl(ExecutionBlocker blocker, PlayerInfo playerInfo, LobbyController lobby,
            MessageFormatter formatter, Messenger messenger) {
        this.blocker = blocker;
        this.lobby = lobby;
        this.messenger = messenger;
    }

    @Override
    public void requestBuyIn(final TourModel model, final Runnable onDone) {
        // The model builds the buy-in info only when the blocker lets the request run.
        blocker.tryExecute(new Runnable() {
            @Override
            public void run() {
                lobby.showTournamentBuyIn(model.createTournamentInfo(true, onDone));
            }
        }, model.getMonetaryType());
    }

    @Override
    public void unregister(TourModel model) {
        // A scheduled tournament is unregistered by its reference, a sit-and-go by its waiting list.
        if (model.getTournamentKind() == TournamentKind.SCHEDULED) {
            messenger.sendTextMessage(model.getName());
        } else {
            messenger.sendWaitingList(model.getWaitingListId());
        }
    }

    @Override
    public void goToTournament(TourModel model) {
        // Applied locally: the lobby manager opens the tournament, nothing goes to the server.
        TournamentInfo info = model.createTournamentInfo(false, NoOpRunnable.INSTANCE);
        messenger.applyCommand(info);
    }
}
