/*
 * Wrapping choices that WrappingLabel uses to pick how it renders its text.
 */
package app.swing;

public enum WrapMode {

    NO_WRAP, WRAP_ON_TEXT_LENGTH, WRAP_ON_NEWLINE_AND_TEXT_LENGTH;
}
