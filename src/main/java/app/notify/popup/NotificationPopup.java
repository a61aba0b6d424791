/*
 * Popup layer that displays one notification at a time. setup must run before display: it reads
 * the position, three panel sizes and the display time from the skin, then builds the overlay that
 * holds the HTML panel. display loads the text, shows the window and starts the overlay animation,
 * then starts a one-shot timer whose callback hides both and reports to the listener.
 * onFractionChanged resizes the popup, the overlay and the inner panel together for an animation
 * fraction.
 */
package app.notify.popup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Timer;

import animation.ModifierRunner;
import app.browser2.BrowserSession;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.layout2.InterpolationUtil;
import params.ClientSettings;
import skin.AvatarSource;
import config.PropertyKey;
import model.DirectPlayerMessage;
import skin.parse.LinkTextSkin;
import sound.SoundSink;
import ui.message.MessagePanel;

public class NotificationPopup extends ImagePanel {

	final NotificationListener listener;
	private final ClientSettings urlParams;
	private NotificationPanel panel;
	/**
	 * Milliseconds a notification stays up; 5000 unless the skin gives a parsable value.
	 */
	private int displayTime;
	private final BrowserSession windowSettings;
	/**
	 * Sizes taken from the smallTable, default and largeTable message panels; onFractionChanged
	 * blends between them.
	 */
	private Dimension shownSize;
	private Dimension parentSize;
	private Dimension targetSize;
	private Point location;
	private OverlayPanel overlay;

	public NotificationPopup(ComponentFactory factory, NotificationListener listener, BrowserSession windowSettings, ClientSettings urlParams) {
		super(factory);
		this.listener = listener;
		this.urlParams = urlParams;
		this.displayTime = 5000;
		this.windowSettings = windowSettings;
		this.location = new Point(0,0);
	}

	public void display(DirectPlayerMessage notification) {
		panel.showNotification(notification);
		showWindow();
		scheduleHide(notification);
	}

	private void scheduleHide(DirectPlayerMessage notification) {
		// A new non-repeating timer is made per notification; being a Swing Timer, it fires on the
		// event dispatch thread after displayTime ms.
		Timer timer = new Timer(displayTime, new HideTimerListener(this, notification));
		timer.setRepeats(false);
		timer.start();
	}

	void hideWindow() {
		setVisible(false);
		overlay.hideOverlay();
	}

	private void showWindow() {
		setVisible(true);
		overlay.animateIn();
	}

	@Override
	public void onFractionChanged(double fraction) {
		super.onFractionChanged(fraction);
		double w = InterpolationUtil.interpolate(shownSize.getWidth(), parentSize.getWidth(), targetSize.getWidth(), fraction);
		double h = InterpolationUtil.interpolate(shownSize.getHeight(), parentSize.getHeight(), targetSize.getHeight(), fraction);
		// The popup and the overlay take the same rounded size so the overlay fills the popup,
		// while the inner panel computes its own bounds from the same fraction.
		this.setSize((int) Math.round(w), (int) Math.round(h));
		overlay.setSize((int) Math.round(w), (int) Math.round(h));
		panel.interpolate(fraction);
	}

	public void setup(AvatarSource sub, SoundSink notifier, ModifierRunner host) {
		// readLayout must run first, since parentSize, which parentWidth and parentHeight read,
		// and the location come from it.
		readLayout(sub);
		readDisplayTime(sub);
		this.setLayout(null);
		this.setSize(this.parentWidth(), this.parentHeight());
		this.setLocation(location);
		this.setOpaque(false);
		overlay = createOverlay(sub, notifier, host);
		// Under the null layout the BorderLayout.CENTER constraint has no effect, and the overlay
		// keeps the bounds set in its constructor.
		add(overlay, BorderLayout.CENTER);
	}

	private int parentHeight() {
		return parentSize.getSize().height;
	}

	private int parentWidth() {
		return parentSize.getSize().width;
	}

