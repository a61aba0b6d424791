/*
 * Reads a player icon and five text skins from the child elements of one skin element, after the
 * inherited base values. The text skins form header and value pairs for chips and position, plus a
 * nickname.
 */
package ui.playerstats;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class PlayerStatsLayout extends BaseSkin {
  /**
   * Each field is replaced by a new instance on every load call, so references taken before a
   * reload keep the old skin.
   */
  public ImageSkin playerIcon;
  public TextSkin nickName;
  public TextSkin chipsHeader;
  public TextSkin chipValue;
  public TextSkin positionHeader;
  public TextSkin positionValue;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);

    ElementLookup lookup = new ElementLookup(element);

    Element playerIcon = lookup.find("playerIcon");
    this.playerIcon = new ImageSkin();
    this.playerIcon.load(reader, playerIcon);
    Element nickName = lookup.find("nickName");
    this.nickName = new TextSkin();
    this.nickName.load(reader, nickName);
    Element chipsHeader = lookup.find("chipsHeader");
    this.chipsHeader = new TextSkin();
    this.chipsHeader.load(reader, chipsHeader);
    // The key chipValue is singular while chipsHeader is plural; both keys are passed to find as
    // written.
    Element chipValue = lookup.find("chipValue");
    this.chipValue = new TextSkin();
    this.chipValue.load(reader, chipValue);
    Element positionHeader = lookup.find("positionHeader");
    this.positionHeader = new TextSkin();
    this.positionHeader.load(reader, positionHeader);
    Element positionValue = lookup.find("positionValue");
    this.positionValue = new TextSkin();
    this.positionValue.load(reader, positionValue);
  }
}
