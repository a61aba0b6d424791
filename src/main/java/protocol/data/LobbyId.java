/*
 * Immutable wrapper around a long lobby identifier.
 */
package protocol.data;

public final class LobbyId {
   
   private final long value;
   
   public LobbyId(long value) {
      this.value = value;
   }
   
   public long getValue() {
      return value;
   }
}
