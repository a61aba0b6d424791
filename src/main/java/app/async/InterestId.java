/*
 * Immutable long-valued key naming one lobby in interest updates. Two instances are equal exactly
 * when their values match, so it works as a HashMap key and with List.lastIndexOf.
 */
package app.async;

import app.lobby2.InterestKey;

final class InterestId implements InterestKey {
   private final long value;

   InterestId(long value) {
      this.value = value;
   }

   public long getValue() {
      return value;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof InterestId)) {
         return false;
      } else {
         InterestId other = (InterestId) obj;
         if (other.getValue() != getValue()) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // The narrowing cast keeps only the low 32 bits, but equal values still hash alike.
      return (int) value;
   }

   public String toString() {
      return "" + value;
   }
}
