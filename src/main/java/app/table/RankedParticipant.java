package app.table;

import app.bugreport.ReportManager;
import credits.Credits;
import ticket.Ticket;

/**
 * The RankedParticipant represents the ranking and the share of the players of an ongoing or finished tournament.
 * Additionally each player has a list of {@link Ticket}.
 *
 */
public class RankedParticipant extends Player implements Comparable {

   ////// Fields
   /**
    * Holds the nominal rank of the player. A value of Integer.MAX_VALUE means that is hasn't been initialized.
    */
   private int rank;

   /**
    * May be null, as with the short constructor.
    */
   private Ticket tickets[];

   /**
    * The constructor never leaves this null. Credits.UNKNOWN marks an unknown count (see
    * hasChips).
    */
   private Credits chips;

   /**
    * May be null, as with the short constructor.
    */
   private Credits prize;

   private boolean finished;


   ////// Constructors
   /**
    * Creates a player with the given parameters. If no chips are given,
    * the chips are set to zero.
    *
    * @param id
    * @param rank
    * @param nickname
    * @param prize
    * @param tickets
    * @param chips
    * @param reportManager
    */
   RankedParticipant( long id, int rank, String nickname, Credits prize,
                      Ticket[] tickets, Credits chips, ReportManager reportManager ) {

      super( id, nickname, reportManager );
      this.rank = rank;
      this.prize = prize;
      this.tickets = tickets;
      this.finished = false;

      // A null chips argument means zero here. The short constructor passes Credits.UNKNOWN
      // instead.
      if( chips == null ) {
         chips = Credits.ZERO;
      }
      setChips( chips );
   }


   RankedParticipant( long id, String nickname, ReportManager errorProcessing ) {

      // Rank Integer.MAX_VALUE marks an uninitialized rank. Chips start as UNKNOWN, so hasChips()
      // returns false.
      this( id, Integer.MAX_VALUE, nickname, null, null, Credits.UNKNOWN, errorProcessing );
   }

   //// Implementation of Comparable

   public int compareTo( Object obj ) {

      // Orders by id only, consistent with equals; rank plays no part. Anything that is not a
      // RankedParticipant, including null, throws IllegalArgumentException.
      if( this.equals( obj ) ) {
         return 0;
      }
      else if( obj instanceof RankedParticipant ) {
         RankedParticipant p2 = (RankedParticipant) obj;
         return this.getId() < p2.getId() ? -1 : 1;
      }
      throw new IllegalArgumentException( "Illegal comparison." );
   }


   /**
    * Identity is the id alone, and instanceof lets subclass instances with the same id compare
    * equal.
    */
   @Override
   public boolean equals( Object obj ) {

      if( obj == null || !( obj instanceof RankedParticipant ) ) {
         return false;
      }
      RankedParticipant p2 = (RankedParticipant) obj;
      return this.getId() == p2.getId();
   }


   /**
    * Truncates the id to int; equal ids always give equal hashes.
    */
   @Override
   public int hashCode() {
      return (int) this.getId();
   }


   /**
    * Returns the prize this player had received.
    */
   public Credits getPrize() {

      return prize;
   }


   /**
    * Returns the prize tickets of this player.
    */
   public Ticket[] getTickets() {

      return tickets;
   }


   /**
    * @param prize
    */
   public void setPrize( Credits prize ) {

      this.prize = prize;
   }


   /**
    * @param tickets
    */
   public void setTickets( Ticket[] tickets ) {

      this.tickets = tickets;
   }


   /**
    * Check if the player has finished the tournament.
    *
    * @return *true* if the player has busted out of the tournament.
    */
   public boolean isFinished() {
      return finished;
   }


   public void setFinished( boolean finished ) {
      this.finished = finished;
   }


   /**
    * @param chips
    */
   public void setChips( Credits chips ) {

      this.chips = chips;
   }


   /**
    * Returns the current chip amount of this player.
    */
   public Credits getChips() {

      return this.chips;
   }


   /**
    * @param rank must be at least 1
    */
   public void setRank( int rank ) {

      // Zero is rejected as well, so valid ranks start at 1.
      if( rank < 1 ) {
         throw new IllegalArgumentException( "Should never have a negative rank" );
      }
      this.rank = rank;
   }


   /**
    * This is the "official" ranking of the player within the tournament.
    */
   public int getRank() {

      return rank;
   }


   /**
    * Checks whether this player object has the chips field set or if it contains
    * some value for chips that is in fact bogus.
    * @return <code>true</code> if the players chip count is known.
    * <code>false</code> otherwise
    */
   public boolean hasChips() {

      // UNKNOWN is the sentinel set by the short constructor.
      return !Credits.UNKNOWN.equals( getChips() );
   }
}
