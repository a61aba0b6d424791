/*
 * Declares an empty package-private class with no fields or methods.
 */
package ui.selection;

class EmptyHolder
{}
