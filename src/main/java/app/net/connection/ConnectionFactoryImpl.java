/*
 * Builds a ChatConnection for an XMPP connection: execute forwards to createSession, which returns
 * a NoOpChatConnection when the connection is null and otherwise wraps an OpenFireChatConnection
 * in an AsyncServiceProxy that shares the constructor's executor.
 */
package app.net.connection;

import chat.ChatConnection;

import noop.NoOpChatConnection;

import app.dispatch.AsyncServiceProxy;

import jabber.connection.XmppConnectionAction;

import java.util.concurrent.ExecutorService;

import org.jivesoftware.smack.XMPPConnection;

import openfire.OpenFireChatConnection;

import events.EventSink;

/**
 * Implementation of {@link XmppConnectionAction} that creates chat sessions over an XMPP
 * connection, or a no-op session when there is no connection.
 */
public class ConnectionFactoryImpl  implements  XmppConnectionAction {

	private ExecutorService executor;

	public ConnectionFactoryImpl(ExecutorService executor) {
		this.executor = executor;
	}

	public ChatConnection createSession(XMPPConnection connection, EventSink sink) {
		// A null connection returns here, so neither the executor nor the sink is used in that
		// case.
		if(connection==null){
			return new NoOpChatConnection();
		}
		OpenFireChatConnection openFire = new OpenFireChatConnection(sink, connection);
		ChatConnection connectionSession = new AsyncServiceProxy(openFire, executor, sink);

		return connectionSession;
	}
	@Override
	public Object execute(XMPPConnection connection, EventSink sink) {
		return  createSession(connection, sink);
	}
}
