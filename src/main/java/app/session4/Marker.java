/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.session4;

class Marker
{
}
