/*
 * Retry policy that retries only technical errors and waits a random time between the two
 * configured delays before each new attempt.
 */
package session.supervisor;

import app.session5.SessionSupervisorInfo;
import app.util.Preconditions;

import java.util.Random;

public class RandomRetryPolicy implements RetryPolicy
{
	private Random random;
	private long minDelay;
	private long maxDelay;

	public RandomRetryPolicy(long minDelay, long maxDelay)
	{
		random = new Random(System.currentTimeMillis());
		Preconditions.checkArgument(minDelay > 0, "The minimum retry delay for a " + getClass().getName() + " must be > 0");
		Preconditions.checkArgument(minDelay > 0, "The maximum retry delay for a " + getClass().getName() + " must be > 0");
		this.minDelay = minDelay;
		this.maxDelay = maxDelay;
	}

	@Override
	public boolean shouldRetry(SessionSupervisorInfo response)
	{
		// Only TECHNICAL_ERROR asks for another attempt; every other code, OK included, ends
		// retrying.
		switch (response.getResponseCode())
		{
			case TECHNICAL_ERROR:
				return true;
		}
		return false;
	}

	@Override
	public long getRetryDelay()
	{
		// The result lies in [minDelay, maxDelay): with 25000 and 35000 it is 25000 plus 0 to
		// 9999. The difference must be positive and fit in an int, since nextInt rejects a bound
		// of zero or less.
		return minDelay + random.nextInt((int) (maxDelay - minDelay));
	}
}
