/*
 * Describes a time limit that is either unlimited or carries a timeout.
 */
package app.timeout;

public interface TimeLimit
{
	public boolean isUnlimited();
	public long getTimeout();
}
