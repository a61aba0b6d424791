/*
 * Writes the per-player parts of a hand history: the header with the user, the button and the
 * seated players, and one summary line per player. Seats are printed as the 0-based seat index
 * plus one. Starting stacks are read from a list indexed by that same seat index.
 */
package solneno;

import app.table.Player;
import credits.Credits;
import seating.SeatId;
import poker.CardList;
import poker.HandDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PlayerFormatter {

  static void writePlayersInRound(StringBuffer sb, List seatAmounts, Collection players, int maxSeatsCount) {
    sb.append("Players in round: ");
    sb.append(players.size());
    // The player count is followed by the table's maximum seat count, so 6 players at a 9-seat
    // table give "Players in round: 6 (9)".
    sb.append(String.format(" (%d)", maxSeatsCount));
    LineWriter.newline(sb);
    for (Object player1 : players) {
      Player player = (Player) player1;
      int seatIdx = player.getSeat().getSeatNumber().getIndex();
      // seatAmounts must hold a Credits at every seat index a player can have; an index past its
      // end throws.
      Credits amount = (Credits) seatAmounts.get(seatIdx);
      writeSeat(sb, amount, seatIdx, player.getNickname());
      LineWriter.newline(sb);
    }
  }

  static void writeLines(StringBuffer sb, Collection lines) {
    for (Object object : lines) {
      String s = (String) object;
      // Lines are appended exactly as given, so each one must already end with its own separator,
      // as SolneNo's blind and ante lines do.
      sb.append(s);
    }
  }

  static void writeHeader(StringBuffer sb, String userName, Collection players, int maxSeatsCount, Collection blindLines, ArrayList seatAmounts, SeatId dealerButton) {
    LineWriter.writeLine(sb, "User: " + userName);
    // SeatId.NONE means there is no button, so the line is omitted; a button at index 2 prints
    // "Button: seat 3".
    if (dealerButton != SeatId.NONE) {
      sb.append("Button: seat ");
      sb.append(dealerButton.getIndex() + 1);
      LineWriter.newline(sb);
    }
    writePlayersInRound(sb, seatAmounts, players, maxSeatsCount);
    writeLines(sb, blindLines);
  }


  static void writeSeat(StringBuffer sb, Credits chips, int i, String nickname) {
    sb.append("Seat ");
    sb.append(i + 1);
    sb.append(": ");
    sb.append(nickname);
    sb.append(" (").append(ChipFormatter.format(chips)).append(")");
  }

  static void writePlayer(StringBuffer sb, int seatIdx, Credits start, Credits end, String nickname, CardList cardList, HandDescription description) {
    writeSeat(sb, end, seatIdx, nickname);

    // For example, a start of 100 and an end of 60 give a delta of -40, printed as ", net: -40".
    // The Credits holds the magnitude and takes the end stack's type. A zero delta prints nothing.
    long delta = end.getAmount() - start.getAmount();
    if (delta != 0L) {
      Credits deltaChips = new Credits(Math.abs(delta), end.getType());
      String sign = delta < 0L ? "-" : "+";
      sb.append(", net: ").append(sign).append(ChipFormatter.format(deltaChips));
    }

    StreetFormatter.writeBoard(sb, cardList, description);
    LineWriter.newline(sb);
  }

}
