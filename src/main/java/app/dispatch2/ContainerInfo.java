/*
 * Holds a container's int id, widened to long by getId, its name, and the handler that created it,
 * as a ServerInfo.
 */
package app.dispatch2;

import app.model.ServerInfo;

class ContainerInfo implements ServerInfo {
  final int id;
  final String name;
  final InboundMessageHandler owner;

  ContainerInfo(InboundMessageHandler handler, int containerId, String containerName) {
    this.owner = handler;
    this.id = containerId;
    this.name = containerName;
  }

  public long getId() {
    return (long)this.id;
  }

  public String getName() {
    return this.name;
  }
}
