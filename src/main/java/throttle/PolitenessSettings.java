/*
 * Holds the limiter's parameters. Assertions require non-negative values, with max above both cost
 * and threshold.
 */
package throttle;

public class PolitenessSettings
{
	private final long max;
	private final long threshold;
	private final long cost;

	public PolitenessSettings( long max, long threshold, long cost )
	{
		assert cost > -1;
		assert max > -1;
		assert threshold > -1;
		assert max > cost;
		// Because max exceeds threshold and politeness starts at max, a full allowance always lets
		// at least one message through.
		assert max > threshold;

		this.max = max;
		this.threshold = threshold;
		this.cost = cost;
	}

	public long getMax()
	{
		return max;
	}

	public long getThreshold()
	{
		return threshold;
	}

	public long getCost()
	{
		return cost;
	}
}
