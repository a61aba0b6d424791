/*
 * Tracks the countdown for one decision. The constructor trims up to 750 ms from the remaining
 * time and fixes an absolute end time from the injected clock. The getters then measure against
 * that same clock. The time bank is capped by the remaining time, both at construction and on each
 * query.
 */
package app.table;

import clock.Clock;
import clock.Instant;
import clock.SystemClock;

public class ActivityDecisionTime {

   /**
    * Built from -1, so the trim is -1 too: timeLeft becomes 0, totalTime becomes 1, and the end
    * time is the system clock reading at class load.
    */
   public static final ActivityDecisionTime UNLIMITED = new ActivityDecisionTime( -1, new SystemClock() );
   private final long timeLeft;
   private final long totalTime;
   private final long timeBankTime;

   /**
    * Absolute deadline in clock milliseconds, set once in the constructor.
    */
   private long endTime;

   private final Clock clock;


   public ActivityDecisionTime( long totalTime, Clock clock ) {

      this( totalTime, totalTime, 0, clock );
   }


   public ActivityDecisionTime( long totalTime, long timeLeft, long timeBankTime, Clock clock ) {

      // For timeLeft 10000 the trim is 750, leaving 9250; for timeLeft 500 the trim is 500,
      // leaving 0.
      long roundingError = Math.min( timeLeft, 750L );

      // Never below 1, even when the trim takes the whole total.
      this.totalTime    = Math.max( 1, totalTime - roundingError );
      this.timeLeft     = timeLeft - roundingError;
      this.timeBankTime = Math.min( this.timeLeft, timeBankTime );

      this.clock   = clock;
      // Must follow the trim so the deadline uses the reduced timeLeft.
      this.endTime = this.clock.millis() + this.timeLeft;
   }


   public long getTotalTime() {

      return totalTime;
   }


   public long getTimeLeft() {

      // Recomputed on each call, so it shrinks as the clock advances and goes negative after the
      // deadline.
      return endTime - clock.millis();
   }


   public long getAvailableTimeBank() {

      // Once time runs out this is zero or negative, so hasTimeBank turns false.
      return Math.min( timeBankTime, getTimeLeft() );
   }


   public boolean hasTimeBank() {

      return getAvailableTimeBank() > 0;
   }


   public Instant getEndTime() {

      return new Instant( endTime );
   }


   @Override
   public boolean equals( Object o ) {

      if( o instanceof ActivityDecisionTime ) {
         ActivityDecisionTime other = (ActivityDecisionTime) o;
         // Only the trimmed timeLeft and totalTime count; bank, clock and end time are ignored.
         return timeLeft == other.timeLeft && totalTime == other.totalTime;
      }

      return false;
   }


   @Override
   public int hashCode() {

      return (int) ( timeLeft * 31 + totalTime );
   }


   @Override
   public String toString() {

      StringBuilder builder = new StringBuilder();

      builder.append( "ActivityDecisionTime -" );
      builder.append( " totalTime: " );
      builder.append( totalTime );
      builder.append( " timeLeft: " );
      builder.append( timeLeft );
      builder.append( " timeBankTime: " );
      builder.append( timeBankTime );

      return builder.toString();
   }
}
