/*
 * Decorates a PoolView. Settings, lifecycle calls and general messages go straight to the
 * delegate, while table-specific messages are dropped unless their id equals the table id given at
 * construction. The id compared depends on the message type: the session id for most, the player
 * id for seat requests, and the pool id for buy-in limits and options requests. ManagedSession and
 * TableSession both wrap their handlers in it, giving the key's name as the table id.
 */
package app.session6;

import app.listener.ConnectionMessage;
import app.visitor.PoolView;
import app.wrap.ClientMessageVisitor;
import poker.model.AmountRange;
import poker.model.BuyInLimitsRequest;
import poker.model.BuyInOptionsRequest;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.ClientMessage;
import poker.model.LeavePoolResponse;
import poker.model.PoolInfoMessage;
import poker.model.PoolRangeRequest;
import poker.model.PoolUpdateMessage;
import poker.model.SeatRequest;
import poker.model.ServerTimeMessage;
import poker.model.SessionMessage;
import poker.model.SitInResponse;
import poker.model.SitOutRequest;
import poker.model.SitOutResult;
import poker.model.TableConfigMessage;
import poker.model.TimeoutMessage;
import poker.model.TopUpOptionsResponse;
import poker.model.TopUpResponse;
import poker.session.TableSettings;

public class TableFilteredListener implements PoolView
{
	private final PoolView delegate;
	private final String tableId;

	public TableFilteredListener(PoolView delegate, String tableId)
	{
		this.delegate = delegate;
		this.tableId = tableId;
	}

	public void setSettings(TableSettings event)
	{
		this.delegate.setSettings(event);
	}

	public void setListener(ClientMessageVisitor listener)
	{
		this.delegate.setListener(listener);
	}

	public void onStart()
	{
		this.delegate.onStart();
	}

	public void onStop()
	{
		this.delegate.onStop();
	}

	public void onReset()
	{
		this.delegate.onReset();
	}

	public void onClose()
	{
		this.delegate.onClose();
	}

	public void showMessage(ConnectionMessage message)
	{
		this.delegate.showMessage(message);
	}

	/**
	 * Calls equals on the message's id, so that id must not be null.
	 */
	private boolean matchesTable(String message)
	{
		return message.equals(this.tableId);
	}

	/**
	 * Passed through unchecked; only the visit methods that call matchesTable filter by table.
	 */
	public void visit(PoolRangeRequest request)
	{
		this.delegate.visit(request);
	}

	public void visit(AmountRange range)
	{
		this.delegate.visit(range);
	}

	public void visit(BuyInOptionsResponse response)
	{
		this.delegate.visit(response);
	}

	public void visit(BuyInResponse response)
	{
		this.delegate.visit(response);
	}

	/**
	 * Forwarded only for this table's session id, so PoolStateListener logs only its own leave
	 * result and TableEventHandler unregisters only on its own.
	 */
	public void visit(LeavePoolResponse message)
	{
		if (matchesTable(message.getSessionId()))
		{
			this.delegate.visit(message);
		}
	}

	public void visit(SessionMessage message)
	{
		if (matchesTable(message.getSessionId()))
		{
			this.delegate.visit(message);
		}
	}

	/**
	 * Filtering here keeps a timeout for another table from making PoolStateListener join a table
	 * that belongs to another key.
	 */
	public void visit(TimeoutMessage timeoutMessage)
	{
		if (matchesTable(timeoutMessage.getSessionId()))
		{
			this.delegate.visit(timeoutMessage);
		}
	}

	public void visit(PoolInfoMessage message)
	{
		this.delegate.visit(message);
	}

	public void visit(PoolUpdateMessage message)
	{
		this.delegate.visit(message);
	}

	/**
	 * Table config passes unfiltered; TableEventHandler finds its own seat in it through
	 * SeatFinder.
	 */
	public void visit(TableConfigMessage message)
	{
		this.delegate.visit(message);
	}

	public void visit(ClientMessage message)
	{
		this.delegate.visit(message);
	}

	/**
	 * Matched on the player id rather than the session id.
	 */
	public void visit(SeatRequest message)
	{
		if (matchesTable(message.getPlayerId()))
		{
			this.delegate.visit(message);
		}
	}

	public void visit(SitInResponse message)
	{
		if (matchesTable(message.getSessionId()))
		{
			this.delegate.visit(message);
		}
	}

	public void visit(SitOutRequest request)
	{
		if (matchesTable(request.getSessionId()))
		{
			this.delegate.visit(request);
		}
	}

	public void visit(SitOutResult message)
	{
		if (matchesTable(message.getSessionId()))
		{
			this.delegate.visit(message);
		}
	}

	/**
	 * Matched on the pool id, as is the buy-in options request below.
	 */
	public void visit(BuyInLimitsRequest message)
	{
		if (matchesTable(message.getPoolId()))
		{
			this.delegate.visit(message);
		}
	}

	public void visit(BuyInOptionsRequest message)
	{
		if (matchesTable(message.getPoolId()))
		{
			this.delegate.visit(message);
		}
	}

	public void visit(TopUpOptionsResponse message)
	{
		if (matchesTable(message.getSessionId()))
		{
			this.delegate.visit(message);
		}
	}

	public void visit(TopUpResponse message)
	{
		if (matchesTable(message.getSessionId()))
		{
			this.delegate.visit(message);
		}
	}

	/**
	 * Server time reaches the delegate for every table.
	 */
	public void visit(ServerTimeMessage message)
	{
		this.delegate.visit(message);
	}
}
