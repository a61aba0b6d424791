/*
 * Describes one menu action: its label, its place in the order, and optional normal and disabled
 * icons wrapped from skin images. The with methods set an icon and return the same object, so
 * ToolbarActions can build each spec in one chained expression.
 */
package toolbar;

import skin.parse.ImageSkin;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ActionSpec {
    private String label;
    int order;
    private Icon icon;
    private Icon disabledIcon;

    ActionSpec(String label, int order) {
        this.label = label;
        this.order = order;
    }

    int getOrder() { return order; }

    Icon getIcon() { return icon; }

    ActionSpec withIcon(ImageSkin button) {
        this.icon = new ImageIcon(button.image);
        return this;
    }

    String getLabel() {
        return label;
    }

    Icon getDisabledIcon() {
        return disabledIcon;
    }

    ActionSpec withDisabledIcon(ImageSkin button) {
        this.disabledIcon = new ImageIcon(button.image);
        return this;
    }

}
