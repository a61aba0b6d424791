/*
 * Keeps a fixed float width and height, compares them by value, hashes their bits and rounds them
 * to a whole-pixel AWT Dimension.
 */
package app.text.layout;

import java.awt.Dimension;

/** Width and height of an element, with subpixel precision */
public class Size
{
	private final float width;
	private final float height;

	public Size(float width, float height){
		this.width = width;
		this.height = height;
	}

	public float getWidth(){
		return width;
	}

	public float getHeight(){
		return height;
	}

	/**
	 * Each side rounds half up on its own, so 10.5 by 3.49 gives an 11 by 3 Dimension.
	 */
	public Dimension toDimension(){
		return new Dimension(Math.round(width), Math.round(height));
	}

	@Override
	public boolean equals(Object other){
		return other instanceof Size && ((Size)other).width == width && ((Size)other).height == height;
	}

	@Override
	public int hashCode(){
		return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height);
	}

	@Override
	public String toString(){
		return "width=" + width + ",height=" + height;
	}
}
