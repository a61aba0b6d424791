/*
 * Package-private class with no fields or methods.
 */
package app.browser2;

class UnusedPlaceholder {
}
