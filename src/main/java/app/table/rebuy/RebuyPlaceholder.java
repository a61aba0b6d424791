/*
 * Declares an empty package-private class that holds no state and defines no behavior.
 */
package app.table.rebuy;

class RebuyPlaceholder {
   
    
}
