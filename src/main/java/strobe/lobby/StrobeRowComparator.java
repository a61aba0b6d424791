/*
 * Orders game rows by ascending player count, with equal counts giving 0.
 */
package strobe.lobby;

import app.job.BaseComparator;
import app.game.model.GameStrategy;

public class StrobeRowComparator extends BaseComparator {

	public int compareByCount(GameStrategy a, GameStrategy b) {
		return Integer.valueOf(a.getPlayerCount()).compareTo(Integer.valueOf(b.getPlayerCount()));
	}

	@Override
	public int compareObjects(Object a, Object b) {
		// Both arguments are cast to GameStrategy, so any other type throws ClassCastException.
		return compareByCount((GameStrategy) a, (GameStrategy) b);
	}
}
