/*
 * Declares an empty package-private class with no fields or methods.
 */
package table.overlay;

class PlaceholderMarker
{
}
