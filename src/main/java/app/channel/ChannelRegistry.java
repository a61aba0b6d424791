/*
 * Connects a GfpClient stream to listeners grouped by data class. The constructor attaches a
 * StreamCallback to the instant-message channel, and that callback dispatches incoming data
 * through the shared ClassListenerRegistry. Add and remove calls are serialized on one lock before
 * they reach that registry.
 */
package app.channel;

import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.StreamHandler;
import com.melvanix.gfp.client.StringKey;
import model.MessageChannel;

class ChannelRegistry implements MessageRegistry {

    /**
     * Makes the registry's look-up, create and register steps atomic, so two threads adding the
     * first listener for a class cannot both create a list and register two handlers.
     */
    private final Object lock= new Object( );

    final ClassListenerRegistry registry = new ClassListenerRegistry();


    ChannelRegistry(
        GfpClient target )
    {
        // The channel key is this numeric value written as a decimal string.
        int ID= MessageChannel.INSTANT_MESSAGE_CHANNEL.getValue( );

        StreamHandler callback= new StreamCallback( this );

        target.getChannel( new StringKey( String.valueOf( ID ) ) ).attachStream( callback );
    }


    @Override
    public void addListener(
        Class dataClass,
        MessageListener2 listener)
    {
        synchronized( lock )
        {
            registry.addListener( dataClass, listener );
        }
    }


    @Override
    public void removeListener(
        Class dataClass,
        MessageListener2 listener)
    {
        synchronized( lock )
        {
            registry.removeListener( dataClass, listener );
        }
    }

}
