/*
 * Immutable wrapper around an int game container value.
 */
package protocol.data;

public final class GameContainerId {
   
   private final int value;
   
   public GameContainerId(int value) {
      this.value = value;
   }
   
   public int getValue() {
      return value;
   }
}
