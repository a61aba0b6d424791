/*
 * Separates a progress update from completion in background loading events.
 */
package app.events2;

public enum BackgroundLoadingEventType {

    BACKGROUND_LOADING_UPDATED, BACKGROUND_LOADING_DONE;
    
}
