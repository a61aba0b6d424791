package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

import app.messages.ResourceBundleFormatter;
import app.swing.TextButton;
import hidden.HiddenLabel;
import skin.parse.FontInfo;
import skin.parse.ImageSkin;
import skin.parse.LinkTextSkin;
import skin.parse.TextSkin;
import skin.parse.ValueParser;

/** Widgets built from skin elements: placement, colours, alignment, and removed elements. */
public class ComponentFactoryTest {

    /**
     * Every font becomes Dialog plain 12 and every image a blank 4 by 4 ARGB image, whatever the
     * attribute says.
     */
    private static final ValueParser READER = new ValueParser() {
        public String parseString(String value) { return value; }
        public FontInfo parseFontInfo(String value) { return new FontInfo(new Font("Dialog", Font.PLAIN, 12), true); }
        public BufferedImage parseImage(String value) { return new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB); }
    };

    /**
     * With this empty bundle, the label text asserted below equals the stringKey itself.
     */
    private final ComponentFactory factory = new ComponentFactory(new ResourceBundleFormatter(new ListResourceBundle() {
        protected Object[][] getContents() { return new Object[0][]; }
    }), null);

    /**
     * Parses the XML string and loads the skin from its root element, returning the skin with its
     * own type.
     */
    private static <T extends TextSkin> T load(T skin, String xml) throws Exception {
        skin.load(READER, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
        return skin;
    }

    @Test
    public void buildsALabelFromItsSkinElement() throws Exception {
        TextSkin skin = load(new TextSkin(), "<title pos=\"10,5\" size=\"120,20\" stringKey=\"Lobby\" textType=\"default\""
                + " color=\"#FF0000\" align=\"RIGHT\" uniqueName=\"lobbyTitle\"/>");

        // pos and size set the bounds, #FF0000 gives Color.RED, align RIGHT sets the horizontal
        // alignment, and uniqueName sets the component name.
        JLabel label = factory.createLabel(skin);

        assertEquals("Lobby", label.getText());
        assertEquals(new Rectangle(10, 5, 120, 20), label.getBounds());
        assertEquals(Color.RED, label.getForeground());
        assertEquals(SwingConstants.RIGHT, label.getHorizontalAlignment());
        assertEquals("lobbyTitle", label.getName());
        assertFalse(label.isFocusable());
    }

    @Test
    public void givesInvisibleWidgetsForRemovedElements() throws Exception {
        // A removed image skin, with no XML, gives an invisible HiddenLabel without a name.
        ImageSkin image = new ImageSkin();
        image.removed = true;
        JLabel picture = factory.createPictureLabel(image);
        assertTrue(picture instanceof HiddenLabel);
        assertFalse(picture.isVisible());
        assertNull(picture.getName());

        // A removed text element still carries its uniqueName, and the view is invisible and not
        // focusable.
        TextSkin text = load(new TextSkin(), "<t removed=\"true\" uniqueName=\"gone\" align=\"LEFT\"/>");
        JComponent view = factory.createTextLabelComponent(text);
        assertFalse(view.isVisible());
        assertEquals("gone", view.getName());
        assertFalse(view.isFocusable());
    }

    @Test
    public void linkTextUsesItsNormalColourElseItsColourAndMovesByTheLocation() throws Exception {
        String attributes = " pos=\"10,5\" size=\"60,12\" stringKey=\"Help\" textType=\"default\" color=\"#0000FF\" align=\"LEFT\"";
        LinkTextSkin plain = load(new LinkTextSkin(), "<link" + attributes + "/>");
        LinkTextSkin coloured = load(new LinkTextSkin(), "<link" + attributes + " normalColor=\"#00FF00\"/>");

        // Without normalColor the button's fill is the plain color, #0000FF, which is blue.
        JButton button = factory.createButton(plain);
        assertEquals(Color.BLUE, ((TextButton) button).getTextStyle().getFillColor());
        assertEquals(new Rectangle(10, 5, 60, 12), button.getBounds());
        // normalColor #00FF00 takes precedence over color, giving green.
        assertEquals(Color.GREEN, ((TextButton) factory.createButton(coloured)).getTextStyle().getFillColor());

        // createButtonAt shifts pos by the point, 10 + 200 and 5 + 100, and keeps the 60 by 12
        // size.
        assertEquals(new Rectangle(210, 105, 60, 12), factory.createButtonAt(plain, new Point(200, 100)).getBounds());
    }
}
