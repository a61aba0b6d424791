/*
 * Decorates a Messenger so that tournament commands are refused while the block check reports the
 * buy-in's monetary type as blocked. Waiting-list, text-message and apply-command calls always
 * pass straight to the delegate.
 */
package app.block;

import app.logging.Log;
import app.session4.Messenger;
import credits.MonetaryType;
import tournament.TournamentInfo;
import waitinglist.WaitingListId;

public class TournamentRegistrationGuard implements Messenger {

    private final Messenger delegate;
    private final ExecutionBlockCheck blockCheck;

    public TournamentRegistrationGuard(Messenger delegate, ExecutionBlockCheck blockCheck) {
        this.delegate = delegate;
        this.blockCheck = blockCheck;
    }

    @Override
    public void sendWaitingList(WaitingListId waitingListId) {
        delegate.sendWaitingList(waitingListId);
    }

    @Override
    public void sendCommand(TournamentInfo tournamentInfo, String language) {
        // The type is read through the buy-in, its type and then its monetary type, so none of
        // these may be null.
        MonetaryType monetaryType = tournamentInfo.getBuyIn().getType().getMonetaryType();
        if (blockCheck.isBlocked(monetaryType)) {
            // A refused command is only logged: the caller is not told, and the delegate never
            // sees it.
            Log.getInstance().info(this, "Tournament registration was denied due to game play block");
        } else {
            delegate.sendCommand(tournamentInfo, language);
        }
    }

    @Override
    public void sendTextMessage(String messageKey) {
        delegate.sendTextMessage(messageKey);
    }

    @Override
    public void applyCommand(TournamentInfo tournamentInfo) {
        delegate.applyCommand(tournamentInfo);
    }
}
