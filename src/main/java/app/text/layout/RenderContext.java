package app.text.layout;

import java.awt.Graphics2D;

/** Context containing information related to rendering. */
public class RenderContext
{
	/** The full bounds of the component **/
	private BoxRect bounds;
	/** The visible bounds of the component */
	private BoxRect clip;
	/** The entire bounds of the current viewport**/
	private BoxRect viewport;
	private float scale;
	private Graphics2D graphics;

	/**
	 * The Graphics is stored as given; GraphicsUtils.begin draws on a copy of it.
	 */
	public RenderContext(Graphics2D graphics, BoxRect entireBounds,	BoxRect visibleBounds,
			BoxRect viewport, float scale) {
		this.graphics = graphics;
		this.bounds = entireBounds;
		this.clip = visibleBounds;
		this.viewport = viewport;
		this.scale = scale;
	}
	
	public Graphics2D getGraphics(){
		return graphics;
	}
	
	public BoxRect getBounds() {
		return bounds;
	}

	public BoxRect getClip() {
		return clip;
	}	
	
	public BoxRect getViewport(){
		return viewport;
	}
	
	/**
	 * Multiplies by the context scale; ImageElement passes the result on as an alpha.
	 */
	public float scaled(float i){
		return scale*i;
	}
}
