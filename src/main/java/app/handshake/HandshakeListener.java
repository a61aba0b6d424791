package app.handshake;

import app.address.Address;

/**
 * Callback interface for receiving handshake results.
 */
public interface HandshakeListener
{

  /**
   * Called when the handshake indicates a link is required.
   * 
   * @param address the link target
   */
  void onLinkRequired( Address address );

  /**
   * Called when login may proceed. This includes handshake failures and a disabled handshake.
   */
  void onHandshakeComplete();
}
