/*
 * Loads two BaseSkin entries from an XML element: prefferedHeight from the child looked up as
 * "prefrerredHeight", and minHeight from "minHeight".
 */
package layout.sizing;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class SizeLimits  {
    public BaseSkin prefferedHeight;
    public BaseSkin minHeight;
    
    /**
     * Both fields are replaced on every call.
     */
    public void load(ValueReader reader, Element elem)  {
        
        ElementLookup lookup = new ElementLookup(elem);
        Element e = null;
        e = lookup.getElement("prefrerredHeight");
        this.prefferedHeight = new BaseSkin();
        this.prefferedHeight.load(reader, e);

        e = lookup.getElement("minHeight");
        this.minHeight = new BaseSkin();
        this.minHeight.load(reader, e);

    }
}
