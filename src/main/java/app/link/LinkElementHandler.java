/*
 * Turns each link element's attributes into an HttpRequestInfo and stores it in the shared map
 * under its key attribute. An optional string key is resolved into the request body.
 */
package app.link;

import app.http.HttpRequestInfo;
import app.messages.MessageFormatter;
import app.messages.StringKey;

import java.util.Map;

import org.xml.sax.Attributes;

public class LinkElementHandler implements ElementHandler {

	private Map links;
	private MessageFormatter resolver;

	public LinkElementHandler(Map linkMap, MessageFormatter mf) {
		this.links = linkMap;
		this.resolver = mf;
	}

	@Override
	public void startLink(Attributes attrs) {

		String urlAttribute = "url";

		// When a jpcUrl attribute is present, it replaces url as the link's address.
		if (attrs.getValue("jpcUrl") != null) {
			urlAttribute = "jpcUrl";
		}

		String key = attrs.getValue("key");
		String bodyKey = attrs.getValue("stringKey");
		String name = attrs.getValue("description");
		String value = attrs.getValue(urlAttribute);
		String external = attrs.getValue("showInExternalBrowser");
		HttpRequestInfo info = new HttpRequestInfo(name, value, bodyKey, external);

		// Only a non-empty stringKey sets a body here. TranslationElementHandler's endLink
		// replaces the body only when it equals the empty string.
		if (bodyKey != null && bodyKey.length() > 0) {
			String translation = resolver.format(new StringKey(bodyKey));
			info.setBody(translation);
		}

		links.put(key, info);
	}

	@Override
	public void endLink() {
	}

	@Override
	public void startTranslation(Attributes attrs) {
	}

	@Override
	public void endTranslation() {
	}

}
