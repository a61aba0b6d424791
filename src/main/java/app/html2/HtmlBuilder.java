/*
 * Builds an HTML string: a constructor opens html and body, optionally with a head holding given
 * style text, the append methods add body content in call order, and build closes both tags.
 */
package app.html2;

import java.text.MessageFormat;

public class HtmlBuilder {
	public HtmlBuilder() {
		html.append("<html>");
		html.append("<body>");
	}

	public HtmlBuilder(String cssString) {
		html.append("<html>");
		html.append("<head>");
		html.append(cssString);
		html.append("</head>");
		html.append("<body>");
	}

	public String build() {
		html.append("</body></html>");
		return html.toString();
	}

	public HtmlBuilder append(String htmlString) {
		html.append(htmlString);
		return this;
	}

	public HtmlBuilder appendLink(String text, String url) {
		// The url goes into the href value as given.
		String linkPrefix = MessageFormat.format("<a href=\"{0}\">", url);
		html.append(linkPrefix);
		html.append(text);
		html.append("</a>");
		return this;
	}

	private StringBuilder html = new StringBuilder();
}
