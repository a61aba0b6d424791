/*
 * Connection proxy for one sng waiting list: it asks the connection manager for a link, swaps its
 * game container as connections come and go, and turns connection callbacks into
 * ConnectionStateEvents for the base class. Incoming bytes are parsed with the waiting list id and
 * queued under a filter shared by all sng waiting lists. The session ends through onDisposed when
 * no reconnect is under way, or through onLeave, and reconnects are not limited by count.
 */
package sng.waitinglist;

import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.job.SessionId;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;
import app.lobby.connection.ReconnectDelayPolicy;
import app.logging.Log;
import app.model.ServerCallback;
import app.model3.SessionWrapperC;
import app.model3.SessionDisposedEvent;
import app.net.parser.MessageParser;
import app.session.AbstractGameProxy;
import app.session.ConnectionStateEvent;
import app.session.DisposableGameContainer;
import app.session.DisposedPartitionState;
import app.session.GameContainerWrapper;
import app.session.NullGameContainer;
import app.session.ProxyListener;
import messaging.Message2;
import messaging.MessageEnvelope;
import messaging.MessageFilter;
import messaging.Messenger;
import sessionmessage.ReconnectMessage;

public class SngWaitingListSession extends AbstractGameProxy implements GameListener
{
	private MessageParser messageDecoder;
	/**
	 * Starts as a NullGameContainer, so the field is never null before the first connection
	 * arrives.
	 */
	private GameContainerWrapper proxy = new NullGameContainer();
	private ServerCallback connectionManager;
	private SessionId waitingListId;

	public SngWaitingListSession(Messenger primaryPipe, Messenger secondaryPipe, ProxyListener listener,
			ServerCallback connectionManager, SessionId waitingListId)
	{
		super(primaryPipe, secondaryPipe, listener);
		this.connectionManager = connectionManager;
		this.waitingListId = waitingListId;
		this.messageDecoder = new MessageParser();
	}

	@Override
	public void sendLoginRequest(ReconnectMessage message)
	{
		Log.getInstance().debug(this, "Trying to handleReconnectSessionMessage sng waiting list: " + waitingListId);
		// The old container is disposed before the placeholder is installed. The placeholder stays
		// until onConnectionEstablished provides a new container.
		proxy.dispose();
		proxy = new DisposedPartitionState(this);
		// Requests a connection for the numeric waiting list id, with this object as the listener.
		connectionManager.onLobbyInfo(waitingListId.getNumericId(), this);
	}

	@Override
	protected void onConnected()
	{
		if (Log.isDebug(this))
		{
			Log.getInstance().debug(this, "Notified: Connection established sng waiting list: " + waitingListId);
		}
	}

	@Override
	public MessageFilter getMessageFilter()
	{
		// Filters by this waiting list's own id, unlike dispatchMessage, which uses the id shared
		// by all sng waiting lists.
		return new MessageFilter(waitingListId);
	}

	@Override
	public void onConnectionEstablished(ByteMessageListener byteMessageListener)
	{
		Log.getInstance().debug(this, "Connection established sng waiting list: " + waitingListId);
		// The container is installed before the disposal check, so a connection that arrives late
		// is still held and can be closed.
		proxy = new DisposableGameContainer(byteMessageListener, waitingListId.getNumericId());

		if (isDisposed())
		{
			Log.getInstance().debug(this, "Disconnecting sng proxy: " +  waitingListId + " since it has already been disposed.");
			// A connection arriving after disposal is closed at once and no CONNECTION_ESTABLISHED
			// event is raised.
			proxy.close();
		}
		else
		{
			handleEvent(ConnectionStateEvent.CONNECTION_ESTABLISHED);
		}
	}

	@Override
	public void onError(ClientErrorCode errorCode)
	{
		Log.getInstance().debug(this, "Connection failed from sng waiting list: " + waitingListId + "reason: " + errorCode);
		// Every error code leads to the same CONNECTION_FAILED event; the code itself is only
		// logged.
		handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
	}

	@Override
	public void onPlayerRemoved()
	{
		Log.getInstance().debug(this, "Disconnected from sng waiting list: " + waitingListId);
		handleEvent(ConnectionStateEvent.DISPOSED);
	}

	@Override
	public void onData(byte[] data)
	{
		// The payload is decoded with this waiting list's id but queued under the shared filter in
		// dispatchMessage.
		Message2 message = messageDecoder.parse(waitingListId, data);
		Log.getInstance().debug(this, "Received data for sng waiting list: " + waitingListId);
		dispatchMessage(message);
	}

	private void dispatchMessage(Message2 message)
	{
		// Messages from every sng waiting list share this filter id, so a consumer of that id
		// receives all of them.
		MessageFilter filter = new MessageFilter(SessionId.forSngWaitingLists());
		sendToQueue(new MessageEnvelope(filter, message));
	}

	@Override
	public void onMessage(ConnectionMessage connectionMessage)
	{

	}

	@Override
	public void onShutdown(ShutdownReason reason)
	{
		// Any shutdown reason ends the session the same way as a player removal.
		handleEvent(ConnectionStateEvent.DISPOSED);
	}

	@Override
	public void onDisconnected()
	{
		Log.getInstance().debug(this, "Connection closed, sng waiting list: " + waitingListId);
		// A lost connection is reported as CONNECTION_LOST, not DISPOSED, so the session itself is
		// kept.
		handleEvent(ConnectionStateEvent.CONNECTION_LOST);
	}

	@Override
	public void onDisposed()
	{
		Log.getInstance().debug(this, "Sng waiting list" + waitingListId + " has been disposed");
		// While a reconnect is in progress the disposal is only logged, so the session and its
		// container stay for the new connection.
		if (isReconnecting())
		{
			Log.getInstance().debug(this, "Waiting for reconnect of sng waitinglist: " +  waitingListId);
		}
		else
		{
			handleEvent(ConnectionStateEvent.DISPOSED);
			// The event is raised first, then the container is disposed, then onStop announces the
			// disposal.
			proxy.dispose();
			onStop();
		}
	}

	@Override
	protected void onStop()
	{
		// Base cleanup runs before SessionDisposedEvent is sent for this waiting list.
		super.onStop();
		sendMessage(new SessionDisposedEvent(waitingListId));
	}

	public void onLeave(SessionWrapperC leaveRequest)
	{
		Log.getInstance().debug(this, "About to leave sng waiting list: " + waitingListId);
		handleEvent(ConnectionStateEvent.DISPOSED);
		// The container is closed, not disposed, and onStop is not called on this path.
		proxy.close();
	}

	@Override
	protected ReconnectDelayPolicy getReconnectPolicy()
	{
		// Reconnects are never limited by this policy; only onDisposed or onLeave end the session.
		return ReconnectDelayPolicy.UNLIMITED_RETRY;
	}

	public void requestConnection()
	{
		// Same connection request as sendLoginRequest, but the current container is neither
		// disposed nor replaced.
		connectionManager.onLobbyInfo(waitingListId.getNumericId(), this);
	}
}
