package app.text.layout;

/**
 * The images of one button state: a fixed left edge, a center stretched across the box and a
 * fixed right edge, each as tall as the box.
 */
public class ButtonStyle
{
	private final ImageElement left;
	private final ImageElement center;
	private final ImageElement right;

	public ButtonStyle(ImageElement left, ImageElement center, ImageElement right){
		this.left = left;
		this.center = center;
		this.right = right;
	}

	public ImageElement getLeftElement(BoxRect box, float alpha){
		return place(left, box.getX(), box, left.getWidth(), alpha);
	}

	public ImageElement getCenterElement(BoxRect box, float alpha){
		float width = box.getWidth() - left.getWidth() - right.getWidth();
		return place(center, box.getX() + left.getWidth(), box, width, alpha);
	}

	public ImageElement getRightElement(BoxRect box, float alpha){
		return place(right, box.getX() + box.getWidth() - right.getWidth(), box, right.getWidth(), alpha);
	}

	private ImageElement place(ImageElement element, float x, BoxRect box, float width, float alpha){
		return element.withPosition(new Position(x, box.getY())).withSize(new Size(width, box.getHeight())).withScale(alpha);
	}
}
