package app.table;

import credits.Credits;
import app.game.model.GameStrategy;

/**
 * Represents a range for buy in amounts.
 * An unknown maximum means the range has no upper bound.
 *
 */
class BuyInRange {

   final Credits min;

   final Credits max;

   final BuyInFilterSet owner;


   BuyInRange( BuyInFilterSet owner, Credits min, Credits max ) {

      this.owner = owner;
      this.min  = min;
      this.max  = max;
   }


   public boolean matches( GameStrategy strategy ) {

      // Only the UNKNOWN constant itself means no upper bound; then the big blind only has to reach
      // min.
      if( max == Credits.UNKNOWN ) {
         return strategy.getBigBlind().isGreaterOrEqual( min );
      }
      else {
         return strategy.getBigBlind().isBetween( min, max );
      }
   }
}
