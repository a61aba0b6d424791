/*
 * Picks the handshake service from the url provider's enabled setting. The real service gets the
 * executor, the provider, the link url builder and the link client, while the disabled one needs
 * only the executor.
 */
package app.handshake;

import app.link.LinkServer;
import app.link.LinkUrlBuilder;
import app.logging.Log;

import java.util.concurrent.Executor;

public class HandshakeServiceFactory
{

  private HandshakeUrlProvider config;

  public HandshakeServiceFactory( HandshakeUrlProvider config )
  {
    this.config = config;
  }

  public HandshakeService createService( Executor executor, LinkUrlBuilder linkUrlBuilder,
      LinkServer handshakeClient )
  {
    // Decided once per created service. Changing the handshake setting later does not switch an
    // existing service.
    if ( config.isHandshakeEnabled() )
    {
      Log.getInstance().debug( this, "Handshake enabled, use HandshakeServiceImpl." );
      // The provider itself is passed on, so the handshake url is read each time a handshake runs.
      return new HandshakeServiceImpl( executor, config, linkUrlBuilder, handshakeClient );
    }

    Log.getInstance().debug( this, "Handshake disabled, use HandshakeServiceDisabledImpl." );
    return new DisabledHandshakeService( executor );
  }
}
