/*
 * Converts between the cluster's ContainerId and the wire RequestId, and from an InterestKey to a
 * LobbyNodeId, in each case by copying one value.
 */
package app.transport;

import gamecontainer.cluster.ContainerId;
import app.lobby2.InterestKey;

import protocol.data.LobbyNodeId;
import protocol.data.RequestId;

public class WireConverter {
  public static RequestId toWireId(ContainerId key) {
    return new RequestId(key.getValue());
  }

  public static ContainerId fromWireId(RequestId requestId) {
    return new ContainerId(requestId.getValue());
  }

  public static LobbyNodeId toLobbyNodeId(InterestKey key) {
    return new LobbyNodeId(key.getValue());
  }
}
