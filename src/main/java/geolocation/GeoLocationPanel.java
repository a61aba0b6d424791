/*
 * Builds a translucent blocking screen that holds a dialog image with a message label, a retry
 * button and an attempts-left label, plus two hidden popups placed at one shared point: an HTML
 * option popup and a plain message popup. The presenter calls showMessage for a message with no
 * retry, or showRetry for a retry offer, and each of these fills one popup and dismisses the
 * other. showPanel and hidePanel show or hide the overlay layer and take or release the
 * geolocation focus lock, so they are meant to be called in pairs. Scale changes resize the panel
 * and move the dialog between the small, medium and large table positions.
 */
package geolocation;

import skin.parse.ImageSkin;

import app.popup.HtmlPopup;
import app.popup.MessagePopup;
import app.popup.OptionDialog;
import app.popup.PopupMessage;

import app.layout2.InterpolationUtil;
import app.layout2.JPanelLayer;
import app.layout2.ScalableLayer;

import app.lobby7.PanelFactory;

import app.model.convert.LayoutConstants;
import app.tabletemplate.TableTemplate;
import app.ui.blockscreen.BlockScreen;
import app.ui.actions.ComponentFactory;
import concurrent.noop.NoOpRunnable;
import skin.AvatarSource;
import deeplink.LinkSender;
import app.focus.FocusLockManager;
import app.focus.LockKind;
import app.messages.LocalizationKey;
import app.view.ImagePanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GeoLocationPanel extends ImagePanel {
	
	private final ScalableLayer overlay;
	final HtmlPopup htmlPopup;
	private final MessagePopup messagePopup;
	private JButton retryButton;
	private JLabel attemptsLabel;
	private String attemptsText;
	/**
	 * Starts as a no-op, so a click before any showRetry does nothing; RetryButtonListener reads
	 * this field at click time and runs whichever action showRetry stored last.
	 */
	Runnable retryAction = NoOpRunnable.INSTANCE;
	private final JLabel messageLabel;
	private final TableTemplate tableTemplate;
	private final app.swing.ImagePanel imagePanel;
	private FocusLockManager focusLocks;

	public GeoLocationPanel(ComponentFactory factory, AvatarSource avatar,
			FocusLockManager focusLocks, LinkSender linkSender) {
		super(factory);
		this.focusLocks = focusLocks;
		setLayout(new BorderLayout());
		setOpaque(false);

		tableTemplate = avatar.tableTemplate;

		BlockScreen geolocationBlockScreen = tableTemplate.geolocationBlockScreen;

		// Prefix placed before the remaining-attempts number, both in the attempts label and at
		// the end of the HTML retry message.
		attemptsText = geolocationBlockScreen.attemptsLeft.key;

		JPanel blockPanel = getComponentFactory().createTranslucentPanel(
				new Rectangle(),
				geolocationBlockScreen.blockScreen.fillColor,
				geolocationBlockScreen.blockScreen.alpha);
		add(blockPanel, BorderLayout.CENTER);
		// With no layout manager, children appear only where setBounds or setLocation puts them,
		// including the dialog image that onFractionChanged moves.
		blockPanel.setLayout(null);

		ImageSkin blockDialog = geolocationBlockScreen.blockDialog;
		imagePanel = getComponentFactory().composeImages(new ImageSkin[] { blockDialog });
		// For example, a message skin at (150, 90) on a dialog at (100, 50) ends up at (50, 40)
		// inside the image panel.
		messageLabel = getComponentFactory().createPlainLabel(
				geolocationBlockScreen.blockMessage);
		// child bounds are relative to the dialog image
		messageLabel.setBounds(geolocationBlockScreen.blockMessage.getX()
				- blockDialog.getX(),
				geolocationBlockScreen.blockMessage.getY() - blockDialog.getY(),
				geolocationBlockScreen.blockMessage.size.width,
				geolocationBlockScreen.blockMessage.size.height);
		imagePanel.add(messageLabel);

		blockPanel.add(imagePanel);

		// One point is shared by both popups; it comes from the default window size and the
		// content area with 100 pixels taken off its height.
		final Point centerPopupPosition = PanelFactory.centerOf(new Dimension(
				LayoutConstants.CONTENT_BOUNDS.width,
				LayoutConstants.CONTENT_BOUNDS.height - 100),
				LayoutConstants.DEFAULT_WINDOW_SIZE);

		htmlPopup = new HtmlPopup(factory, avatar, centerPopupPosition,
				LayoutConstants.DEFAULT_WINDOW_SIZE, linkSender);
		// Both popups stay hidden until showMessage or showRetry populates one of them.
		htmlPopup.setVisible(false);
		blockPanel.add(htmlPopup);

		// The option dialog background is rendered at the popups' fixed default window size.
		BufferedImage popupBackground = factory.renderImageSized(
				LayoutConstants.DEFAULT_WINDOW_SIZE.width,
				LayoutConstants.DEFAULT_WINDOW_SIZE.height,
				avatar.uiLayout.optionDialog.background);
		messagePopup = new MessagePopup(factory,
				avatar.uiLayout.optionDialog, popupBackground,
				centerPopupPosition);
		messagePopup.setVisible(false);
		blockPanel.add(messagePopup);

		retryButton = getComponentFactory().createImageButton(
				geolocationBlockScreen.retryButton.mainButton);
		retryButton.addActionListener(new RetryButtonListener(this));

		Point retryButtonPosition = geolocationBlockScreen.retryButton.position;
		// Turns the skin position into coordinates inside the dialog image, the same way the two
		// labels are placed.
		retryButtonPosition.translate(-blockDialog.getX(), -blockDialog.getY());
		retryButton.setLocation(retryButtonPosition);

		attemptsLabel = getComponentFactory().createTextLabelComponent(
				geolocationBlockScreen.attemptsLeft);
		attemptsLabel.setBounds(geolocationBlockScreen.attemptsLeft.getX()
				- blockDialog.getX(),
				geolocationBlockScreen.attemptsLeft.getY()
						- blockDialog.getY(),
				geolocationBlockScreen.attemptsLeft.size.width,
				geolocationBlockScreen.attemptsLeft.size.height);

		imagePanel.add(retryButton);
		imagePanel.add(attemptsLabel);

		overlay = new JPanelLayer(this);
		// Applies the current scale once, so the bounds and dialog position are set before the
		// first scale change arrives.
		onFractionChanged(getScale());
	}

	/**
	 * Message-only mode: the retry controls are hidden and the retry popup is closed, and the
	 * message popup gets the HTML text with an OK button. Showing the whole panel is left to
	 * showPanel.
	 */
	public void showMessage(String message, String htmlMessage) {
		messageLabel.setText(message);
		retryButton.setVisible(false);
		attemptsLabel.setVisible(false);

		final String windowTitle = getMessages().format(
				LocalizationKey.GEOLOCATION_TITLE);
		final String okText = getMessages().format(
				LocalizationKey.DIALOG_OK_CAPTION);
		htmlPopup.dismiss();

		messagePopup.populate(new PopupMessage(windowTitle, htmlMessage, okText));
	}

	/**
	 * The button is disabled when attempts is zero or less, and negative counts show as 0; for
	 * example, attempts -2 gives a disabled button and the prefix followed by " 0". The HTML popup
	 * offers Retry, which runs the given action, and Cancel, which only dismisses the popup.
	 */
	public void showRetry(String message, String htmlMessage, Runnable retry,
			int attempts) {
		messageLabel.setText(message);
		// Stored so the retry button on the dialog image runs the same action as the popup's Retry
		// choice.
		retryAction = retry;

		if (attempts > 0) {
			retryButton.setEnabled(true);
		} else {
			retryButton.setEnabled(false);
		}
		retryButton.setVisible(true);

		attemptsLabel.setText(attemptsText + " " + Math.max(0, attempts));
		attemptsLabel.setVisible(true);

		final Runnable closeAction = new HidePopupAction(this);

		final String windowTitle = getMessages().format(
				LocalizationKey.GEOLOCATION_TITLE);
		final String retryText = getMessages().format(LocalizationKey.RETRY);
		final String cancelText = getMessages().format(LocalizationKey.CANCEL);

		final String htmlMessageWithAttempts = htmlMessage + attemptsText
				+ " " + Math.max(0, attempts);

		// The message popup is closed before the option popup is filled, so only one of the two is
		// up.
		messagePopup.dismiss();

		htmlPopup.populate(new OptionDialog(windowTitle,
				htmlMessageWithAttempts, retryText, retryAction, cancelText,
				closeAction));
	}

	public void showPanel() {
		overlay.show();
		// The lock is keyed by this panel, which lets hidePanel's unlock(this) release the lock
		// taken here.
		focusLocks.lock(LockKind.GEOLOCATION, this);
	}

	public void hidePanel() {
		overlay.hide();
		focusLocks.unlock(this);
	}

	/**
	 * Width is the medium window width times the fraction, rounded up, plus the unscaled sidebar
	 * width; height is the large window height times the fraction, rounded up. For example, with a
	 * medium width of 800, a sidebar of 200 and a fraction of 0.5, the width is 400 + 200 = 600.
	 */
	@Override
	public void onFractionChanged(double fraction) {
		super.onFractionChanged(fraction);

		setBounds(
				0,
				0,
				(int) Math.ceil(LayoutConstants.MEDIUM_WINDOW_SIZE.width
						* fraction)
						+ LayoutConstants.SIDEBAR_BOUNDS.width,
				(int) Math.ceil(LayoutConstants.LARGE_WINDOW_SIZE.height
						* fraction));

		Point imagePanelSmall = tableTemplate.smallTable.defaultDialog.position;
		Point imagePanelMedium = tableTemplate.defaultDialog.position;
		Point imagePanelLarge = tableTemplate.largeTable.defaultDialog.position;

		// The same fraction picks the dialog position between the small, default and large table
		// dialog positions.
		imagePanel.setLocation(InterpolationUtil.interpolatePoint(
				imagePanelSmall, imagePanelMedium, imagePanelLarge, fraction));
	}
}
