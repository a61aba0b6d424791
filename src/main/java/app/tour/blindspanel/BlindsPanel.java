/*
 * Loads the skin for a blinds display. It reads three TextSkin children, each found by name under
 * the panel's element. It also reads one integer offset from an attribute on the panel's own
 * element, which getOffset exposes.
 */
package app.tour.blindspanel;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class BlindsPanel extends BaseSkin
{
    public TextSkin blindsText;
    public TextSkin ante;
    public TextSkin levelHeader;
    /**
     * This field is private and only load sets it, so callers read it through getOffset.
     */
    private int offset;
    
    @Override
    public void load(ValueReader reader, Element xml)
    {
        super.load(reader, xml);

        ElementLookup lookup = new ElementLookup(xml);

        Element blindsTextElement = lookup.find("blindsText");
        blindsText = new TextSkin();
        blindsText.load(reader, blindsTextElement);

        Element anteElement = lookup.find("ante");
        ante = new TextSkin();
        ante.load(reader, anteElement);

        Element levelHeaderElement = lookup.find("levelHeader");
        levelHeader = new TextSkin();
        levelHeader.load(reader, levelHeaderElement);

        // How far right the three texts are shifted.
        offset = reader.parseInt(xml.getAttribute("offset"));
    }

    /**
     * Returns the value stored by the last load. Before any load it is 0, the default for an int
     * field.
     */
    public int getOffset()
    {
        return offset;
    }
}
