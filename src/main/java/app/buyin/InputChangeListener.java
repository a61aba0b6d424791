/*
 * Single callback fired by DocumentChangeListener whenever watched text changes.
 */
package app.buyin;

public interface InputChangeListener {
    void onInputChanged();
}
