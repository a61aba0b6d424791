/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.codec2;

class CodecStub {
}
