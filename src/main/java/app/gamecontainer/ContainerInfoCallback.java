package app.gamecontainer;

/**
 * Receives the info for one container id, or the news that a container was joined.
 */
public interface ContainerInfoCallback
{
  public void onInfo( long gcId, byte[] data );
  public void onContainerJoined( long gcId );
}
