/*
 * Throttles messages with a refilling allowance. Politeness grows by one per elapsed millisecond
 * up to max, and each allowed message costs chatCost. A message is refused while politeness is
 * below threshold. The first refusal after an allowed message resets politeness to zero. Each
 * refusal throws CooldownException with the remaining wait.
 */
package throttle;

import chat.MessageGuard;
import clock.Clock;
import events.EventSink;

public class PolitenessLimiter implements MessageGuard
{
	private final Clock clock;
	private final long max;
	private final long threshold;
	private final long chatCost;
	private final EventSink log;

	// mutable state
	private long politeness;
	/**
	 * Starts at zero, so the first check adds the full clock reading, and politeness, already at
	 * max, is capped back to max.
	 */
	private long lastTime;
	/**
	 * Ensures that only the first refusal in a run resets politeness to zero.
	 */
	private boolean wasAllowed = true;

	public PolitenessLimiter( Clock clock, PolitenessSettings settings, EventSink log )
	{
		assert clock != null;
		assert log != null;
		assert settings != null;

		max = settings.getMax();
		politeness = max;
		threshold = settings.getThreshold();
		chatCost = settings.getCost();

		this.clock = clock;
		this.log = log;
	}

	@Override
	public void check( String message ) throws CooldownException
	{
		long now = clock.millis();
		long elapsed = now - lastTime;
		// lastTime also moves forward on refused checks, so the refill always counts from the
		// latest attempt.
		lastTime = now;

		long previous = politeness;
		// For example, with max 10000, threshold 3000 and cost 2000, four quick messages take
		// politeness from 10000 to 2000. The fifth sees 2000 < 3000, resets it to 0 and throws
		// with 3000.
		politeness = Math.min( politeness + elapsed, max );
		log.report( this, "new politeness: " + politeness + " prev politeness: " + previous
			+ " max is: " + max + " threshold is: " + threshold
			+ " time since last chat: " + elapsed );

		if( isPolite( politeness ) )
		{
			politeness -= chatCost;
			log.report( this, "politeness updated:  " + politeness + " chat cost: " + chatCost );
			wasAllowed = true;
		}
		else
		{
			log.report( this, "SPAMBLOCK! ok: " + wasAllowed
				+ " politeness:  " + politeness + " chat cost: " + chatCost
				+ " threshold: " + threshold );

			// the first refused message drops politeness to zero
			if( wasAllowed )
			{
				politeness = 0;
				wasAllowed = false;
			}

			// Later refusals keep the refilled value, so the wait shrinks over time: a retry 500
			// ms after that reset throws with 2500.
			throw new CooldownException( threshold - politeness );
		}
	}

	private boolean isPolite( long politeness )
	{
		return politeness >= threshold;
	}
}
