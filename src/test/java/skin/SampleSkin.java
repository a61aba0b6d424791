package skin;

import skin.parse.FontInfo;
import skin.parse.ValueParser;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * For the tests that build views from the sample skin: the skins of davinciconfig's
 * flattened-config.xml, with blank images and the Dialog font.
 */
public final class SampleSkin {
    private SampleSkin() {
    }

    public static AvatarSource load() throws Exception {
        AvatarSource skin = new AvatarSource();
        skin.loadSkins(new ValueParser() {
            public String parseString(String value) { return value; }
            public FontInfo parseFontInfo(String value) { return new FontInfo(new Font("Dialog", Font.PLAIN, 12), false); }
            public BufferedImage parseImage(String value) { return new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB); }
        }, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(SampleSkin.class.getResourceAsStream("/davinciconfig/flattened-config.xml")).getDocumentElement());
        return skin;
    }
}
