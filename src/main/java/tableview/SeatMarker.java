/*
 * Empty package-private class with no members.
 */
package tableview;

class SeatMarker {
}
