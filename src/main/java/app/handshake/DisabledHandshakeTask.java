/*
 * Runnable that skips the handshake and always reports completion to the listener. It never calls
 * onLinkRequired.
 */
package app.handshake;

import app.logging.Log;

class DisabledHandshakeTask implements Runnable
{
  final HandshakeListener callback;
  final DisabledHandshakeService owner;

  DisabledHandshakeTask( DisabledHandshakeService owner, HandshakeListener callback )
  {
    this.owner = owner;
    this.callback = callback;
  }

  public void run()
  {
    Log.getInstance().debug( this, "Handshake disabled, handshake done." );
    callback.onHandshakeComplete();
  }
}
