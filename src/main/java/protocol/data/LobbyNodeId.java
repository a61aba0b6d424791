/*
 * Immutable wrapper around a long lobby node identifier.
 */
package protocol.data;

public final class LobbyNodeId {
   
   private final long value;
   
   public LobbyNodeId(long value) {
      this.value = value;
   }
   
   public long getValue() {
      return value;
   }
}
