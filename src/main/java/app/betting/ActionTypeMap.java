/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.betting;

class ActionTypeMap {
}
