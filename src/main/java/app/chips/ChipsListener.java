package app.chips;

import app.table.Player;
import credits.Credits;
import tablemodel.ViewSeatIndex;

import java.util.List;

/**
 * Told how the chips on the table move: bets into the pots, stacks, and the pots' split.
 */
public interface ChipsListener {

  void chipsMoved(List moveMessages, int level);

  void stackChanged(ViewSeatIndex seat, Credits balance);

  void betMoved(ViewSeatIndex seat, Credits bet, int slot, Credits forward);

  void chipsUpdated();

  void chipsCleared();

  void separatorsChanged(List separators);

  void playerRaised(Player player, Credits raise);
}
