/*
 * Adapts old-style tournament events to TournamentActionListener callbacks. It switches on each
 * event's type and casts the untyped argument array to the values the matching callback takes.
 * GENERAL_CHANGE is dropped, and any type without a case is logged as a warning instead of
 * forwarded. Equality and hash code depend only on the wrapped listener, so two forwarders around
 * the same listener compare equal.
 */
package app.table;

import app.tournament.TournamentActionListener;
import app.events2.TournamentEvent;
import app.logging.Log;
import credits.Credits;

/**
 * This class is responsible for implementing the old-style
 * {@link app.events2.TournamentEventListener} interface and delegating
 * incoming type-forgotten events to the new-style {@link app.tournament.TournamentActionListener}
 * interface.
 *
 */
public class TournamentEventForwarder
   implements app.events2.TournamentEventListener {

   private final Log log;

   private final TournamentActionListener listener;


   public TournamentEventForwarder( TournamentActionListener listener ) {
      // Falls back to the shared Log instance.
      this( listener, Log.getInstance() );
   }


   public TournamentEventForwarder( TournamentActionListener listener, Log log ) {

      this.listener = listener;
      this.log      = log;
   }


   @Override
   public void onTournamentEvent( TournamentEvent event ) {

      // Each case reads fixed argument positions, so args of the wrong type or length throw
      // ClassCastException or ArrayIndexOutOfBoundsException out of this method.
      switch( event.getType() ) {

         case GENERAL_CHANGE:
            // ignored
            break;

         case PLAYER_MOVED:
            // Arguments 0 and 1 are boxed Integers, unboxed before the call.
            listener.onClientChangeTable( ( ( Integer ) event.getArgs()[ 0 ] ).intValue(),
                                    ( ( Integer ) event.getArgs()[ 1 ] ).intValue() );
            break;

         case BREAK_ENDED:
            listener.onBreakEnd();
            break;

         case BREAK_IS_UPCOMING:
            listener.onBreakComingUp();
            break;

         case ADDON_IS_UPCOMING:
            listener.onAddonPeriodComingUp();
            break;

         case ADDON_STARTED:
            listener.onAddonPeriodStarts();
            break;

         case ADDON_ENDED:
            listener.onAddonPeriodEnded();
            break;

         case ADDON_PERFORMED:
            listener.onAddon( ( String ) event.getArgs()[ 0 ] );
            break;

         case REBUY_PERIOD_ENDED:
            listener.onRebuyPeriodEnded();
            break;

         case REBUY_PERFORMED:
            // Argument 0 is a String and argument 1 a Credits.
            listener.onRebuy( ( String ) event.getArgs()[ 0 ],
                                       ( Credits ) event.getArgs()[ 1 ] );
            break;

         case BREAK_STARTED:
            // Argument 0 is a boxed Long.
            listener.onBreakStart( ( ( Long ) event.getArgs()[ 0 ] ).longValue() );
            break;

         case TOURNAMENT_FINISHED:
            listener.onTourFinished();
            break;

         case PLAYER_FINISHED:
            // Argument 0 is a boxed Integer and argument 1 a SeatConfig.
            listener.onEliminated( ( ( Integer ) event.getArgs()[ 0 ] ).intValue(),
                                   ( SeatConfig ) event.getArgs()[ 1 ] );
            break;

         default:
            // Any type not listed above is only logged, never forwarded.
            log.warn( this, "An old-style event (" + event.getType()
                            + ") was not converted to the new listener architecture." );
      }
   }


   @Override
   public boolean equals( Object o ) {

      if( this == o ) {
         return true;
      }
      if( o == null || getClass() != o.getClass() ) {
         return false;
      }

      TournamentEventForwarder other = (TournamentEventForwarder) o;
      // Null-safe: two forwarders that both wrap null are equal.
      if( listener != null ? !listener.equals( other.listener ) : other.listener != null ) {
         return false;
      }

      return true;
   }


   @Override
   public int hashCode() {

      // Consistent with equals: a null listener hashes to 0.
      return listener != null ? listener.hashCode() : 0;
   }
}
