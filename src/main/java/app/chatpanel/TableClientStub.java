/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.chatpanel;

class TableClientStub {
}
