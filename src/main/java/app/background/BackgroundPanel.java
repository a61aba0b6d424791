/*
 * Builds one image panel from the skin's background when constructed and makes it this layer's
 * content; after that the layer only needs showing.
 */
package app.background;

import app.messages.MessageFormatter;
import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.PanelLayer;
import skin.parse.ImageSkin;

/**
 * The image behind the table's action area, shown while no dialog covers it.
 */
public class BackgroundPanel extends PanelLayer {

    public BackgroundPanel(ComponentFactory factory, ImageSkin background, MessageFormatter messages) {
        super(messages);
        ImagePanel panel = new ImagePanel(false, factory);
        panel.setImage(background.image);
        panel.setBounds(ModelConverter.imageBounds(background.image, background.position));
        setLayer(panel);
    }

    @Override
    public void notifyController() {
        // Only shows the layer: the image and bounds were set once in the constructor and are not
        // set again here.
        show();
    }
}
