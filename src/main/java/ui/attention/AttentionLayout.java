/*
 * Reads a skin element into three image skins after the inherited base values. It builds one fresh
 * ImageSkin per named child, so a repeated load replaces the previous objects rather than updating
 * them.
 */
package ui.attention;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class AttentionLayout extends BaseSkin {
  public ImageSkin attentionDim;
  public ImageSkin attentionBright;
  public ImageSkin attentionBrighter;
  
  @Override
  public void load(ValueReader reader, Element element) {
    // Base values are read from the same element first, before the child lookups below.
    super.load(reader, element);
    
    ElementLookup lookup = new ElementLookup(element);
    
    Element attentionDim = lookup.find("attentionDim");
    this.attentionDim = new ImageSkin();
    this.attentionDim.load(reader, attentionDim);
    Element attentionBright = lookup.find("attentionBright");
    this.attentionBright = new ImageSkin();
    this.attentionBright.load(reader, attentionBright);
    Element attentionBrighter = lookup.find("attentionBrighter");
    this.attentionBrighter = new ImageSkin();
    this.attentionBrighter.load(reader, attentionBrighter);
  }
}
