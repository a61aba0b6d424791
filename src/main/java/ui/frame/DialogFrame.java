/*
 * Builds the frame that CloseInfoDialog, ConfirmDialog, HtmlDialog, InfoDialog and ReloadDialog
 * each load from one of their children. load reads the base element, then reads an ImageSkin
 * background, a TextSkin title and a ButtonSkin close button from the "background", "title" and
 * "closeButton" children.
 */
package ui.frame;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class DialogFrame extends BaseSkin {
   
   public ImageSkin background;
   public TextSkin title;
   public ButtonSkin closeButton;
   
   @Override
   public void load(ValueReader v, Element xml) {
      super.load(v, xml);
      ElementLookup e = new ElementLookup(xml);

      Element background = e.getChild("background");
      this.background = new ImageSkin();
      this.background.load(v, background);      

      Element title = e.getChild("title");
      this.title = new TextSkin();
      this.title.load(v, title);
      
      Element closeButton = e.getChild("closeButton");
      this.closeButton = new ButtonSkin();
      this.closeButton.load(v, closeButton);
   }
}
