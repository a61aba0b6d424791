/*
 * Sets each link's body to its translation for the runtime locale, falling back to English. For
 * each link element it remembers the key and collects texts from the nested translation elements.
 * When the link ends, it sets the mapped entry's body if that body is still empty.
 */
package app.link;

import app.client2.LocaleParser;
import app.http.HttpRequestInfo;

import java.util.Locale;
import java.util.Map;

import org.xml.sax.Attributes;

public class TranslationElementHandler implements ElementHandler {
	
	private String localized;
	private final Locale locale;
	private final Map links;
	private String currentKey = "";
	private String englishText;

	public TranslationElementHandler(final Map linkMap, final Locale runtimeLocale) {
		this.links = linkMap;
		this.locale = runtimeLocale;
	}

	@Override
	public void startLink(Attributes attrs) {
		currentKey = attrs.getValue("key");
		
		// Each new link starts with empty texts.
		this.localized = "";
		this.englishText = "";
	}
	
	@Override
	public void endLink() {
		HttpRequestInfo hri = (HttpRequestInfo)links.get(currentKey);	
		// The entry must already be in the map, since LinkElementHandler adds it when the link
		// starts.
		if (hri.getBody().equals("")) {
			hri.setBody(this.localized);
		}
		currentKey = "";
	}

	@Override
	public void startTranslation(Attributes attrs) {
		if (hasKey()) {
			Locale texLoc = LocaleParser.parse(attrs.getValue("languageCode"));
			if (texLoc.getLanguage().equals("en")) {
				this.englishText = attrs.getValue("translation");
			}
			// Locale equality includes country and variant, so only an exact locale match is
			// taken.
			if (texLoc.equals(this.locale)) {
				this.localized = attrs.getValue("translation");
			}
		}
	}
	
	@Override
	public void endTranslation() {
		// After each translation element with no localized text so far, the English text serves as
		// the fallback.
		if (this.localized.equals("")) {
			this.localized = this.englishText;
		}
	}

	private boolean hasKey() {
	  return currentKey.length() > 0;
	}
	
}
