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
    * All three costs start as Credits.ZERO. Only entryFee's setter rejects null.
    */
   private Credits rebuyCost = Credits.ZERO;

   private Credits addonCost = Credits.ZERO;

   private Credits entryFee = Credits.ZERO;

   private ReserveMoneyOptions prizeStructure;


   public TournamentSettings( ReportManager errorProcessing, boolean isRegistered, Clock clock ) {

      super( errorProcessing, isRegistered, clock );
   }


   /**
    * Returns the same factory as getCurrencyFactory.
    */
   @Override
   public CreditsFactory getDefaultCurrencyFactory() {

      return getCurrencyFactory();
   }


   /**
    * Always inactive, whatever the registration state or clock.
    */
   @Override
   public boolean isActive() {

      return false;
   }


   @Override
   public Credits getAnteAmount() {

      return entryFee;
   }


   @Override
   public Credits getSmallBlindAmount() {

      return rebuyCost;
   }


   @Override
   public Credits getBigBlindAmount() {

      return addonCost;
   }


   public void setBettingType( Credits entryFee ) {

      Preconditions.checkNotNull( entryFee );

      this.entryFee = entryFee;
   }


   public void setRebuyCost( Credits rebuyCost ) {

      this.rebuyCost = rebuyCost;
   }


   public void setAddonCost( Credits addonCost ) {

      this.addonCost = addonCost;
   }


   /**
    * Creates a plain Player, not a RankedParticipant, using the logger inherited from
    * AbstractTable.
    */
   @Override
   public Player createPlayer( long id, String nickname ) {

      return new Player( id, nickname, logger );
   }


   public void setPrizeStructure( ReserveMoneyOptions prizeStructure ) {

      this.prizeStructure = prizeStructure;
   }


   @Override
   public ReserveMoneyOptions getBlindLevel() {

      return prizeStructure;
   }
}
