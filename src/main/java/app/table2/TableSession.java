/*
 * Represents one player's table for a game key. The constructor registers a table-filtered
 * TableEventHandler on the connection; the handler keeps lastState current and drives the
 * lifecycle and busy broadcasters. Callers subscribe through the add and remove methods, schedule
 * the runnables from createBustCheck and createRefresh, and must call setTable before leave is
 * used. dispose removes the same view that the constructor added.
 */
package app.table2;

import app.buyin.ReserveChipsDialog;
import app.game2.GameSessionKey;
import app.session2.Disposable;
import app.session6.TableFilteredListener;
import app.visitor.PoolListener;
import poker.session.SessionState;
import poker.session.TableSettings;
import proxy.broadcast.ProxyBroadcaster;

public class TableSession implements Disposable, Refreshable
{

	private final TableEventHandler handler;
	final GameSessionKey key;
	/**
	 * Its proxy is a TableLifecycleListener; TableEventHandler calls it and clears it when a leave
	 * response arrives.
	 */
	final ProxyBroadcaster startListeners;
	final ProxyBroadcaster busyListeners;
	final PoolListener connection;
	private ReserveChipsDialog tableRef;
	/**
	 * Written by TableEventHandler on each settings event; null until the first one arrives.
	 */
	TableSettings lastState;
	TableFilteredListener listener;

	public TableSession(PoolListener connection, GameSessionKey key)
	{
		this.startListeners = ProxyBroadcaster.create(TableLifecycleListener.class);
		this.busyListeners = ProxyBroadcaster.create(TableBusyListener.class);

		this.handler = new TableEventHandler(this);

		this.key = key;

		// Built after the handler and key are set, since it needs both.
		this.listener = new TableFilteredListener(this.handler, this.key.getName());

		this.connection = connection;
		this.connection.onViewAdded(this.key.getId(), listener);
	}

	public Runnable createBustCheck()
	{
		return new BustCheckTask(this);
	}

	public Runnable createRefresh()
	{
		return new RefreshTask(this);
	}

	public void addStartListener(TableLifecycleListener listener)
	{
		startListeners.addListener(listener);
	}

	public void removeStartListener(TableLifecycleListener listener)
	{
		startListeners.removeListener(listener);
	}

	public void addBusyListener(TableBusyListener listener)
	{
		busyListeners.addListener(listener);
	}

	public void removeBusyListener(TableBusyListener listener)
	{
		busyListeners.removeListener(listener);
	}

	public void refresh()
	{
		handler.refresh();
	}

	public void requestState()
	{
		handler.requestState();
	}

	public void leave()
	{
		// Needs setTable first; passes the key's id to the dialog's setAmountChips.
		tableRef.setAmountChips(key.getId());
	}

	void notifyBusy(boolean value)
	{
		((TableBusyListener) busyListeners.getProxy()).onBusyChanged(value);
	}

	public void setTable(ReserveChipsDialog gameDialog)
	{
		this.tableRef = gameDialog;
	}

	public SessionState currentState()
	{
		// Throws if no settings have arrived yet or if the key's name has no player in them.
		return lastState.getPlayer(key.getName()).getState();
	}

	public void dispose()
	{
		connection.onViewRemoved(key.getId(), listener);
	}

}
