/*
 * Remembers default buy-ins per game type and betting type as a count of small bets, so that one
 * stored value scales to tables with other stakes.
 */
package app.table;

import app.logging.Log;
import credits.Credits;

import java.util.HashMap;
import java.util.Map;

public class DefaultBuyInCache {

   public Credits getDefaultBuyIn(TournamentSettings cr) {
      Credits result = Credits.UNKNOWN;
      final BuyInKey key =
            new BuyInKey(cr.getGameType(), cr.getBettingType());
      final Credits smallBet = cr.getSmallBet();
      final Integer smallBets = (Integer)buyIns.get(key);
      // Example: with 100 small bets stored and a small bet of 4, the result is 400; with nothing
      // stored for the key it stays UNKNOWN.
      if (smallBets!=null) result = smallBet.multiply(smallBets.intValue());
      return result;
   }

   public void putDefaultBuyIn(TournamentSettings cr, Credits buyIn) {
      // Null and unknown buy-ins are ignored, so they never overwrite a stored count.
      if (buyIn!=null && !buyIn.isUnknown()) {
         final BuyInKey key =
               new BuyInKey(cr.getGameType(), cr.getBettingType());
         final Credits smallBet = cr.getSmallBet();
         // Example: a buy-in of 200 over a small bet of 2 stores 100.
         final int smallBets =
               Math.round(buyIn.getAmount()/smallBet.getAmount());
         buyIns.put(key, smallBets);
         final String keyStr = key.toString();
         final StringBuffer str2 = new StringBuffer();
         str2.append("Adding value for ").append(keyStr).append(
            " to DEFAULT BUY-IN cache: ").append(buyIn).append(" (").append(
               smallBets).append(" Small Bets)");
         final String str = str2.toString();
         Log.getInstance().info(this, str);
      }
   }
   
   final private Map buyIns = new HashMap();
}
