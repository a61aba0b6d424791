/*
 * Class with no fields or methods of its own.
 */
package app.layout2;

class EmptyMarker {
}