	private void readDisplayTime(AvatarSource sub) {
		String s = sub.propertyMap.get(PropertyKey.FEATURES_DIRECTPLAYERCOMMUNICATION_DISPLAYTIMEINMS);
		// A missing or non-numeric value makes parseInt throw, so the time falls back to 5000 ms.
		try {
			this.displayTime = Integer.parseInt(s);
		} catch (Exception swallow) {
			this.displayTime = 5000;
		}
	}

	private void readLayout(AvatarSource sub) {
		this.location = sub.tableTemplate.directPlayerCommunication.messagePanel.position.getLocation();
		this.shownSize = sub.tableTemplate.smallTable.directPlayerCommunication.messagePanel.size;
		this.parentSize = sub.tableTemplate.directPlayerCommunication.messagePanel.size;
		this.targetSize = sub.tableTemplate.largeTable.directPlayerCommunication.messagePanel.size;
	}

	private OverlayPanel createOverlay(AvatarSource sub, SoundSink notifier, ModifierRunner host) {
		// Geometry comes from three skin layouts: the small table gives the start rectangle of the
		// text area, the default panel the body rectangle and the large table the end rectangle.
		MessagePanel bulletinPainter = sub.tableTemplate.directPlayerCommunication;
		BufferedImage overlayImage = bulletinPainter.flickerImage.image;
		LinkTextSkin srcGeo = sub.tableTemplate.smallTable.directPlayerCommunication.mainMessageText;
		LinkTextSkin mainGeo = bulletinPainter.mainMessageText;
		LinkTextSkin linkGeo = bulletinPainter.linkMessageText;
		LinkTextSkin tgtGeo = sub.tableTemplate.largeTable.directPlayerCommunication.mainMessageText;
		Dimension containerSize = bulletinPainter.messagePanel.size;
		Color bkg = bulletinPainter.messagePanel.fillColor;
		Color border = bulletinPainter.messagePanel.lineColor;
		float opacity = bulletinPainter.messagePanel.alpha;
		int alpha = toAlpha(opacity);
		bkg = new Color(bkg.getRed(), bkg.getGreen(), bkg.getBlue(), alpha);
		OverlayPanel overlay = buildOverlay(overlayImage, containerSize, bkg, border, notifier, host);
		Color textColor = mainGeo.color;
		Font textFont = mainGeo.fontInfo.font;
		Color linkColor = linkGeo.color;
		Font linkFont = linkGeo.fontInfo.font;
		ThemeStyle style = new ThemeStyle(textColor, textFont, linkColor, linkFont, bkg);
		NotificationGeometry geometry = new NotificationGeometry(
				new Rectangle(srcGeo.position, srcGeo.size),
				new Rectangle(mainGeo.position, mainGeo.size),
				new Rectangle(tgtGeo.position, tgtGeo.size));
		panel = new NotificationPanel(geometry, style , windowSettings.getLifecycle(), windowSettings.getResolver(), this.urlParams);
		overlay.add(panel);
		overlay.setVisible(false);
		return overlay;
	}

	/**
	 * Opacity at or below 1 is a fraction scaled to 0–255 with rounding, e.g. 0.5 gives 128; above
	 * 1 it is taken as an alpha already and truncated, e.g. 200.7 gives 200.
	 */
	private int toAlpha(float opacity) {
		int alpha = (int) opacity;
		if (opacity <= 1) {
			alpha = (int) (opacity * 255 + 0.5);
		}
		return alpha;
	}

	private OverlayPanel buildOverlay(BufferedImage image, Dimension size, Color background, Color border, SoundSink notifier, ModifierRunner host) {
		OverlayPanel overlay = new OverlayPanel(image, size, notifier, host);
		overlay.setBackground(background);
		overlay.setBorder(BorderFactory.createLineBorder(border));
		overlay.setLayout(null);
		return overlay;
	}

}
