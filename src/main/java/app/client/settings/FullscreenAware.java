/*
 * Declares one query for whether the implementing object is fullscreen.
 */
package app.client.settings;

public interface FullscreenAware {

  boolean isFullscreen();
}
