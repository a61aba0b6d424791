/*
 * A ChipSlot that draws an ImageSource using scale as an alpha. The with* methods return the same
 * instance when the value is unchanged, and otherwise build a new element that keeps the other
 * values. render copies the graphics, sets the alpha to the context opacity times scale, draws the
 * context's source bounds into its bounds, and disposes the copy. equals and hashCode work from
 * position, slot size, scale and source.
 */
package app.text.layout;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** Holds information for rendering an image */
public class ImageElement extends ChipSlot implements ChipCollection
{
	private int hash = -1;
	private ImageSource source;
	private float scale;
	private Size size;
	
	public ImageElement(Position position,ImageSource source){
		this(position,source, 1.0f);
	}
	
	ImageElement(Position position,ImageSource source, float scale){
		// The slot size defaults to the source's pixel dimensions.
		this(position, source, scale, new Size(source.getWidth(), source.getHeight()) );
	}
	
	public ImageElement(Position position, ImageSource source, float scale, Size size){
		super(position, size);
		this.source = source;
		this.scale = scale;
		// The size argument goes to the superclass as the slot size; the size field always takes
		// the source's dimensions, and getWidth and getHeight return it.
		this.size = new Size(source.getWidth(),source.getHeight());
	}
	
	public ImageElement(ImageSource source){
		this(Position.INVALID, source);
	}
	
    /**
     * Goes through the two-argument constructor, so the slot size becomes the source's size; scale
     * is copied afterwards.
     */
    public ImageElement(ImageElement copy){
    	this(copy.getPosition(), copy.source);
    	scale = copy.scale;
    }
    
    public ImageElement withPosition(Position newPosition){
    	if(newPosition.equals(position)){
    		return this;
    	}
    	return new ImageElement(newPosition, source, scale, slotSize);
    }
    
    public ImageElement withScale(float newScale){
    	// An exact float comparison, so any different value gives a new element.
    	if(newScale == scale){
    		return this;
    	}
    	return new ImageElement(position, source, newScale, slotSize);
    }
    
    public ImageElement withSize(Size newSize){
    	if(newSize.equals(slotSize)){
    		return this;
    	}
    	return new ImageElement(position, source, scale, newSize);
    }
    
    public BufferedImage getImage(){
    	return source.getImage();
    }
    
    public BufferedImage getScaledImage(){
    	return source.getFadedImage(scale);
    }
    
	@Override
	public void render(RenderContext context){
		Graphics2D g2d = null;
		try {
			g2d = GraphicsUtils.begin(context);
			// The element scale times the context opacity becomes the draw alpha; the product must
			// lie in 0..1.
			GraphicsUtils.applyAlpha(g2d, context.scaled(scale));
			GraphicsUtils.drawScaledImage(g2d, source.getImage(), context.getBounds(), context.getSourceBounds());
		}
		finally {
			// Runs even when drawing throws; if begin failed, g2d is still null, which end
			// accepts.
			GraphicsUtils.end(g2d);
		}
	}
	
	@Override
	public float getWidth(){
		return size.getWidth();
	}
	
	@Override
	public float getHeight(){
		return size.getHeight();
	}
	
	public float getX(){
		return slotSize.getWidth();
	}
	
	public float getY(){
		return slotSize.getHeight();
	}

	public float getScale() {
		return scale;
	}
	
	@Override
	public List getComponents() {
		List hashFields = new ArrayList(); 
		hashFields.add(position);
		hashFields.add(slotSize);
		hashFields.add(scale);
		hashFields.add(source);
		return hashFields;
	}
	
	@Override
	public boolean equals(Object other) { return Equality.isEqual(this, other); }
	private void computeHash() { hash = HashCodes.compute(this); }
	@Override
	public int hashCode() { 
		// The hash is cached per instance; the with* methods give new instances, each with its own
		// cache.
		if(hash == -1) {
			computeHash(); 
		}
		return hash; 
	} 
}
