package app.gamecontainer;

/**
 * Receives the info for one container id, or an error for it.
 */
public interface ContainerInfoCallback
{
  public void onInfo( long gcId, byte[] data );
  public void onError( long gcId );
}
