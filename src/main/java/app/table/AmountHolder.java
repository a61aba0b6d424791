/*
 * Declares a getter and setter pair for a Credits amount.
 */
package app.table;

import credits.Credits;

public interface AmountHolder {

	public Credits getAmount();


	public void setAmount( Credits amount );
}
