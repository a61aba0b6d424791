/*
 * Runnable that makes the table leave when its player's state is BUSTED, and otherwise asks for a
 * fresh state.
 */
package app.table2;

import poker.session.SessionState;

public class BustCheckTask implements Runnable
{
	private final TableSession table;

	public BustCheckTask(final TableSession table)
	{
		this.table = table;
	}

	public void run()
	{
		if (isBusted())
		{
			table.leave();
		}
		else
		{
			table.requestState();
		}
	}

	private boolean isBusted()
	{
		return table.currentState().equals(SessionState.BUSTED);
	}
}
