/*
 * Reacts to a blind decision timer by showing the owning dialog's choice and making it visible. It
 * also adds a timed focus interest on the table that lasts until the decision's end time.
 */
package app.table.seat2;

import app.dialog2.DialogView;
import app.focus.TimedFocusInterest;
import app.table.ActivityDecisionTime;
import events.HandEventListener;
import credits.Credits;
import poker.game.BlindType;

class SeatDialogAction extends HandEventListener {

    final PostBlindChoiceDialog owner;

    SeatDialogAction(PostBlindChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void startTimer(ActivityDecisionTime decision, BlindType blind, Credits option) {
        // A blind the owner cannot post is ignored without any change to the dialog.
        if (!owner.canPostBlind(blind)) return;
        owner.showChoice(blind, option);
        ((DialogView) owner.getLayer()).setVisible(true);
        TimedFocusInterest interest = new TimedFocusInterest(owner.session.getTable(), decision.getEndTime());
        owner.resultSink.addInterest(interest);
    }

}
