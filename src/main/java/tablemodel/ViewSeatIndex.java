/*
 * Seat position on screen after rotation; equality, hashing and order all go by the int alone.
 */
package tablemodel;

import seating.SeatId;

@SuppressWarnings("unchecked")
public class ViewSeatIndex implements Comparable {

    /**
     * Wraps SeatId.DEFAULT's index; isFirst compares against it.
     */
    public static ViewSeatIndex ZERO = new ViewSeatIndex(SeatId.DEFAULT.getIndex());

    private int index;
    
    public ViewSeatIndex(int index) {
        this.index = index;
    }
    
    public ViewSeatIndex(SeatId seat) {
        this(seat.getIndex());
    }

    public int getIndex() {
        return index;
    }
    
    public boolean isFirst() {
        return equals(ZERO);
    }
    
    public String toString() {
        return "ViewSeatIndex[" + index + "]";
    }
    
    public boolean equals(Object object) {
        if( object instanceof ViewSeatIndex ) {
            return index == ((ViewSeatIndex)object).getIndex();
        }
        return false;
    }
    
    public int hashCode() {
        return index;
    }

    /**
     * Signed difference, for example 5 to 2 gives 3; compareTo relies on it, so sorting is
     * ascending by index.
     */
    public int distanceTo(ViewSeatIndex other) {
        return index - other.index;
    }
    
    /**
     * Any argument that is not a ViewSeatIndex throws ClassCastException from the cast.
     */
    public int compareTo(Object seat) {
        return distanceTo((ViewSeatIndex)seat);
    }

}
