/*
 * Wraps a listener so each message is delivered later on the Swing event dispatch thread through
 * invokeLater, not on the caller's thread. Equality and hash code depend only on the delegate.
 */
package app.events4;

import messaging.Message2;

import app.channel.MessageListener2;

import javax.swing.SwingUtilities;

class EdtListenerWrapper implements MessageListener2 {
	final MessageListener2 delegate;

	public EdtListenerWrapper(final MessageListener2 delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onMessage(final Message2 event) {
		SwingUtilities.invokeLater(new EdtDispatch(this, event));
	}

	/**
	 * Delegate-based equality lets a registry match a fresh wrapper of the same listener to the
	 * one it holds, which removal in WrappingRegistrar relies on.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		final EdtListenerWrapper other = (EdtListenerWrapper) obj;
		if (delegate != null ? !delegate.equals(other.delegate) : other.delegate != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return delegate != null ? delegate.hashCode() : 0;
	}
}
