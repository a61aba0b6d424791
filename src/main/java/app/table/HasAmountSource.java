/*
 * Lets a type hand out its amount source as a TimeLimit.
 */
package app.table;

import app.timeout.TimeLimit;

public interface HasAmountSource {
	public TimeLimit getAmountSource();
}
