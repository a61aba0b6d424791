package app.background;

import app.messages.MessageFormatter;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import skin.parse.ImageSkin;

/**
 * The image behind the table's action area, shown while no dialog covers it.
 */
public class BackgroundPanel extends PanelLayer {

    public BackgroundPanel(ComponentFactory factory, ImageSkin background, MessageFormatter messages) {
        super(messages);
        setLayer(factory.createImageAt(background, background.position));
    }

    @Override
    public void notifyController() {
        show();
    }
}
