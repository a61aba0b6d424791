/*
 * Collects CSS rules inside a style element: the constructor opens the tag, each add method
 * appends one selector block and returns the builder for chaining, and build closes the tag and
 * returns the text.
 */
package app.html2;

import java.awt.Color;
import java.awt.Font;

public class CssBuilder {

	public CssBuilder() {
		css.append("<style>");
	}

	/**
	 * Appends the closing tag on each call, so a second build returns text with two closing tags.
	 */
	public String build() {
		css.append("</style>");
		return css.toString();
	}

	public CssBuilder addColorRule(String selector, Color color) {
		css.append(" ").append(selector).append("{color:");
		css.append(colorToCss(color));
		css.append(";}");
		return this;
	}

	public CssBuilder addFontRule(String selector, Font font) {
		css.append(" ").append(selector).append("{font:");
		css.append(fontToCss(font));
		css.append(";}");
		return this;
	}

	public CssBuilder addNoWrapRule(String selector) {
		css.append(" ").append(selector).append("{white-space: nowrap;}");
		return this;
	}

	private String colorToCss(Color color) {
		final StringBuilder colorCss = new StringBuilder();
		colorCss.append("rgb(").append(color.getRed()).append(",");
		colorCss.append(color.getGreen()).append(",");
		colorCss.append(color.getBlue()).append(")");
		return colorCss.toString();
	}

	private String fontToCss(Font font) {
		StringBuilder css = new StringBuilder();
		final String fontName = font.getFontName();
		final String fontStyle = fontStyleName(font);
		final String fontSize = String.valueOf(font.getSize()) + "px";
		final String fontGeneric = font.getFamily();
		// The result starts with a space, e.g. " bold 12px" followed by the face name, a comma and
		// the family name.
		css.append(" ").append(fontStyle).append(" ").append(fontSize).append(" ").append(fontName)
				.append(", ").append(fontGeneric);
		return css.toString();
	}

	private String fontStyleName(Font font) {
		String fontStyle = "";
		switch (font.getStyle()) {
		case Font.BOLD:
			fontStyle = "bold";
			break;
		case Font.ITALIC:
			fontStyle = "italic";
			break;
		// Bold plus italic is its own bit pattern, so it needs its own case; plain and any other
		// value give normal.
		case Font.BOLD | Font.ITALIC:
			fontStyle = "italic bold";
			break;
		default:
			fontStyle = "normal";
		}
		return fontStyle;
	}

	/**
	 * Declared last but still initialised before the constructor body runs, so the constructor can
	 * append to it.
	 */
	private StringBuilder css = new StringBuilder();
}
