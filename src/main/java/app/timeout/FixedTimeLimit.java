/*
 * Holds the timeout given at construction and always reports itself as limited.
 */
package app.timeout;

public class FixedTimeLimit implements TimeLimit
{
	private long timeout;
	
	public FixedTimeLimit(long timeout)
	{
		this.timeout = timeout;
	}
	
	public boolean isUnlimited()
	{
		return false;
	}
	
	public long getTimeout()
	{
		return timeout;
	}
}
