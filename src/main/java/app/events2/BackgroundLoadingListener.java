/*
 * Callback for background loading events; it extends EventListener so it can be kept in Swing
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface BackgroundLoadingListener extends EventListener {

    public void onBackgroundLoading(BackgroundLoadingEvent event);
}
