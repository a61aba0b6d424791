/*
 * Handshake service used when handshakes are off. It still reports through the executor, so
 * completion arrives asynchronously on the executor's thread.
 */
package app.handshake;

import java.util.concurrent.Executor;

public class DisabledHandshakeService implements HandshakeService
{
  private Executor executor;

  public DisabledHandshakeService( Executor executor )
  {
    this.executor = executor;
  }

  public void performHandshake( HandshakeListener listener )
  {
    executor.execute( new DisabledHandshakeTask( this, listener ) );
  }
}
