package app.handshake;

/**
 * Implementations report the result to the listener asynchronously.
 */
public interface HandshakeService
{

  /**
   * Performs a handshake reporting completion to the provided <code>HandshakeListener</code>.
   * 
   * @param callback the callback when the handshake is complete
   */
  void performHandshake( HandshakeListener callback );
}
