/*
 * Routes SAX start and end events for link and translation elements to every ElementHandler in
 * turn. Elements are matched by qualified name, ignoring case, and all other elements are ignored.
 */
package app.link;

import app.messages.MessageFormatter;

import java.util.Locale;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class LinkXmlHandler extends DefaultHandler {

	private final ElementHandler[] handlers;
	
	public LinkXmlHandler(final Map linkMap, final Locale runtimeLocale, final MessageFormatter mf) {
		// Both handlers share the link map. LinkElementHandler adds entries when a link starts,
		// and TranslationElementHandler reads them back when the link ends.
		this.handlers = new ElementHandler[] {
				new LinkElementHandler(linkMap, mf), 
				new TranslationElementHandler(linkMap, runtimeLocale)
		};
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		for (ElementHandler eh: handlers) {
			if (qName.equalsIgnoreCase("link")) {
				eh.startLink(attributes);
			} else if (qName.equalsIgnoreCase("translation")) {
				eh.startTranslation(attributes);
			}
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) {
		for (ElementHandler eh: handlers) {
			if (qName.equalsIgnoreCase("link")) {
				eh.endLink();
			} else if (qName.equalsIgnoreCase("translation")) {
				eh.endTranslation();
			}
		}
	}
}
