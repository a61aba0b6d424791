/*
 * Builds the HTML document a notification shows: a head of CSS rules for body and link color and
 * font taken from the theme, the message text as the body, and each message link put in place of
 * its ${name} placeholder as an anchor.
 */
package app.notify.popup;

import java.text.MessageFormat;
import java.util.List;

import app.html2.CssBuilder;
import params.ClientSettings;
import app.http.UrlBuilder;
import model.DirectPlayerMessage;
import model.Link;

public class HtmlRenderer {

	public static String renderHtml(DirectPlayerMessage message, ClientSettings settings, ThemeStyle style) {
		StringBuilder b = new StringBuilder(250);
		CssBuilder css = new CssBuilder()
		.addNoWrapRule("a")
		.addColorRule("a", style.linkColor())
		.addFontRule("a", style.linkFont())
		.addNoWrapRule("body")
		.addColorRule("body", style.bodyColor())
		.addFontRule("body", style.bodyFont());
		String head = "<head>" + css.build() + "</head>";
		b.append(MessageFormat.format("<html>{0}<body>", head));
		b.append(message.getText());
		// Every occurrence of a link's placeholder is replaced, searching the whole buffer; a
		// placeholder with no matching link stays as literal text.
		for (Link l : (List<Link>) message.getLinks()) {
			String placeHolder = placeholderFor(l);
			int pos = -1;
			while ((pos=b.indexOf(placeHolder)) != -1) {
				int end = pos + placeHolder.length();
				b.replace(pos, end, linkHtml(l, settings));
			}
		}
		b.append("</body></html>");
		return b.toString();
	}

	private static String placeholderFor(Link link) {
		StringBuilder s = new StringBuilder(20);
		s.append("${");
		s.append(link.getName());
		s.append("}");
		return s.toString();
	}

	static String linkHtml(Link link, ClientSettings settings) {
		StringBuilder html = new StringBuilder();
		html.append("<a href=");
		html.append("\"" + UrlBuilder.build(true, toExternalUrl(link.getHref()), settings) + "\"");
		// No target attribute is written when the target is empty, and an empty link text shows
		// the raw href rather than the built URL.
		if (!link.getTarget().isEmpty()) {
			html.append(" ");
			html.append("target=");
			html.append("\"" + link.getTarget() + "\"");
		}

		html.append(">");
		if (!link.getLinkText().isEmpty()) {
			html.append(link.getLinkText());
		} else {
			html.append(link.getHref());
		}
		html.append("</a>");
		return html.toString();
	}

	private static String toExternalUrl(String href) {
		// Only the check trims, so leading spaces stay after the browser:external: prefix; null
		// and non-http hrefs pass through unchanged.
		if (href != null && href.trim().startsWith("http")) {
			href = "browser:external:" + href;
		}
		return href;
	}

}
