/*
 * Panel with one read-only text area taken from the skin's info-message dialog. Its bounds are set
 * from getBounds2 after the area is added, and setText replaces the whole hint.
 */
package app.hint;

import javax.swing.JTextArea;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import skin.AvatarSource;

public class HintView extends ImagePanel {

    private JTextArea textArea;

    public HintView(AvatarSource model, ComponentFactory limits) {
        super(false, limits, new DefaultButtonFactory());
        build(model);
    }

    private void build(AvatarSource model) {
        textArea = getComponentFactory().createReadOnlyTextArea(model.tableTemplate.infoMessageDialog.text);
        add(textArea);
        setBounds(getBounds2());
    }

    public void setText(String text) {
        textArea.setText(text);
    }
}
