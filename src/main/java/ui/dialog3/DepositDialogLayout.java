/*
 * Builds the skin objects for a deposit dialog from an XML element. load looks up five named child
 * elements and hands each one, with the shared ValueReader, to a new skin object that parses
 * itself. The public fields stay null until load runs, and each later call replaces them with new
 * objects.
 */
package ui.dialog3;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class DepositDialogLayout {
    public TextSkin message;
    public ButtonEdgeSkin depositButton;
    public ButtonEdgeSkin cancelButton;
    public ImageSkin background;
    public TextSkin title;
    
    public void load(ValueReader reader, Element parent) {
        // Each child is found by its exact tag name. The five lookups are independent, so their
        // order does not affect the result.
        ElementLookup l = new ElementLookup(parent);
        
        Element messageXML = l.getChild("message");
        message = new TextSkin();
        message.load(reader, messageXML);
        
        Element depositButtonXML = l.getChild("depositButton");
        depositButton = new ButtonEdgeSkin();
        depositButton.load(reader, depositButtonXML);
        
        Element cancelButtonXML = l.getChild("cancelButton");
        cancelButton = new ButtonEdgeSkin();
        cancelButton.load(reader, cancelButtonXML);
        
        Element backgroundXML = l.getChild("background");
        background = new ImageSkin();
        background.load(reader, backgroundXML);
        
        Element titleXML = l.getChild("title");
        title = new TextSkin();
        title.load(reader, titleXML);
    }
}
