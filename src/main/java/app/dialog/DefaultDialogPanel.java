/*
 * Parses the default dialog's skin: the base skin values, then the dialog frame, a cancel button,
 * an info text, a spinner animation panel and six loading images, each from its named child
 * element. Every call to load creates new child objects, so reloading replaces the earlier ones
 * rather than updating them.
 */
package app.dialog;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class DefaultDialogPanel extends BaseSkin {

    public DialogFrame defaultDialog;
    public ButtonEdgeSkin cancelButton;
    public TextSkin infoText;
    public PanelSkin spinnerAnimation;

    /**
     * The six images come from the elements "Loading1" to "Loading6"; the element names start with
     * a capital L while the fields do not.
     */
    public ImageSkin loading1;
    public ImageSkin loading2;
    public ImageSkin loading3;
    public ImageSkin loading4;
    public ImageSkin loading5;
    public ImageSkin loading6;    
    
    @Override
    public void load(ValueReader valueReader, Element xml) {
        super.load(valueReader, xml);
        ElementLookup lookup = new ElementLookup(xml);

        // The frame is read by DialogFrame's own load method, with the same ValueReader as every
        // other child.
        Element defaultDialogElement = lookup.find("defaultDialog");
        defaultDialog = new DialogFrame();
        defaultDialog.load(valueReader, defaultDialogElement);

        Element cancelButtonElement = lookup.find("cancelButton");
        cancelButton = new ButtonEdgeSkin();
        cancelButton.load(valueReader, cancelButtonElement);
        
        Element infoTextElement = lookup.find("infoText");
        infoText = new TextSkin();
        infoText.load(valueReader, infoTextElement);

        Element spinnerAnimationElement = lookup.find("spinnerAnimation");
        spinnerAnimation = new PanelSkin();
        spinnerAnimation.load(valueReader, spinnerAnimationElement);

        Element loading1Element = lookup.find("Loading1");
        loading1 = new ImageSkin();
        loading1.load(valueReader, loading1Element);
        
        Element loading2Element = lookup.find("Loading2");
        loading2 = new ImageSkin();
        loading2.load(valueReader, loading2Element);

        Element loading3Element = lookup.find("Loading3");
        loading3 = new ImageSkin();
        loading3.load(valueReader, loading3Element);

        Element loading4Element = lookup.find("Loading4");
        loading4 = new ImageSkin();
        loading4.load(valueReader, loading4Element);

        Element loading5Element = lookup.find("Loading5");
        loading5 = new ImageSkin();
        loading5.load(valueReader, loading5Element);

        Element loading6Element = lookup.find("Loading6");
        loading6 = new ImageSkin();
        loading6.load(valueReader, loading6Element);
    }
}
