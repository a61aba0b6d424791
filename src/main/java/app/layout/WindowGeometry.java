/*
 * Gets and sets a window's location and integer state, and reads per-axis size, offset and
 * padding.
 */
package app.layout;

import java.awt.Insets;
import java.awt.Point;

public interface WindowGeometry {
	public void setLocation2(Point location);
	public Point getLocation2();
	public void setState(int state);
	public int getState();
	public int getDimension(int axis);
	public int getOffset(int axis);
	public Insets getPadding();
}
