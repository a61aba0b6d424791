package solneno;

import app.table.Table;
import credits.Credits;
import seat.SeatId;
import poker.messages2.PotWinnerData;

class PotWinner {
  private final String playerName;
  private final int potId;
  private final Credits amount;
  private final boolean high;

  /**
   * A pot type value of 0 means high, and any other value means low. The amount takes the credits
   * type of the table's minimum bet.
   */
  PotWinner(Table game, PotWinnerData data) {
    this.playerName = game.getSeat(SeatId.fromByte(data.getSeat().byteValue())).getPlayer().getNickname();
    this.potId = data.getPotId();
    this.amount = new Credits(data.getAmount().getValue().longValue(), game.getMinimumBet().getType());
    this.high = data.getPotType().getValue() == 0;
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
