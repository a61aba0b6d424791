/*
 * Notification carrying a single int value; accept passes it to visit(ValueNotification).
 */
package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

public final class ValueNotification implements Notification {
   
   private final int value;
   
   public ValueNotification(int value) {
      this.value = value;
   }
   
   public int getValue() {
      return value;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
