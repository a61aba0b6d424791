/*
 * Holds the tables that have one given number of seated players; TorraTro fills these groups and
 * searches them.
 */
package valrinia;

import java.util.LinkedList;
import java.util.List;

public class SeatGroup {
	int seatCount;
	List tables;

	public SeatGroup(int seatCount) {
		this.seatCount = seatCount;
		tables = new LinkedList();
	}

	@Override
	public String toString() {
		return seatCount + " tables<" + tables + ">";
	}
}
