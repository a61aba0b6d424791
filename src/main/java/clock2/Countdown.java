package clock2;

import clock.Clock;

import app.logging.Log;

import app.util.Preconditions;

import countdown.CountdownState;
import countdown.CountdownStateContract;
import countdown.CountdownStoppedState;

/**
 * Countdown for delaying events. It works according
 * to the State Pattern: when a method is called on this class, it
 * delegates to its current state, that may react as appropriate.
 * 
 */
public class Countdown implements CountdownStateContract 
{

	private CountdownState state;
	private Clock clock;

    /**
     * Creates an instance with the state CountdownStoppedState.
     * @param clock The clock to use for time.
     * @param lengthMillis The time duration length, in milliseconds.
     */
	public Countdown(Clock clock, long lengthMillis) {
	    this.clock = clock;
	    // The clock is checked before the initial state captures it.
	    Preconditions.check(clock != null, "The clock must not be null.");
	    
		// validate arguments
	    if (lengthMillis < 0) {
	        Log.getInstance().warn("The countdown time length is less than 0: " + lengthMillis);
	    } 
		// Starts stopped; only start3 is accepted there, and other calls just log errors.
		state = new CountdownStoppedState(this, lengthMillis, this.clock);
	}
	
	@Override
	public void start3() {
		state.start3();
	}
	
	@Override
	public void pause2() {
	    state.pause2();
	}

	@Override
	public void resume2() {
	    state.resume2();
	}

    @Override
    public long getRemainingMillis() {
        return state.getRemainingMillis();
    }
	
	@Override
	public void finish2() {
	    state.finish2();
	}

    /**
     * Called by the state objects to switch to their successor state.
     */
    public void setState(CountdownState state) {
        this.state = state;
    }

    /**
     * States read the time through here to compute end and remaining times.
     */
    public long getCurrentTime() {
        return this.clock.millis();
    }


}
