package app.text.layout;

import java.awt.Graphics2D;

/** Context containing information related to rendering. */
public class RenderContext
{
	/** The full bounds of the component **/
	private BoxRect bounds;
	/** The part of the image drawn into the bounds */
	private BoxRect sourceBounds;
	/** The entire bounds of the current viewport**/
	private BoxRect viewport;
	private float opacity;
	private Graphics2D graphics;

	/**
	 * The Graphics is stored as given; GraphicsUtils.begin draws on a copy of it.
	 */
	public RenderContext(Graphics2D graphics, BoxRect entireBounds,	BoxRect sourceBounds,
			BoxRect viewport, float opacity) {
		this.graphics = graphics;
		this.bounds = entireBounds;
		this.sourceBounds = sourceBounds;
		this.viewport = viewport;
		this.opacity = opacity;
	}
	
	public Graphics2D getGraphics(){
		return graphics;
	}
	
	public BoxRect getBounds() {
		return bounds;
	}

	public BoxRect getSourceBounds() {
		return sourceBounds;
	}	
	
	public BoxRect getViewport(){
		return viewport;
	}
	
	/**
	 * Multiplies by the context opacity; ImageElement passes the result on as an alpha.
	 */
	public float scaled(float i){
		return opacity*i;
	}
}
