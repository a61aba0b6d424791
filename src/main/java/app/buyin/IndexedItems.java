/*
 * Indexed sequence of Credits amounts, looked up by position or by amount.
 */
package app.buyin;

import credits.Credits;

public interface IndexedItems {

	Credits getItem(int i);

	int indexOf(Credits currentAmount);

	int size();
	
}
