/*
 * Pairs a game type with a betting type as a cache key: equals compares both fields by identity,
 * and hashCode hashes their string forms, so equal keys always hash alike, and a null field hashes
 * as the text null.
 */
package app.table;

import app.job.BettingType;
import app.job.GameType;

/**
 * Key of the default buy-in cache: a game type with a betting type.
 */
class BuyInKey {

   private final GameType gameType;

   private final BettingType bettingType;

   BuyInKey(GameType gameType, BettingType bettingType) {
      this.gameType = gameType;
      this.bettingType = bettingType;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof BuyInKey && ((BuyInKey) o).gameType == gameType && ((BuyInKey) o).bettingType == bettingType;
   }

   @Override
   public int hashCode() {
      return 31 * String.valueOf(gameType).hashCode() + String.valueOf(bettingType).hashCode();
   }

   @Override
   public String toString() {
      return gameType + "/" + bettingType;
   }
}
