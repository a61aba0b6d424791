/*
 * Holds one immutable pot share, resolved from a raw PotWinnerData against the table when it is
 * constructed.
 */
package solneno;

import app.table.Table;
import credits.Credits;
import seating.SeatId;
import poker.messages2.PotWinnerData;

class PotWinner {
  private final String playerName;
  private final int potId;
  private final Credits amount;
  private final boolean high;

  PotWinner(Table game, PotWinnerData data) {
    // The participant index is resolved to the nickname of the player in that seat right now, so
    // the seat must still be occupied when this runs.
    this.playerName = game.getSeat(SeatId.fromByte(data.getParticipantIndex().byteValue())).getPlayer().getNickname();
    this.potId = data.getPotIndex();
    // The amount takes its credits type from the table's minimum bet.
    this.amount = new Credits(data.getWinAmount().getAmount().longValue(), game.getMinimumBet().getType());
    // A pot-type code of 0 marks a high share; any other code counts as low.
    this.high = data.getPotType().getCode() == 0;
  }

  public static PotWinner fromData(Table game, PotWinnerData data) {
    return new PotWinner(game, data);
  }

  public String getPlayerName() {
    return playerName;
  }

  public int getPotId() {
    return potId;
  }

  public Credits getAmount() {
    return amount;
  }

  public boolean isHigh() {
    return high;
  }
}
