/*
 * Declares an empty package-private class that holds no state and defines no behavior.
 */
package app.table.seat2;

class SeatPlaceholder {
   
    
}
