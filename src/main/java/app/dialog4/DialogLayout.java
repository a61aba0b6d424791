/*
 * Reads a dialog skin from an XML element. The base skin values load first, then four child
 * elements named background, title, okButton and message, each loaded into a new skin object
 * through the same ValueReader. Every load replaces all four public fields with fresh objects.
 */
package app.dialog4;

import org.w3c.dom.Element;
import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

public class DialogLayout extends BaseSkin {
    
    public ImageSkin background;
    
    public TextSkin title;
    
    public ButtonEdgeSkin okButton;
    
    public TextSkin message;
    
    @Override
    public void load(ValueReader r, Element root) {
        super.load(r, root);
        
        ElementLookup in = new ElementLookup(root);
        
        Element background = in.find("background");

        this.background = new ImageSkin();
        this.background.load(r, background);
        
        Element title = in.find("title");
        
        this.title = new TextSkin();
        this.title.load(r, title);
        
        Element okButton = in.find("okButton");

        this.okButton = new ButtonEdgeSkin();
        this.okButton.load(r, okButton);
        
        Element message = in.find("message");
        this.message = new TextSkin();
        this.message.load(r, message);
    }    
}
