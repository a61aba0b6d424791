/*
 * State that waits for background loading; other loading events keep it, and only the done event
 * moves on.
 */
package torratro.state;

import app.events2.BackgroundLoadingEvent;
import app.events2.BackgroundLoadingEventType;

import torratro.TorraTro;

public class BackgroundLoadingState extends BaseTorraTroState {

	@Override
	public TorraTroHandler onLoadingProgress(TorraTro seat, BackgroundLoadingEvent event) {
		TorraTroHandler state = this;

		// advanceState then either starts joining the selected table or waits for lobby data.
		if (event.getType() == BackgroundLoadingEventType.BACKGROUND_LOADING_DONE) {
			state = advanceState(seat);
		}

		return state;
	}
}
