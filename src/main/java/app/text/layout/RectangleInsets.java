package app.text.layout;

import java.awt.Insets;
import java.awt.Rectangle;

public class RectangleInsets
{
	/** A new rectangle shrunk by the insets on each side */
	public static Rectangle inset(Rectangle bounds, Insets insets){
		return new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
				bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
	}
}
