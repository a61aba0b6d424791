/*
 * Loads the bundled sample skin for other tests through a ValueParser that returns strings
 * unchanged, every font as plain 10-point Dialog, and every image as a blank 20x10 ARGB image. The
 * loaders run as load, then loadSkins, then loadTexts. Links and cursors are not loaded.
 */
package skin;

import skin.parse.FontInfo;
import skin.parse.ValueParser;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * For the tests: the sample skin (davinciconfig/flattened-config.xml), its properties, skins and
 * texts, loaded with one plain font and small blank images.
 */
public final class TestSkins {

    /**
     * Only the static load is meant to be used, so instances are not created.
     */
    private TestSkins() {
    }

    public static AvatarSource load() throws Exception {
        AvatarSource skin = new AvatarSource();
        ValueParser values = new ValueParser() {
            public String parseString(String value) { return value; }
            public FontInfo parseFontInfo(String value) { return new FontInfo(new Font("Dialog", Font.PLAIN, 10), false); }
            public BufferedImage parseImage(String value) { return new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB); }
        };
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(TestSkins.class.getResourceAsStream("/davinciconfig/flattened-config.xml"))
                .getDocumentElement();
        // Properties, skins and texts all read the same root element.
        skin.load(values, root);
        skin.loadSkins(values, root);
        skin.loadTexts(values, root);
        return skin;
    }
}
