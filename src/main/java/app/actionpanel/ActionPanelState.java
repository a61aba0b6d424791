/*
 * Supplies the pocket and swap card lists that ActionPanelController draws, and treats activation
 * as visibility. In addition to the base reactions, a swap-option change or a player-away status
 * also triggers dismiss once the base update has run.
 */
package app.actionpanel;

import table.TableContext;
import app.events2.ClientEvent;
import app.events2.ClientStatusType;
import app.table.Table;
import app.view.StateListener;
import poker.CardList;

public class ActionPanelState extends BaseActionPanel implements StateListener {
	ActionPanelState(StateListener l, TableContext gameContext) {
		super(l, gameContext);
	}

	public CardList getActionOptions(){
        Table tm = this.gameContext.getTable();
		// Pocket cards come from the player at the seat given by the hand context's current seat
		// index.
		return tm.getSeat(tm.getHandContext().getSeatIndex()).getPlayer().getPocketCardsCopy();
	}

    public CardList getSwapOptions(){
        return this.gameContext.getTable().getHandContext().getSwapCards();
    }


	@Override
	public void onClientStatus(ClientEvent cse) {
		super.onClientStatus(cse);

		if (cse.getType() == ClientStatusType.PLAYER_SWAP_CARDS_OPTION_CHANGED
				|| cse.getType() == ClientStatusType.PLAYER_AWAY) {
			dismiss();
		}
	}

	/**
	 * Does nothing for this state; visibility is set through setActive instead.
	 */
	@Override
	public void setVisible2(boolean visible) {

	}

	/**
	 * For this state, being active and being visible are the same thing.
	 */
	@Override
	public void setActive(boolean active) {
		setVisible(active);
	}
}
