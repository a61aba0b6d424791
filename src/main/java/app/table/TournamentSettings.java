/*
 * Holds blind, ante and reserve-money settings for a tournament on top of AbstractTable, answering
 * its table queries from fields that callers set. It always reports itself inactive, reuses the
 * currency factory as its default, and creates plain Player objects.
 */
package app.table;

import app.bugreport.ReportManager;
import app.reserve.ReserveMoneyOptions;
import clock.Clock;
import credits.Credits;
import credits.CreditsFactory;
import app.util.Preconditions;

/**
 * A holder class that contains all meta data to run/register for a tournament.
 *
 *
 */
public class TournamentSettings extends AbstractTable {

   /**
    * All three stakes start as Credits.ZERO. Only the ante's setter rejects null.
    */
   private Credits smallBlindAmount = Credits.ZERO;

   private Credits bigBlindAmount = Credits.ZERO;

   private Credits anteAmount = Credits.ZERO;

   private ReserveMoneyOptions reserveMoneyOptions;


   public TournamentSettings( ReportManager errorProcessing, boolean isRegistered, Clock clock ) {

      super( errorProcessing, isRegistered, clock );
   }


   @Override
   public CreditsFactory getDefaultCurrencyFactory() {

      // Returns the same factory as getCurrencyFactory, so the two never differ.
      return getCurrencyFactory();
   }


   @Override
   public boolean isActive() {

      // Fixed at false whatever has been set.
      return false;
   }


   @Override
   public Credits getAnteAmount() {

      return anteAmount;
   }


   @Override
   public Credits getSmallBlindAmount() {

      return smallBlindAmount;
   }


   @Override
   public Credits getBigBlindAmount() {

      return bigBlindAmount;
   }


   public void setAnteAmount( Credits anteAmount ) {

      // getAnteAmount therefore never returns null.
      Preconditions.checkNotNull( anteAmount );

      this.anteAmount = anteAmount;
   }


   public void setSmallBlindAmount( Credits smallBlindAmount ) {

      // A null passed here is stored and later returned by getSmallBlindAmount.
      this.smallBlindAmount = smallBlindAmount;
   }


   public void setBigBlindAmount( Credits bigBlindAmount ) {

      // A null passed here is stored and later returned by getBigBlindAmount.
      this.bigBlindAmount = bigBlindAmount;
   }


   @Override
   public Player createPlayer( long id, String nickname ) {

      // Builds a base Player rather than a RankedParticipant, passing the inherited logger.
      return new Player( id, nickname, logger );
   }


   public void setReserveMoneyOptions( ReserveMoneyOptions reserveMoneyOptions ) {

      this.reserveMoneyOptions = reserveMoneyOptions;
   }


   @Override
   public ReserveMoneyOptions getReserveMoneyOptions() {

      // Null until setReserveMoneyOptions is called.
      return reserveMoneyOptions;
   }
}
