/*
 * Stores a Position and a Size and reads them back as whole pixels: x and y come from the
 * position's rounded values, and width and height are rounded with Math.round. The wrap width
 * keeps the unrounded size, and toRectangle builds an AWT Rectangle from the rounded values.
 */
package app.text.layout;

import java.awt.Rectangle;

/** A box given by its position and size, read in whole pixels */
public class BoxRect
{
	private final Position position;
	private final Size size;

	public BoxRect(Position position, Size size){
		this.position = position;
		this.size = size;
	}

	public BoxRect(int x, int y, int width, int height){
		this(new Position(x, y), new Size(width, height));
	}

	public Position getPosition(){
		return position;
	}

	public Size getSize(){
		return size;
	}

	public int getX(){
		return position.getRoundedX();
	}

	public int getY(){
		return position.getRoundedY();
	}

	public int getWidth(){
		return Math.round(size.getWidth());
	}

	public int getHeight(){
		return Math.round(size.getHeight());
	}

	/** The width text is wrapped to */
	public float getWrapWidth(){
		// Unrounded on purpose: a width of 10.6 wraps text at 10.6, while getWidth gives 11.
		return size.getWidth();
	}

	public Rectangle toRectangle(){
		return new Rectangle(getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public String toString(){
		return position + "," + size;
	}
}
