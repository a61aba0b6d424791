/*
 * Loads an in-memory links XML through LinkLoader and checks what findLink and getLink give back:
 * the URL, whether the link opens externally, and the title in the client's language, with English
 * as the fallback.
 */
package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Locale;

import org.junit.Test;

import app.http.HttpRequestInfo;
import resources.Resource;

public class LinkLoaderTest {

    /**
     * CASHIER has a plain url, the external flag and English and German titles; HELP has both
     * jpcUrl and url but only an English title.
     */
    private static final String LINKS = "<links>"
            + "<link key='CASHIER' url='http://cashier.example/pay' showInExternalBrowser='true' description='Cashier'>"
            + "<translation languageCode='en' translation='Cashier'/>"
            + "<translation languageCode='de' translation='Kasse'/>"
            + "</link>"
            + "<link key='HELP' jpcUrl='http://help.example/jpc' url='http://help.example/web'>"
            + "<translation languageCode='en' translation='Help'/>"
            + "</link>"
            + "</links>";

    private static LinkLoader load(Locale locale) {
        return load(locale, null);
    }

    private static LinkLoader load(Locale locale, String handHistoryServer) {
        LinkLoader loader = new LinkLoader();
        // The XML is plain ASCII, so the string's length equals its byte count.
        loader.load(new Resource() {
            public long getLength() { return LINKS.length(); }
            public InputStream openStream() { return new ByteArrayInputStream(LINKS.getBytes()); }
        }, handHistoryServer, locale, null);
        return loader;
    }

    @Test
    public void linksCarryUrlBrowserChoiceAndTitleInTheClientLanguage() {
        LinkLoader loader = load(new Locale("de"));

        HttpRequestInfo cashier = loader.findLink("CASHIER");
        assertEquals("http://cashier.example/pay", cashier.getUrl());
        assertTrue(cashier.isExternal());
        // The translated title travels in the request's body.
        assertEquals("Kasse", cashier.getBody());

        HttpRequestInfo help = loader.findLink("HELP");
        assertEquals("the client's own URL wins", "http://help.example/jpc", help.getUrl());
        assertFalse(help.isExternal());
        assertEquals("English when the language has no text", "Help", help.getBody());
    }

    @Test
    public void aHandHistoryServerWithoutAHandHistoryLinkLeavesTheLinkOut() {
        // Naming a hand history server adds no HAND_HISTORY link when the XML has none.
        assertEquals(null, load(Locale.ENGLISH, "http://hh.example/").findLink("HAND_HISTORY"));
    }

    @Test
    public void aFullUrlIsItsOwnLink() {
        // A key that is itself a full URL comes back as a link to that URL, though the XML does
        // not list it.
        assertEquals("http://direct.example/x", load(Locale.ENGLISH).getLink("http://direct.example/x").getUrl());
    }
}
