/*
 * Reads the skin of a drop-down control from eleven named child elements: a drop button and a
 * display field, three pieces each for a top and a bottom list row, one item skin placed between
 * the rows, and two text skins. Each child is built new and loaded with the shared ValueReader
 * after the base element is read, so every load replaces all eleven fields.
 */
package ui.dropdown;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class DropdownList extends BaseSkin {

    public ButtonSkin dropButton;
    public ButtonEdgeSkin display;
    public ImageSkin listTopLeft;
    public SliderSkin listTopMiddle;
    public ImageSkin listTopRight;
    public ButtonEdgeSkin dropItem;
    public ImageSkin listBottomLeft;
    public SliderSkin listBottomMiddle;
    public ImageSkin listBottomRight;
    public TextSkin multiLine1;
    public TextSkin multiLine2;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        // The drop button is a plain ButtonSkin, while the display beside it is a ButtonEdgeSkin.
        Element dropButton = e.getChild("dropButton");
        this.dropButton = new ButtonSkin();
        this.dropButton.load(v, dropButton);
        
        Element display = e.getChild("display");
        this.display = new ButtonEdgeSkin();
        this.display.load(v, display);

        Element listTopLeft = e.getChild("listTopLeft");
        this.listTopLeft = new ImageSkin();
        this.listTopLeft.load(v, listTopLeft);
        
        // Only the middle pieces of the top and bottom rows are SliderSkin; the corner pieces are
        // ImageSkin, so their XML children take different layouts.
        Element listTopMiddle = e.getChild("listTopMiddle");
        this.listTopMiddle = new SliderSkin();
        this.listTopMiddle.load(v, listTopMiddle);        
        
        Element listTopRight = e.getChild("listTopRight");
        this.listTopRight = new ImageSkin();
        this.listTopRight.load(v, listTopRight);

        // dropItem is a single ButtonEdgeSkin field, not one skin per list entry.
        Element dropItem = e.getChild("dropItem");
        this.dropItem = new ButtonEdgeSkin();
        this.dropItem.load(v, dropItem);

        Element listBottomLeft = e.getChild("listBottomLeft");
        this.listBottomLeft = new ImageSkin();
        this.listBottomLeft.load(v, listBottomLeft);
        
        Element listBottomMiddle = e.getChild("listBottomMiddle");
        this.listBottomMiddle = new SliderSkin();
        this.listBottomMiddle.load(v, listBottomMiddle);        
        
        Element listBottomRight = e.getChild("listBottomRight");
        this.listBottomRight = new ImageSkin();
        this.listBottomRight.load(v, listBottomRight);
        
        Element multiLine1 = e.getChild("multiLine1");
        this.multiLine1 = new TextSkin();
        this.multiLine1.load(v, multiLine1);
        
        Element multiLine2 = e.getChild("multiLine2");
        this.multiLine2 = new TextSkin();
        this.multiLine2.load(v, multiLine2);
    }
}
