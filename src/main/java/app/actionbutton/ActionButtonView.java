/*
 * Builds a panel with the add-on message and one image button over a background image, and reports
 * each button press to its StringListener as the string CLICK. The panel's bounds come from the
 * image placed at the origin.
 */
package app.actionbutton;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import dialog.addon.AddonPanel;

public class ActionButtonView extends ImagePanel implements ActionListener {
    private StringListener listener;

    public ActionButtonView(StringListener listener, ComponentFactory limits) {
        super(limits, new DefaultButtonFactory());
        this.listener = listener;
    }

    public void build(AddonPanel model, Image image) {
        setImage(image);
        setBounds(ModelConverter.imageBounds(image, new Point(0, 0)));

        JLabel text = getComponentFactory().createTextLabelComponent(model.message);
        add(text);

        // The button keeps its skin position from the model, and this panel listens to it so that
        // presses reach actionPerformed.
        JButton button =getComponentFactory().createImageButton(model.addonButton.mainButton);
        button.setLocation(model.addonButton.position);
        button.addActionListener(this);
        add(button);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        listener.accept("CLICK");
    }
}
