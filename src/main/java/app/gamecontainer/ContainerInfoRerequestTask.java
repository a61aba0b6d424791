/*
 * Timer task that asks the manager's server callback to resend the info request for one container,
 * using the same onTimeout call that registration makes.
 */
package app.gamecontainer;

import java.util.TimerTask;

class ContainerInfoRerequestTask extends TimerTask
{ 
  final long containerId;
  final ContainerInfoManager manager;

  ContainerInfoRerequestTask( ContainerInfoManager manager, long containerId )
  {
    this.manager = manager;
    this.containerId = containerId;
  }

  public void run()
  {
    ContainerInfoManager.LOG.debug( this, "Requesting gameContainerInfo for game container " + containerId );
    manager.requester.onTimeout( containerId );
  }
}
