/*
 * Turns address strings into Address objects by matching them against a fixed set of scheme names,
 * each mapped to its Scheme. One instance is built eagerly and shared through getInstance, and its
 * map and sorted name list are unmodifiable after construction.
 */
package app.bootstrap;

import app.address.AboutScheme;
import app.address.Address;
import app.address.AddressParser;
import app.address.HandshakeScheme;
import app.address.InvalidAddressException;
import app.address.Scheme;
import app.address.UrlScheme;
import app.browser.NamedScheme;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SchemeRegistry implements AddressParser {
	private static final SchemeRegistry instance = new SchemeRegistry();
	private final Map handlers;

	private final List sortedSchemes;
	private final Scheme fallbackHandler;

	public static AddressParser getInstance() {
		return instance;
	}

	private SchemeRegistry() {
		this.handlers = Collections.unmodifiableMap(this.createHandlers());
		final List schemes = new LinkedList(this.handlers.keySet());
		// Names are tried in this sorted order and the first prefix match wins, so the order
		// decides between names that prefix one another, such as url and urlmini.
		Collections.sort(schemes, new SchemeComparator());
		this.sortedSchemes = Collections.unmodifiableList(schemes);
		this.fallbackHandler = new UrlScheme("");
	}

	@Override
	public Address parse(final String url) throws InvalidAddressException {
		final String trimmedUrl = url.trim();
		Iterator iterator = this.sortedSchemes.iterator();

		String prefix;
		do {
			if (!iterator.hasNext()) {
				if (trimmedUrl.indexOf("://") < 0)
					throw new InvalidAddressException(url);
				else
					return new Address(this.fallbackHandler, trimmedUrl);
			}

			prefix = (String) iterator.next();
		} while (!trimmedUrl.startsWith(prefix));

		if (trimmedUrl.length() <= prefix.length())
			throw new InvalidAddressException(url);

		// The content skips the name plus one separator character. For example, about:blank gives
		// scheme about and content blank, while about: alone passes the length check but yields
		// empty content.
		return new Address((Scheme) this.handlers.get(prefix),
				trimmedUrl.substring(prefix.length() + 1));
	}

	@Override
	public Address parseWith(String schemeName, String content) throws InvalidAddressException {
		// Only urlexternal and urlmini are compared ignoring case, and they are redirected to new
		// browser:external and browser:mini schemes. Other names are looked up exactly, so an
		// unknown or differently cased name passes a null scheme to Address.
		if (schemeName.equalsIgnoreCase("urlexternal"))
			return new Address(new UrlScheme("browser:external"), content);
		else if (schemeName.equalsIgnoreCase("urlmini"))
			return new Address(new UrlScheme("browser:mini"), content);
		else
			return new Address((Scheme) this.handlers.get(schemeName), content);
	}

	private Map createHandlers() {
		final Map handlerMap = new HashMap();
		handlerMap.put("handshake", new HandshakeScheme());
		handlerMap.put("browser:embedded", new UrlScheme("browser:embedded"));
		handlerMap.put("browser:external", new UrlScheme("browser:external"));
		handlerMap.put("browser:mini", new UrlScheme("browser:mini"));
		handlerMap.put("urlembedded", new UrlScheme("urlembedded"));
		handlerMap.put("urlexternal", new UrlScheme("urlexternal"));
		handlerMap.put("urlinternal", new UrlScheme("urlinternal"));
		handlerMap.put("urlmini", new UrlScheme("urlmini"));
		handlerMap.put("url", new UrlScheme("url"));
		handlerMap.put("about", new AboutScheme());
		handlerMap.put("poker", new NamedScheme("poker"));
		return handlerMap;
	}
}
