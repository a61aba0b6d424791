package strobe.table;

import app.job.BaseComparator;
import poker.session.Buddy;

/** Sorts in ascending alphabetical order by value in the name column of the swing model. */
class StrobeNameComparator extends BaseComparator {
	
	/**
	 * @param left The first row.
	 * @param right The second row.
	 * @return Left vs right's alphabetical position by name.
	 */
	public int compareByName(Buddy left, Buddy right) {
		// Case-sensitive String order, so uppercase names sort before lowercase ones. A null name
		// throws NullPointerException.
		return left.getName().compareTo(right.getName());
	}
	
	/**
	 * @param a The first row.
	 * @param b The second row.
	 * @return Left vs right's alphabetical position by name.
	 */
	@Override
	public int compareObjects(Object a, Object b) {
		return compareByName((Buddy) a, (Buddy) b);
	}
}
