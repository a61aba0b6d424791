/*
 * Maps each seat to one amount. A missing seat reads as zero from the caller's factory, and the
 * sum starts from that factory's zero.
 */
package app.table;

import credits.Credits;
import credits.CreditsFactory;
import seating.SeatId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds an amount for each seat.
 */
public class SeatBalances {

   public void putBalance(SeatId seat, Credits balance) {
      assert(seat!=null);
      assert(balance!=null);
      // With assertions on, a second put for the same seat fails; with them off, it replaces the
      // earlier amount.
      assert(!balances.containsKey(seat));
      balances.put(seat, balance);
   }

   public Credits getBalance(SeatId seat, CreditsFactory factory) {
      assert(seat!=null);
      assert(factory!=null);
      final Credits result = (Credits)balances.get(seat);
      if (result!=null) return result;
      // Example: with nothing put for a seat, the result is factory.create(0).
      return factory.create(0L);
   }

   public Credits sumBalances(CreditsFactory factory) {
      assert(factory!=null);
      Credits sum = factory.create(0L);
      final Set entries = balances.entrySet();
      final Iterator i = entries.iterator();
      while (i.hasNext()) {
         final Map.Entry entry = (Map.Entry)i.next();
         sum = sum.add((Credits)entry.getValue());
      }
      return sum;
   }

   public void clearBalances() {
      balances.clear();
   }

   private Map balances = new HashMap();
}
