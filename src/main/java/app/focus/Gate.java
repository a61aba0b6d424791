/*
 * Single check for whether something is currently open.
 */
package app.focus;

public interface Gate {
    boolean isOpen();
}
