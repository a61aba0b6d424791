/*
 * A 2D position stored as floats. The float getters return rounded values, offset adds whole
 * numbers to the unrounded coordinates, and plus adds the rounded coordinates of the other
 * position.
 */
package app.text.layout;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/** Holds information about position of entities in a 2d world (x,y) can have Subpixel precision*/
public class Position implements ChipCollection
{
	float x;
	float y;
	private int hash = -1;
	/**
	 * INVALID is (0,0); toString recognises it by reference.
	 */
	public static final Position INVALID = new Position(0,0);
	
	public Position(float xPosition, float yPosition){
		this.x = xPosition;
		this.y = yPosition;
	}
	
	public Position(Point point){
		this((float)point.x, (float)point.y);
	}
	
	/**
	 * Returns the rounded value, so any fraction is lost here.
	 */
	public float getX(){
		return getRoundedX();
	}
	
	public float getY(){
		return getRoundedY();
	}	
	
	public int getRoundedX(){
		return Math.round(x);
	}
	
	public int getRoundedY(){
		return Math.round(y);
	}
	
	/** returns a new position from adding xChange to this position's x 
	 * and yChange to this position's y */
	public Position offset(int xChange, int yChange){
		// The change applies to the unrounded coordinates. For example, x 1.4 offset by 2 gives
		// 3.4, which reads back as 3.
		float x2 = x + xChange;
		float y2 = y + yChange;
		return new Position(x2,y2);
	}
	
    /**
     * The other position is rounded first. For example, 1.4 plus 2.6 gives 1.4 + 3 = 4.4.
     */
    public Position plus(Position point2) {
        return offset(point2.getRoundedX(), point2.getRoundedY());
    }
    
    public Point toPoint(){
    	return new Point(getRoundedX(), getRoundedY());
    }
    
    @Override
    public String toString(){
    	if(this == INVALID){
    		return "INVALID_POSITION";
    	}
    	// Prints the raw, unrounded floats.
    	return "x=" + x + ",y=" + y;
    }
	@Override
	public boolean equals(Object other) { return Equality.isEqual(this, other); }
	private void computeHash() { hash = HashCodes.compute(this); }
	@Override
	public int hashCode() { 
		// The hash is computed once and cached; -1 means not yet computed.
		if(hash == -1) {
			computeHash(); 
		}
		return hash; 
	} 

	@Override
	public List getComponents() {
		List hashFields = new ArrayList(); 
		hashFields.add(x);
		hashFields.add(y);
		return hashFields;
	} 
}
