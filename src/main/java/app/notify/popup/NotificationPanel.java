/*
 * Panel that hosts an HTML browser component showing a rendered notification, and resizes and
 * moves it as the popup animates. The constructor places it at the geometry's body bounds,
 * showNotification renders the message through HtmlRenderer and loads the HTML, and interpolate
 * blends between the start, body and end rectangles for a given fraction.
 */
package app.notify.popup;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JPanel;

import interceptor.InterceptorFactory;
import app.address.AddressParser;
import app.browser2.Browser;
import app.browser2.HtmlPaneFactory;
import app.layout2.InterpolationUtil;
import params.ClientSettings;
import model.DirectPlayerMessage;

class NotificationPanel extends JPanel {

	private final Browser browser;
	private final ClientSettings urlParams;
	private final ThemeStyle style;
	private NotificationGeometry geometry;

	NotificationPanel(NotificationGeometry geometry, ThemeStyle style, InterceptorFactory interceptors, AddressParser addressParser, ClientSettings urlParams) {
		this.urlParams = urlParams;
		this.geometry = geometry;
		this.style = style;
		setOpaque(false);
		this.setBounds(this.geometry.bodyBounds());
		this.setLayout(new BorderLayout());
		this.setBackground(style.backgroundColor());
		
		// The browser is built once per panel and reused; each notification only replaces its
		// HTML.
		browser = new HtmlPaneFactory(interceptors, addressParser).createDefaultBrowser();
		add(browser.getComponent(), BorderLayout.CENTER);
		browser.show();
	}

	public void showNotification(DirectPlayerMessage notification) {
		String html = HtmlRenderer.renderHtml(notification, urlParams, style);
		browser.setHtml(html);
	}

	/**
	 * Width, height and location are each blended separately from the start, body and end bounds
	 * by InterpolationUtil, then rounded to whole pixels for setSize.
	 */
	public void interpolate(double fraction) {
		double startWidth = geometry.startBounds().getWidth();
		double bodyWidth = geometry.bodyBounds().getWidth();
		double targetWidth = geometry.endBounds().getWidth();
		double startHeight = geometry.startBounds().getHeight();
		double bodyHeight = geometry.bodyBounds().getHeight();
		double targetHeight = geometry.endBounds().getHeight();
		double w = InterpolationUtil.interpolate(startWidth, bodyWidth, targetWidth, fraction);
		double h = InterpolationUtil.interpolate(startHeight, bodyHeight, targetHeight, fraction);
		Point p = InterpolationUtil.interpolatePoint(
				geometry.startBounds().getLocation(), 
				geometry.bodyBounds().getLocation(), 
				geometry.endBounds().getLocation(), 
				fraction);
		setSize((int) Math.round(w), (int) Math.round(h));
		setLocation(p);
	}

}
