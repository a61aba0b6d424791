package app.text.layout;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Iterator;
import java.util.List;

/**
 * Paints the element tree of an ElementProvider, each element in its own box, at the painter's
 * opacity.
 */
public class SkinPainter extends PrimitiveRenderer
{
	private float opacity = 1.0f;

	public void setOpacity(float opacity){
		this.opacity = opacity;
	}

	/** The tree's root must be a ChipStackModel */
	public void paint(Graphics g, ElementProvider provider){
		renderTree((Graphics2D) g, provider.provide());
	}

	@Override
	void renderPrimitives(Graphics2D graphics, List primitives){
		for(Iterator i = primitives.iterator(); i.hasNext();){
			ChipSlot chip = (ChipSlot) i.next();
			BoxRect box = chip.getBounds();
			// The whole of an image is drawn into the box; the box is also the clip.
			BoxRect source = new BoxRect(0, 0, (int) chip.getWidth(), (int) chip.getHeight());
			chip.render(new RenderContext(graphics, box, source, box, opacity));
		}
	}
}
