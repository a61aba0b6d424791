package app.gamecontainer;

/**
 * Implementations send or resend the container info request as part of registration.
 */
public interface ContainerInfoRequester
{
  /**
   * Registers a callback to be invoked when additional container info is received.
   */
  void registerCallback(long gcId, ContainerInfoCallback callback );
}
