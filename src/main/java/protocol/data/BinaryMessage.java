/*
 * Wraps a raw byte array as a Message2; accept hands this object to the matching
 * MessageVisitor.visit overload.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

public final class BinaryMessage implements Message2 {
   
   private final byte[] data;
   
   public BinaryMessage(byte[] data) {
      // The array is kept by reference, not copied.
      this.data = data;
   }
   
   public byte[] getData() {
      return data;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
