/*
 * Disposes the ManagedSession behind its PoolStateListener when the adapted window reports
 * disposal.
 */
package app.session6;

import app.layout2.WindowAdapter;

class DelayedReconnect extends WindowAdapter
{
	final PoolStateListener owner;

	DelayedReconnect(PoolStateListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDispose()
	{
		owner.owner.dispose();
	}
}
