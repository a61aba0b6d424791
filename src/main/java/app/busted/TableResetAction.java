/*
 * Action run on the hand-complete transition out of the busted-waiting state; it calls the table
 * game's busted handling.
 */
package app.busted;

import statemachine.NoArgListener;

class TableResetAction extends NoArgListener {

    final BustedHandController owner;

    TableResetAction(BustedHandController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.context.getGame().handleClientPlayerBusted();
    }

}
