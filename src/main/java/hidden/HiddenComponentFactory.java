/*
 * Each create method returns a new instance of one of the hidden classes, typed as the ordinary
 * component, so callers get an object of the expected type that draws nothing.
 */
package hidden;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import app.swing.ImageRadioButton;
import app.swing.TextArea2;
import app.swing.TextButton;
import app.swing.WrappingLabel;

public class HiddenComponentFactory {

    public ImageRadioButton createToggleButton() {
        return new HiddenToggleButton();
    }

    public TextArea2 createTextArea() {
        return new HiddenComponentBuilder();
    }

    public JButton createButton() {
        return new HiddenButton();
    }

    public JCheckBox createCheckBox() {
        return new HiddenCheckBox();
    }

    public WrappingLabel createTextView() {
        return new HiddenTextView();
    }

    public JComboBox createComboBox() {
        return new HiddenComboBox();
    }

    /**
     * The text item is a HiddenToggleItem, which, unlike the toggle button, does not override
     * setEnabled.
     */
    public TextButton createTextItem() {
        return new HiddenToggleItem();
    }

    public JPanel createPanel() {
        return new HiddenPanel();
    }

}
