/*
 * Turns seat payouts into numbered two-column rows; the second column spells out a cash prize
 * followed by any tickets.
 */
package app.tablecolumns;

import credits.Credits;
import app.table.SeatConfig;
import ticket.Ticket;

import java.util.List;

public class RowFormatter {

	/**
	 * Returns null for a null or empty list, and each element is cast to SeatConfig; the first
	 * column holds the 1-based position.
	 */
	public static String[][] toTableRows(List list) {
		String[][] rows = null;
		if (list != null && list.size() > 0) {
			rows = new String[list.size()][];
			for (int i = 0; i < list.size(); i++) {
				SeatConfig seat = (SeatConfig) list.get(i);
				rows[i] = new String[2];
				rows[i][0] = String.valueOf(i + 1);
				rows[i][1] = formatStanding(seat);
			}
		}

		return rows;
	}

	/**
	 * Example: a prize of 10 with tickets A worth 5 and B worth 3 gives "10+A(5) + B(3)"; a zero
	 * prize with no tickets gives an empty string.
	 */
	public static String formatStanding(SeatConfig seat) {
		// stack + ticket(value) + ticket(value) ...
		StringBuffer buffer = new StringBuffer();
		Credits credits = seat.getPrize();
		if (!credits.isZero()) {
			buffer.append(credits.format());
		}

		if (seat.getEntries() != null && seat.getEntries().size() > 0) {
			if (!credits.isZero()) {
				buffer.append("+");
			}
			for (int j = 0; j < seat.getEntries().size(); j++) {
				Ticket ticket = (Ticket) seat.getEntries().get(j);
				buffer.append(ticket.getDescription()).append("(");
				buffer.append(ticket.getValue().format());
				buffer.append(")");
				if (j < (seat.getEntries().size() - 1)) {
					buffer.append(" + ");
				}
			}
		}
		return buffer.toString();
	}

}
