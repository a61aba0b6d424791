/*
 * Idle state whose enterRebuy marks the rebuy started and moves it to confirmed.
 */
package app.rebuy.phase;

import app.addon.RebuyController;

public class RebuyAwaitingState extends RebuyIdleState {
	
	public void enterRebuy(RebuyController controller) {
		controller.setStarted( true );
		controller.setState( new RebuyConfirmedState() );
	}
	
}
