/*
 * Read-only integer measurements describing one cell for layout.
 */
package app.layout;

public interface CellMetrics {
	public int width();
	public int height();
	public int baseline();
	public int gap();
}
