/*
 * Reads the top, left and bottom margins; setMargins supplies them as AWT Insets.
 */
package app.layout;

import java.awt.Insets;

public interface MarginProvider {
	public int top();
	public int left();
	public int bottom();
	public void setMargins(Insets margins);
}
