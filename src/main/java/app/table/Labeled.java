/*
 * Lets a type expose a text label through getLabel.
 */
package app.table;

public interface Labeled {

	public String getLabel();
}
