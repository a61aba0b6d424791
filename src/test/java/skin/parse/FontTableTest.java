/*
 * Tests FontTable.getFont(id, language, platform) on a table loaded from an inline fonts document,
 * using a ValueParser that only passes strings through. Each override entry is separated by
 * commas, and its fields are separated by colons. In these cases the first field picks a language
 * or "any", the third gives the size, the fourth the style, the fifth a platform, the sixth the
 * family and the seventh antiAlias. The tests cover the default spec, a language match, a platform
 * match, and an override that has no family field.
 */
package skin.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;

public class FontTableTest {

    private FontTable table;

    @Before
    public void load() throws Exception {
        // plain has only defaults. title has antiAlias off and two overrides. small has no style
        // or family and one platform override.
        String xml = "<fonts>"
                + "<font id=\"plain\" size=\"12\" font-family=\"Dialog\" style=\"PLAIN\"/>"
                + "<font id=\"title\" size=\"14\" font-family=\"Dialog\" antiAlias=\"false\""
                + " font-overrides=\"de:x:11:PLAIN,any:x:9:ITALIC:linux:Arial:true\"/>"
                + "<font id=\"small\" size=\"10\" font-overrides=\"any:x:9:ITALIC:linux\"/>"
                + "</fonts>";
        // A new table is built before each test, so no test sees state left by another.
        table = new FontTable();
        table.load(new ValueParser() {
            public String parseString(String value) { return value; }
            public FontInfo parseFontInfo(String value) { return null; }
            public BufferedImage parseImage(String value) { return null; }
        }, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
    }

    @Test
    public void readsAPlatformOverrideWithoutAFamilyField() {
        // small with en on linux matches the any/linux override, giving size 9 and ITALIC. The
        // entry stops before the family field, so the family is empty.
        FontSpec spec = table.getFont("small", "en", Platform2.linux);

        assertEquals(9f, spec.size, 0f);
        assertEquals(Font.ITALIC, spec.style);
        assertEquals("", spec.family);
    }

    @Test
    public void readsTheDefaultSpecOfAFont() {
        // plain on win32 matches no override, so its own attributes apply.
        FontSpec spec = table.getFont("plain", "en", Platform2.win32);

        assertEquals(12f, spec.size, 0f);
        assertEquals("Dialog", spec.family);
        assertEquals(Font.PLAIN, spec.style);
        // A missing antiAlias attribute means on.
        assertTrue(spec.antiAlias);
    }

    @Test
    public void picksTheLanguageOverrideOnAnyPlatform() {
        // title with de on osx matches the first entry, "de:x:11:PLAIN". That entry has no
        // antiAlias field, so the false from the title element stays.
        FontSpec spec = table.getFont("title", "de", Platform2.osx);

        assertEquals(11f, spec.size, 0f);
        assertEquals(Font.PLAIN, spec.style);
        // Without a family field the override has an empty family and the default's antiAlias.
        assertEquals("", spec.family);
        assertFalse(spec.antiAlias);
    }

    @Test
    public void picksThePlatformOverrideForAnyLanguage() {
        // With en, the de entry cannot match, so linux takes the second entry (Arial, ITALIC,
        // antiAlias true) and win32 matches neither entry.
        FontSpec linux = table.getFont("title", "en", Platform2.linux);
        FontSpec windows = table.getFont("title", "en", Platform2.win32);

        assertEquals("Arial", linux.family);
        assertEquals(Font.ITALIC, linux.style);
        assertTrue(linux.antiAlias);
        // No override matches: the default, whose empty style reads as BOLD.
        assertEquals(14f, windows.size, 0f);
        assertEquals(Font.BOLD, windows.style);
    }
}
