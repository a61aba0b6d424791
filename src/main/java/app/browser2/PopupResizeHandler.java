/*
 * Watches one popup WebEngine. On the first location change it stops listening, cancels the
 * engine's load and keeps the new location. On each resize event it truncates the requested width
 * and height to ints and passes them, with the kept location, to the factory's PopupSizeListener.
 */
package app.browser2;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Rectangle2D;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebEvent;

class PopupResizeHandler implements ChangeListener<String>, EventHandler<WebEvent<Rectangle2D>>  {
    private final WebEngine engine;
    private String location;
    final PopupEngineFactory factory;

    public PopupResizeHandler(final PopupEngineFactory factory, final WebEngine engine) {
        this.factory = factory;
        this.engine = engine;
    }

    public void onLocationChanged(final ObservableValue<? extends String> observable, final String oldValue, final String newValue) {
        // Unregistering here means only the first location is recorded; later changes are not
        // seen.
        engine.locationProperty().removeListener(this);
        // Cancelling keeps the popup engine from going on to load the page it was pointed at.
        engine.getLoadWorker().cancel();
        location = newValue;
    }

    public void onResized(final WebEvent<Rectangle2D> event) {
        final Rectangle2D data = event.getData();
        // The casts truncate, for example 640.9 by 480.2 becomes 640 by 480.
        final int width = (int) data.getWidth();
        final int height = (int) data.getHeight();
        // If a resize arrives before any location change, the url passed is null.
        factory.resizeListener.onSizeRequested(location, width, height);
    }

    @Override
    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        onLocationChanged(observable, oldValue, newValue);
    }

    @Override
    public void handle(WebEvent<Rectangle2D> event) {
        this.onResized(event);
    }
}
