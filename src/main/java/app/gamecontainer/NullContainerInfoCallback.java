/*
 * No-op callback that lets unexpected container info be delivered and ignored.
 */
package app.gamecontainer;

public class NullContainerInfoCallback implements ContainerInfoCallback
{
  public void onContainerJoined( long gcId )
  {}
  public void onInfo( long gcId, byte[] data )
  {}
}
