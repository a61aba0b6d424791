/*
 * Reports visibility and is told when that visibility changes.
 */
package app.view;

public interface VisibilityListener {
    boolean isVisible();
    void onVisibilityChanged();
}
