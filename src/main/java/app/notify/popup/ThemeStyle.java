/*
 * Holder, with final fields, of the colors and fonts a notification is rendered with; HtmlRenderer
 * turns the body and link values into CSS rules, and NotificationPanel uses the background color.
 */
package app.notify.popup;

import java.awt.Color;
import java.awt.Font;

class ThemeStyle {

	final Color bodyColor;
	final Font bodyFont;
	final Color linkColor;
	final Font linkFont;
	final Color backgroundColor;

	public ThemeStyle(Color bodyColor, Font bodyFont, Color linkColor, Font linkFont, Color backgroundColor) {
		this.bodyColor = bodyColor;
		this.bodyFont = bodyFont;
		this.linkColor = linkColor;
		this.linkFont = linkFont;
		this.backgroundColor = backgroundColor;
	}

	public Color bodyColor() {
		return bodyColor;
	}

	public Font bodyFont() {
		return bodyFont;
	}

	public Color linkColor() {
		return linkColor;
	}

	public Font linkFont() {
		return linkFont;
	}

	public Color backgroundColor() {
		return backgroundColor;
	}

}
