/*
 * An empty package-private class that holds no state or behavior.
 */
package app.pool2;

class PlaceholderMarker {
    
}
