/*
 * Builds an image-backed panel sized to the layout's background, with a title and two read-only
 * messages, then lets a subclass add its buttons through addButtons. A click reaches
 * actionPerformed, which hands the button's action command string to the broadcaster. The
 * listeners given to setHandler receive it from there. The constructor places the panel at the
 * locator's point for fraction 1.0, and each later fraction change moves it along the same
 * locator. Subclass buttons must use this panel as their ActionListener for their clicks to reach
 * the handler.
 */
package app.dialogs.vellebex;

import app.layout2.PointFunction;
import app.messages.LocalizationKey;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.StringBroadcaster;
import app.view.StringListener;

import app.util.Preconditions;

import ui.foldedleave.FoldedLeavePanel;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public abstract class AbstractVelleBexDialog extends ImagePanel implements ActionListener {

	/**
	 * Fed by actionPerformed; holds the listeners added through setHandler.
	 */
	private final StringBroadcaster actionDispatcher = new StringBroadcaster();

	private final PointFunction locator;

	public AbstractVelleBexDialog(ComponentFactory factory, FoldedLeavePanel dialogPanel,
			PointFunction locator) {

		super(factory);

		this.locator = locator;
		setScaled(false);

		// Runs inside the constructor, so a subclass's addButtons runs before that subclass's own
		// field initializers.
		layoutContent(dialogPanel);
		// The starting position is the locator's value for fraction 1.0. onFractionChanged moves
		// the panel after that.
		setLocation(locator.evaluate(1.0));
	}

	public void layoutContent(FoldedLeavePanel dialogPanel) {

		Image backgroundImage = dialogPanel.dialog.background.image;
		// Scaling is off, so the panel takes the image's own pixel size.
		int width = backgroundImage.getWidth(null);
		int height = backgroundImage.getHeight(null);

		setSize(width, height);
		setImage(backgroundImage);

		JLabel titleLabel = getComponentFactory().createTextLabelComponent(dialogPanel.dialog.title);
		String titleCaption = getMessages().format(LocalizationKey.TABLE_CLOSED_TITLE);
		titleLabel.setText(titleCaption);
		add(titleLabel);

		JTextArea handFoldedTextArea = getComponentFactory().createReadOnlyTextArea(dialogPanel.handFoldedText);
		String handFoldedCaption = getMessages().format(LocalizationKey.TABLE_CLOSED_HAND_FOLDED_MSG);
		handFoldedTextArea.setText(handFoldedCaption);
		add(handFoldedTextArea);

		JTextArea leaveAnywayTextArea = getComponentFactory().createReadOnlyTextArea(dialogPanel.leaveAnywayText);
		String leaveAnywayCaption = getMessages().format(LocalizationKey.TABLE_CLOSED_LEAVE_ANYWAY_MSG);
		leaveAnywayTextArea.setText(leaveAnywayCaption);
		add(leaveAnywayTextArea);

		// These checks run only after all three text components have been added.
		Preconditions.require(titleLabel.isVisible(), "The title label must be visible");
		Preconditions.require(handFoldedTextArea.isVisible(), "The handWillBeFoldedTextArea must be visible");
		Preconditions.require(leaveAnywayTextArea.isVisible(), "The leaveAnywayTextArea must be visible");

		// Buttons come last, after the title and both text areas.
		addButtons(dialogPanel);
	}

	protected abstract void addButtons(FoldedLeavePanel dialogPanel);

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The cast holds only while JButtons are the sole sources that register this panel, as
		// VelleBexButtonsDialog does.
		JButton component = (JButton) actionEvent.getSource();
		actionDispatcher.accept(component.getActionCommand());
	}

	@Override
	public void onFractionChanged(double fraction) {
		super.onFractionChanged(fraction);
		setLocation(locator.evaluate(fraction));
	}

	public void setHandler(StringListener stringListener) {
		actionDispatcher.addListener(stringListener);
	}
}
