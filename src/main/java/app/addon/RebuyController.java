package app.addon;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.rebuy.phase.RebuyAvailableState;
import app.rebuy.phase.RebuyBaseState;
import app.rebuy.phase.RebuyIdleState;
import app.table.Tournament;
import app.view.StateListener;
import table.TableContext;

/**
 * Drives the rebuy state from tournament events. The current state is read through getState() and
 * cast to RebuyBaseState, so that must always return a RebuyBaseState.
 */
public class RebuyController extends RebuyPresenter implements TournamentEventListener {

	/**
	 * Both amounts stay -1 until selectRebuyAmount accepts an offer.
	 */
	private long totalRebuyCost = -1;
	private long rebuyChips = -1;
	private boolean rebuyEnabled = false;
	private RebuyEventListener eventListener = new RebuyEventListener(this);

	public RebuyController(StateListener stateListener, Tournament tournament, TableContext context) {
		super(stateListener, tournament, context, new RebuyIdleState());
		getTable().addGameListener(this.eventListener);
	}

	public void dispose() {
		((RebuyBaseState)getState()).closeRebuy(this);
	}

	public long getTotalRebuyCost() {
		return this.totalRebuyCost;
	}

	public long getRebuyChips() {
		return this.rebuyChips;
	}
	
	/**
	 * Failure, period end, success and tournament end all close the rebuy; only not-enough-funds
	 * re-enters it.
	 */
	public void onTournamentEvent(TournamentEvent event) {
		if (event.getType() == TournamentEventType.REBUY_OFFERED) {
			// The first event argument must be a Long, otherwise the cast throws
			// ClassCastException.
			selectRebuyAmount((Long)event.getArgs()[0]);
		} else if (event.getType() == TournamentEventType.REBUY_FAILED) {
			endRebuy();
		} else if (event.getType() == TournamentEventType.REBUY_FAILED_NOT_ENOUGH_FUNDS) {
			notifyNotEnoughFunds();
		} else if (event.getType() == TournamentEventType.REBUY_PERIOD_ENDED) {
			endRebuy();
		} else if (event.getType() == TournamentEventType.REBUY_SUCCEEDED) {
			endRebuy();
		} else if (TournamentEventType.TOURNAMENT_FINISHED.equals(event.getType())) {
			endRebuy();
		}
	}

	void endRebuy() {
		((RebuyBaseState)getState()).closeRebuy(this);
	}

	void selectRebuyAmount(Long rebuyAmount) {
		if(getGame().getMyPlayerId() == getTable().getClientPlayer().getId()) {
			this.rebuyChips = rebuyAmount.longValue();
			// Total is the cost plus the chips, e.g. a cost of 500 with 1000 chips gives 1500.
			this.totalRebuyCost = getGame().getRebuyCredits().getAmount() + this.rebuyChips;
			((RebuyBaseState)getState()).confirmRebuy(this);
		}
	}

	/**
	 * The available state offers the rebuy and withdraws it on exit; the view re-renders on a
	 * change.
	 */
	public void setRebuyEnabled(boolean enabled) {
		if (rebuyEnabled != enabled) {
			rebuyEnabled = enabled;
			dismiss();
		}
	}

	public boolean isAvailable() {
		return rebuyEnabled;
	}

	public void beginRebuy() {
		setState(new RebuyAvailableState());
	}

	void notifyNotEnoughFunds() {
		((RebuyBaseState)getState()).enterRebuy(this);
	}

	/**
	 * Once the listener is removed, the player's finish no longer ends the rebuy.
	 */
	public void close() {
		super.close();
		getTable().removeGameListener(this.eventListener);
	}
}
