/*
 * Keeps one copy-on-write listener list for each data class, keyed by simple name, and keeps one
 * router handler per class while that list has entries. The first add for a class creates its list
 * and registers a RegistryForwarder. The remove that empties the list unregisters the handler and
 * drops the entry. dispatchStream passes raw input to the router, which calls the forwarders.
 */
package app.channel;

import dispatch.MessageHandler;
import dispatch.XmlMessageRouter;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// listeners are grouped by the simple name of their data class; one handler
// per class is registered with the router while that class has listeners

class ClassListenerRegistry
{
	/**
	 * Also read by RegistryForwarder on the dispatch thread, outside the caller's lock.
	 */
	final Map listenersByName;

	private final XmlMessageRouter subscriptions= new XmlMessageRouter( );

	
	public ClassListenerRegistry( )
	{
		listenersByName= new ConcurrentHashMap( );
	}
	

	public void addListener(
		Class dataClass,
		MessageListener2 listener )
	{
		List targets= (List) listenersByName.get(
				dataClass.getSimpleName( ) );

		if ( targets == null )
		{
			targets= new CopyOnWriteArrayList( );

			listenersByName.put(
				dataClass.getSimpleName( ),
				targets );

			MessageHandler handler = new RegistryForwarder( this, dataClass );

			subscriptions.register(
				dataClass,
				handler );
		}

		targets.add( listener );
	}


	public void removeListener(
		Class dataClass,
		MessageListener2 listener)		
	{
		List targets= (List) listenersByName.get(
				dataClass.getSimpleName( ) );

		if ( targets == null )
		{
			return;
		}

		targets.remove( listener );

		// Example: with two listeners for one class, the second removal empties the list,
		// unregisters the handler and deletes the key; a later add starts over with a new list and
		// handler.
		if ( targets.isEmpty( ) )
		{
			subscriptions.unregister(
				dataClass );

			listenersByName.remove(
				dataClass.getSimpleName( ) );
		}
	}


	public void dispatchStream( InputStream src )
	{
		subscriptions.dispatch( src );
	}

}
