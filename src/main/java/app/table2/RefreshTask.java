package app.table2;

/**
 * Runnable that calls refresh on the target it was given.
 */
public class RefreshTask implements Runnable
{
	private final Refreshable target;

	public RefreshTask(Refreshable target)
	{
		this.target = target;
	}

	public void run()
	{
		target.refresh();
	}
}
