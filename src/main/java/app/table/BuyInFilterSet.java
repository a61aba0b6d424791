/*
 * Maps four stake options to big-blind ranges and checks whether a game falls inside the range its
 * options select. Games that are neither tournaments nor TalroTix pass at once. Otherwise the
 * first option that has a range decides, and a set of options with no range lets everything
 * through.
 */
package app.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.game.rules.GameOption;
import app.logging.Log;
import credits.Credits;
import credits.CreditsType;
import app.game.model.GameStrategy;

/**
 * A filter set for split buy in filters.
 *
 */
public class BuyInFilterSet {

   private Map buyInFilters;


   public BuyInFilterSet() {

      buyInFilters = new HashMap();

      // The ranges overlap at their edges; for example, a big blind of 550 lies in both MICRO and
      // LOW.
      buyInFilters.put( GameOption.MICRO, createFilter( 0, 600 ) );
      buyInFilters.put( GameOption.LOW, createFilter( 500, 2500 ) );
      buyInFilters.put( GameOption.MEDIUM, createFilter( 2000, 7000 ) );
      // The UNKNOWN maximum leaves HIGH unbounded, so any big blind from 5000 up matches.
      buyInFilters.put( GameOption.HIGH, new BuyInRange( this, new Credits( 5000L ), Credits.UNKNOWN ) );
   }


   private BuyInRange createFilter( int min, int max ) {

      return new BuyInRange( this, new Credits( min, CreditsType.REAL_MONEY_TYPE ), new Credits( max, CreditsType.REAL_MONEY_TYPE ) );
   }


   public boolean isAllowed( GameStrategy strategy, GameOption[] options ) {
      if( !strategy.isTournament() && !strategy.isTalroTix() ) {
         return true;
      }

      boolean allowed = true;
      // Checked first because findFilter reads element 0 of the match list and would fail on an
      // empty one.
      if( hasBuyInFilter( options ) ) {
         allowed = findFilter( options ).matches( strategy );
      }

      return allowed;
   }


   private BuyInRange findFilter( GameOption[] options ) {

      // Keeps the caller's order, so the earliest option in the array that has a range wins.
      List list = new ArrayList( Arrays.asList( options ) );
      list.retainAll( buyInFilters.keySet() );

      if( list.size() > 1 ) {
         Log.getInstance().warn( this, "More than one buy in filter, will only care about the first one." );
      }
      return (BuyInRange) buyInFilters.get( list.get( 0 ) );
   }


   private boolean hasBuyInFilter( GameOption[] options ) {

      List list = new ArrayList( Arrays.asList( options ) );
      list.retainAll( buyInFilters.keySet() );
      return !list.isEmpty();
   }
}
