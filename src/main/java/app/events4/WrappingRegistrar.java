/*
 * Registry decorator that wraps every listener in an EdtListenerWrapper before passing it on, so
 * listeners receive messages on the Swing event thread.
 */
package app.events4;

import app.channel.MessageRegistry;

import app.channel.MessageListener2;

public class WrappingRegistrar implements MessageRegistry {
	private MessageRegistry delegate;

	public WrappingRegistrar(MessageRegistry delegate) {
		this.delegate = delegate;
	}

	@Override
	public void addListener(Class eventType, MessageListener2 listener) {
		delegate.addListener(eventType, new EdtListenerWrapper(listener));
	}

	@Override
	public void removeListener(Class eventType, MessageListener2 listener) {
		// A new wrapper matches the registered one only through the delegate-based equals.
		delegate.removeListener(eventType, new EdtListenerWrapper(listener));
	}

}
