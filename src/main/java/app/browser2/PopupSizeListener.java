/*
 * Receives a popup's url and its requested width and height.
 */
package app.browser2;

public interface PopupSizeListener {

    void onSizeRequested(String url, int width, int height);
}
