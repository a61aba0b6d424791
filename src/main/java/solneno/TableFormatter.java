/*
 * Writes three kinds of text: the table description line, the tournament suffix of the title line
 * and, in verbose mode, the supervisor session line.
 */
package solneno;

import app.session5.SessionResponseCode;
import app.session5.SessionSupervisorInfo;
import credits.Credits;
import credits.MonetaryType;
import app.job.BettingType;
import app.job.GameType;

public class TableFormatter {

  static void writeTableInfo(StringBuffer sb, GameType gameType, MonetaryType monetaryType, BettingType bettingType, Credits ante, String gameVariation, String tableName, Credits sb1, Credits bb) {

    sb.append("Table: ");
    sb.append(gameVariation);
    sb.append(" [").append(tableName).append("]");
    // The resulting line has the shape "Table: label [name] (code gameType sb/bb, ante: x,
    // currency)".
    sb.append(" (").append(bettingType.getCode()).append(" ").append(gameType);
    sb.append(" ").append(blindsText(sb1, bb));

    // The ante part appears only when the ante is positive.
    if (ante.getAmount() > 0L) {
      sb.append(", ante: ").append(ChipFormatter.format(ante));
    }
    LineWriter.writeLine(sb, ", " + monetaryType.getLabel() + ")");
  }

  static String blindsText(Credits sb1, Credits bb) {
    return ChipFormatter.format(sb1) + "/" + ChipFormatter.format(bb);
  }

  static void writeTournament(StringBuffer sb, String tournamentRef, String name, Credits buyIn) {
    sb.append(" (TOURNAMENT: ");
    sb.append("\"").append(name).append("\"").append(", ");
    sb.append(tournamentRef);
    // A null buy-in leaves the buy-in part out, but the closing parenthesis is still written.
    if (buyIn != null) {
      sb.append(", ").append("buy-in: ").append(ChipFormatter.format(buyIn));
    }
    sb.append(")");
  }

  static void writeSupervisor(StringBuffer sb, SessionSupervisorInfo supervisor) {
    // The supervisor's ids are printed only when the info is not the EMPTY constant and its
    // response code is OK; otherwise the line reads "n/a". The EMPTY test comes first, so EMPTY
    // never has its response code read.
    if (SessionSupervisorInfo.EMPTY.equals(supervisor) || !supervisor.getResponseCode().equals(SessionResponseCode.OK)) {
      LineWriter.writeLine(sb, "Supervisor session Id. n/a");
    } else {
      LineWriter.writeLine(sb, "Supervisor session Id. " + supervisor.getSessionId() + ", " + "ticket id." + " " + supervisor.getTicketId());
    }
  }

}
