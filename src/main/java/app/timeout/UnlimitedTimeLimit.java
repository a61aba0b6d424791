/*
 * Reports itself as unlimited and returns -1 as its timeout.
 */
package app.timeout;

public class UnlimitedTimeLimit implements TimeLimit
{

	public boolean isUnlimited()
	{
		return true;
	}

	public long getTimeout()
	{
		return -1;
	}
}
