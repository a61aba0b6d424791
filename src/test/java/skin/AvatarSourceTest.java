/*
 * Tests AvatarSource's loaders and ElementLookup on XML parsed with the JDK DOM parser. READER
 * passes attribute strings through unchanged, gives no fonts, and gives a small image for any
 * non-empty image value, so an image assertion shows whether a value was present. Each test builds
 * a small document inline or reads the bundled flattened-config.xml. It then calls loaders on the
 * root element and inspects the public fields they fill.
 */
package skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import config.PropertyKey;
import skin.parse.ElementLookup;
import skin.parse.FontInfo;
import skin.parse.ResourceEntry;
import skin.parse.ValueParser;

public class AvatarSourceTest {

    /** Texts and images as the raw attribute; no fonts. */
    private static final ValueParser READER = new ValueParser() {
        public String parseString(String value) { return value; }
        public FontInfo parseFontInfo(String value) { return null; }
        public BufferedImage parseImage(String value) {
            // An empty value gives null and anything else gives a 2x3 image. The
            // linkcursormousecursor element below has no img attribute, and its image is asserted
            // null.
            return value.equals("") ? null : new BufferedImage(2, 3, BufferedImage.TYPE_INT_ARGB);
        }
    };

    /**
     * Encodes the XML string as UTF-8 bytes, parses it, and returns the root element.
     */
    private static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    @Test
    public void loadsLinksLanguagesAndCursorsFromTheirChildrenOfTheRoot() throws Exception {
        // Builds ten children _0 to _9, each with stringKey linkN. The leading underscore is
        // needed because an XML element name cannot start with a digit.
        StringBuilder links = new StringBuilder("<links>");
        for (int i = 0; i < 10; i++) {
            links.append("<_").append(i).append(" stringKey=\"link").append(i).append("\" align=\"LEFT\"/>");
        }
        // Whitespace text and a comment sit between the two language entries, so the loader has to
        // skip non-element nodes to count exactly two.
        Element root = parse("<config>" + links + "</links>"
                + "<languages>\n  <language name=\"English\" code=\"en\" file=\"lang_en\"/>\n"
                + "  <!-- comment --><language name=\"Deutsch\" code=\"de\" file=\"lang_de\"/>\n</languages>"
                + "<cursors><dragarrowmousecursor img=\"Images/drag.png\"/><linkcursormousecursor/></cursors>"
                + "</config>");

        AvatarSource source = new AvatarSource();
        source.loadLinks(READER, root);
        source.loadTexts(READER, root);
        source.loadCursors(READER, root);

        // The checks of link6 and link9 show that numbered fields are filled from the matching
        // numbered children, up to the last one.
        assertEquals("link6", source.links.link6.key);
        assertEquals("link9", source.links.link9.key);
        // Text and comment nodes between the language entries are skipped.
        assertEquals(2, source.languages.children.size());
        assertEquals("de", ((ResourceEntry) source.languages.children.get(1)).code);
        assertEquals("lang_de", ((ResourceEntry) source.languages.children.get(1)).file);
        assertNotNull(source.cursors.dragArrowCursor.image);
        assertNull(source.cursors.linkCursor.image);
    }

    @Test
    public void loadsTheShippedSkinWithEveryPartTheLoadersRead() throws Exception {
        // Reads the config from the test classpath rather than from an inline string.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream("/davinciconfig/flattened-config.xml")).getDocumentElement();
        AvatarSource source = new AvatarSource();

        // Runs every loader on the same root, so this test fails if any part that a loader reads
        // is missing from the file.
        source.loadSkins(READER, root);
        source.load(READER, root);
        source.loadLinks(READER, root);
        source.loadTexts(READER, root);
        source.loadCursors(READER, root);

        assertNotNull(source.screens.lobby.miniMenu.meContext.settings);
        assertNotNull(source.uiLayout.avatarIcons.shadow.image);
        assertNotNull(source.tableTemplate.popUpMessageDialog.background);
        assertNotNull(source.drawerFrame.background.image);
        assertNotNull(source.links.link0);
        // The bundled file declares exactly one language.
        assertEquals(1, source.languages.children.size());
    }

    @Test
    public void readsAPropertyFromItsChildElementAndAnEmptyChildAsEmpty() throws Exception {
        // A property's value comes from its value child element; the empty value element must read
        // as an empty string, not null.
        Element root = parse("<config><properties>"
                + "<property name=\"FORMAT_LOCALE\"><value>en_GB</value></property>"
                + "<property name=\"LOBBY_PREFERENCES_INITIAL_LOBBY\"><value/></property>"
                + "</properties></config>");
        AvatarSource source = new AvatarSource();

        source.load(READER, root);

        assertEquals("en_GB", source.propertyMap.get(PropertyKey.FORMAT_LOCALE));
        assertEquals("", source.propertyMap.get(PropertyKey.LOBBY_PREFERENCES_INITIAL_LOBBY));
    }

    @Test
    public void findsOnlyDirectChildrenByExactName() throws Exception {
        // The root holds a nested target inside outer, a Target that differs only in case, two
        // direct targets, and a child named _7.
        Element root = parse("<root><outer><target id=\"nested\"/></outer><Target id=\"case\"/>"
                + "<target id=\"first\"/><target id=\"second\"/><_7 id=\"seven\"/></root>");
        ElementLookup lookup = new ElementLookup(root);

        // find returns the first direct match, "first". It does not return the nested element or
        // the later "second".
        assertEquals("first", lookup.find("target").getAttribute("id"));
        // Names are matched case-sensitively, so Target finds only the element spelled that way.
        assertEquals("case", lookup.getElement("Target").getAttribute("id"));
        // A name with no matching child gives null rather than an exception.
        assertNull(lookup.child("missing"));
        // A numbered child is written with a leading underscore.
        assertEquals("seven", lookup.find("7").getAttribute("id"));
        // Nested elements are reached by starting a new lookup on the child returned by get.
        assertEquals("nested", new ElementLookup(lookup.get("outer")).getChild("target").getAttribute("id"));
    }
}
