/*
 * JavaFX popup callback. For each popup request it makes a fresh WebEngine and hooks one
 * PopupResizeHandler to both the engine's location changes and its resize events. The popup's
 * location and requested size then reach the stored PopupSizeListener. The PopupFeatures are
 * ignored.
 */
package app.browser2;

import javafx.scene.web.PopupFeatures;
import javafx.scene.web.WebEngine;
import javafx.util.Callback;

class PopupEngineFactory implements Callback<PopupFeatures, WebEngine> {

    /**
     * Read directly by PopupResizeHandler when a popup asks for a size.
     */
    PopupSizeListener resizeListener;

    public PopupEngineFactory(final PopupSizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    public WebEngine createPopupEngine(final PopupFeatures popupFeatures) {
        WebEngine engine = new WebEngine();
        final PopupResizeHandler popupResizeHandler = new PopupResizeHandler(this, engine);
        engine.locationProperty().addListener(popupResizeHandler);
        engine.onResizedProperty().setValue(popupResizeHandler);
        return engine;
    }

    @Override
    public WebEngine call(PopupFeatures param) {
        return createPopupEngine(param);
    }
}
