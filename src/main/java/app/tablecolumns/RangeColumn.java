/*
 * Formats stakes as low-high: small and big blind by default, but for limit betting the small bet
 * followed by the small bet doubled.
 */
package app.tablecolumns;

import app.job.BettingType;
import app.game.model.GameStrategy;

class RangeColumn implements CellFormatter {

	public String format(GameStrategy strategy) {
		StringBuffer buff = new StringBuffer();
        CellFormatter small = TableColumns.SMALL_BLIND_COLUMN;
        CellFormatter higher = TableColumns.BIG_BLIND_COLUMN;
		// With limit betting and a small bet of 2, the text reads like 2-4.
		if (BettingType.LIMIT.equals(strategy.getBettingType()))
        {
            small = TableColumns.SMALL_BET_COLUMN;
            higher = TableColumns.SMALL_BET_SCALED_COLUMN;
        }
        buff.append(small.format(strategy));
		buff.append("-");
        buff.append(higher.format(strategy));
		return buff.toString();
	}

}
