/*
 * Turns the server's pot-winner records into summary lines, one line per pot. The records become
 * PotWinner objects and are grouped by pot id in a TreeMap, so pots print in ascending id order.
 * Each group is then printed with the pot amount found at its position in that order. Grouping
 * ends with a count check through Preconditions.
 */
package solneno;

import app.table.Table;
import credits.Credits;
import app.util.Preconditions;
import app.job.GameType;
import poker.messages2.PotWinnerData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class PotFormatter {
  static Collection toPotWinners(Collection potWinnerData, Table table) {
    LinkedList potWinners = new LinkedList();
    for (Object aPotWinnerData : potWinnerData) {
      poker.messages2.PotWinnerData pwd = (PotWinnerData) aPotWinnerData;
      PotWinner potWinner = PotWinner.fromData(table, pwd);
      potWinners.add(potWinner);
    }
    return potWinners;
  }


  static TreeMap groupByPot(Collection potWinners) {
    // Keyed by Integer pot id. Each value is a list of that pot's winners in input order, so a pot
    // split three ways holds three entries.
    TreeMap potWinnersById = new TreeMap();
    for (Object potWinner1 : potWinners) {
      PotWinner potWinner = (PotWinner) potWinner1;
      Integer potId = potWinner.getPotId();
      List potList;
      if (potWinnersById.containsKey(potId)) {
        potList = (List) potWinnersById.get(potId);

      } else {
        potList = new ArrayList();
      }
      potList.add(potWinner);
      // The put is what stores a newly created list; for a list that already exists it simply
      // re-stores the same list.
      potWinnersById.put(potId, potList);
    }

    verifyPotCount(potWinners, potWinnersById);
    return potWinnersById;
  }

  private static void verifyPotCount(Collection potWinners, TreeMap potWinnersById) {
    int sumOfPlayersInPots = 0;
    for (Object o : potWinnersById.values()) {
      List winners = (List) o;
      sumOfPlayersInPots += winners.size();

    }
    // Fails through Preconditions.checkEqual if the winners across all pot lists differ in number
    // from the input.
    Preconditions.checkEqual(sumOfPlayersInPots, potWinners.size(), "Missing HaHi pots.");
  }

  static boolean isHiLo(GameType gameType) {
    // Only these two game types get a High or Low label after each winner's amount.
    return gameType == GameType.SEVEN_CARD_STUD_HI_LO || gameType == GameType.OMAHA_HI_LO;
  }

  static void writePotWinner(StringBuffer sb, GameType gameType, PotWinner potWinner) {
    sb.append(potWinner.getPlayerName());
    sb.append(" (");
    sb.append(ChipFormatter.format(potWinner.getAmount()));
    if (isHiLo(gameType)) {
      sb.append(" ");
      sb.append(potWinner.isHigh() ? "High" : "Low");
    }
    sb.append(")");
  }

  static void writePotWinnerSimple(StringBuffer sb, PotWinner potWinner) {
    sb.append(potWinner.getPlayerName()).append(" (").append(ChipFormatter.format(potWinner.getAmount())).append(")");
  }


  static void writeWinners(StringBuffer sb, GameType gameType, List potWinners) {
    // A lone winner is printed without the High/Low label, even in a hi-lo game. Several winners
    // are comma separated and labelled when the game is hi-lo.
    if (potWinners.size() == 1) {
      writePotWinnerSimple(sb, (PotWinner) potWinners.get(0));
    } else {
      for (Iterator iterator = potWinners.iterator(); iterator.hasNext(); ) {
        PotWinner potWinner = (PotWinner) iterator.next();
        writePotWinner(sb, gameType, potWinner);
        if (iterator.hasNext()) {
          sb.append(", ");
        }
      }

    }
  }

  static void writePotAmount(StringBuffer sb, Credits potAmounts[], int potIdx) {
    // Index 0 is the main pot and index 2 prints "Side pot 2". If the array is null, too short or
    // holds null at that index, nothing is written and the line starts directly with " won by ".
    String potName = (potIdx == 0) ? "Main pot" : "Side pot " + (potIdx);
    if (potAmounts != null &&
        potAmounts.length > potIdx &&
        potAmounts[potIdx] != null) {
      sb.append(potName).append(": ").append(ChipFormatter.format(potAmounts[potIdx]));
    }
  }

  static void writePots(StringBuffer sb, GameType gameType, Credits potAmounts[], TreeMap potWinnersById) {
    int potIdx = 0;
    // potIdx counts groups in pot-id order rather than using the ids, so pot ids 0 and 3 take
    // their amounts from indexes 0 and 1.
    for (Object o : potWinnersById.values()) {
      List potWinners = (List) o;
      writePotAmount(sb, potAmounts, potIdx);
      sb.append(" won by ");
      writeWinners(sb, gameType, potWinners);

      LineWriter.newline(sb);
      potIdx++;
    }
  }
}
