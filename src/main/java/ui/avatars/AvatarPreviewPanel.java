/*
 * Reads the skin of an avatar preview area from one XML element. After the base class reads the
 * element itself, each of six named child elements is loaded into a newly built sub-skin, all
 * through the same ValueReader. The public fields stay null until load runs, and each later call
 * replaces them with new objects.
 */
package ui.avatars;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.checkbox.CheckboxLabel;

import org.w3c.dom.Element;

public class AvatarPreviewPanel extends BaseSkin {

    public PanelSkin bounds;
    public CheckboxLabel avatarsCheckBox;
    public TextSkin description;
    public PanelSkin previewBackground;
    public PanelSkin selectionMatrixBackground;
    public PanelSkin disabledOverlay;

    @Override
    public void load(ValueReader v, Element xml) {
        // Runs first so the base skin reads this element before any of its children are handled.
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        Element bounds = e.getChild("bounds");
        this.bounds = new PanelSkin();
        this.bounds.load(v, bounds);

        // This child is loaded as a CheckboxLabel, so it holds its own "checkbox" and "label"
        // children in turn.
        Element avatarsCheckBox = e.getChild("avatarsCheckBox");
        this.avatarsCheckBox = new CheckboxLabel();
        this.avatarsCheckBox.load(v, avatarsCheckBox);

        Element description = e.getChild("description");
        this.description = new TextSkin();
        this.description.load(v, description);

        Element previewBackground = e.getChild("previewBackground");
        this.previewBackground = new PanelSkin();
        this.previewBackground.load(v, previewBackground);

        Element selectionMatrixBackground = e.getChild("selectionMatrixBackground");
        this.selectionMatrixBackground = new PanelSkin();
        this.selectionMatrixBackground.load(v, selectionMatrixBackground);

        Element disabledOverlay = e.getChild("disabledOverlay");
        this.disabledOverlay = new PanelSkin();
        this.disabledOverlay.load(v, disabledOverlay);

    }
}
