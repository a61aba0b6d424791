/*
 * Pairs a checkbox button with its label text: load reads the base element, then reads the
 * "checkbox" child into a ButtonSkin and the "label" child into a TextSkin, both through the same
 * ValueReader.
 */
package ui.checkbox;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class CheckboxLabel extends BaseSkin {

    public ButtonSkin checkbox;
    public TextSkin label;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        Element checkbox = e.getChild("checkbox");
        this.checkbox = new ButtonSkin();
        this.checkbox.load(v, checkbox);

        Element label = e.getChild("label");
        this.label = new TextSkin();
        this.label.load(v, label);
    }
}
