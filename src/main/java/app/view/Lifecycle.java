/*
 * Callbacks for initialising, releasing and updating an implementer.
 */
package app.view;

public interface Lifecycle {
    void init();
    void release();

    void update();
}
