/*
 * Immutable int wrapper; the message classes here use it to type their game container ids.
 */
package protocol.data;

public final class RequestId {
   
   private final int value;
   
   public RequestId(int value) {
      this.value = value;
   }
   
   public int getValue() {
      return value;
   }
}
