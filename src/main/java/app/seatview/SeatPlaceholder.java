/*
 * Package-private class with no fields or methods.
 */
package app.seatview;

class SeatPlaceholder {

}
