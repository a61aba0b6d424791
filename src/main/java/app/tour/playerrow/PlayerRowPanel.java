/*
 * Loads the skin for one player row in a tournament view. The row's own BaseSkin state is read
 * from its element. Then an ImageSkin icon and five TextSkin children are each found by name and
 * loaded with the same reader. The chips and position entries each come as a header and a value
 * loaded from separate elements.
 */
package app.tour.playerrow;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class PlayerRowPanel extends BaseSkin
{
    public ImageSkin playerIcon;
    public TextSkin nickName;
    public TextSkin chipsHeader;
    public TextSkin chipValue;
    public TextSkin positionHeader;
    public TextSkin positionValue;

    @Override
    public void load(ValueReader reader, Element xml)
    {
        super.load(reader, xml);

        // Each find below resolves a name against this row's element only.
        ElementLookup lookup = new ElementLookup(xml);

        Element playerIconElement = lookup.find("playerIcon");
        playerIcon = new ImageSkin();
        playerIcon.load(reader, playerIconElement);

        Element nickNameElement = lookup.find("nickName");
        nickName = new TextSkin();
        nickName.load(reader, nickNameElement);

        // The header and the value are separate TextSkin objects, so each can have its own skin
        // element.
        Element chipsHeaderElement = lookup.find("chipsHeader");
        chipsHeader = new TextSkin();
        chipsHeader.load(reader, chipsHeaderElement);

        Element chipValueElement = lookup.find("chipValue");
        chipValue = new TextSkin();
        chipValue.load(reader, chipValueElement);

        Element positionHeaderElement = lookup.find("positionHeader");
        positionHeader = new TextSkin();
        positionHeader.load(reader, positionHeaderElement);

        Element positionValueElement = lookup.find("positionValue");
        positionValue = new TextSkin();
        positionValue.load(reader, positionValueElement);
    }
}
