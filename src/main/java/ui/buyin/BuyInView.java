/*
 * Builds an absolutely positioned confirmation panel from the AvatarSource skin, placing labels, a
 * password field and confirm and cancel buttons at skin coordinates over a background image.
 * updateView fills in the texts and toggles a details section (stake, password and badge). The
 * same toggle shifts the icon between two x positions. Button presses and Enter in the password
 * field are forwarded as command strings to the StringListener given to setListener.
 */
package ui.buyin;

import app.buttons.ButtonFactory;
import app.layout2.InterpolationUtil;
import app.lobby.buyin.DialogInfo;
import skin.AvatarSource;
import app.ui.actions.ComponentFactory;
import app.util.Preconditions;
import app.view.ImagePanel;
import app.view.StringListener;
import skin.parse.ImageSkin;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

public class BuyInView extends ImagePanel implements ActionListener, KeyListener
{
	/**
	 * Must be set before the first button press or Enter key, since both call it without a null
	 * check.
	 */
	private StringListener listener;
	private JLabel iconLabel;
	private JLabel badgeLabel;
	/**
	 * collapsedX is the icon's skin x, expandedX is the badge's right edge, and baseY is used for
	 * both.
	 */
	private int collapsedX;
	private int expandedX;
	private int baseY;

	private JLabel titleLabel;
	private JLabel detailsLabel;
	private JLabel detailsContentLabel;
	private JLabel costLabel;
	private JLabel costContentLabel;
	private JLabel stakeLabel;
	private JPasswordField passwordField;
	private JLabel statusLabel;

	private JButton confirmButton;
	private JButton cancelButton;

	/**
	 * Set from alwaysEmoji; it selects the table-dialog position at start and turns on
	 * repositioning in onFractionChanged.
	 */
	private boolean repositionOnScale;
	private AvatarSource config;

	public BuyInView(ComponentFactory factory, boolean alwaysEmoji, AvatarSource emojiProvider)
	{
		super(factory);

		initLayout(alwaysEmoji, emojiProvider);
	}

	private void initLayout(boolean alwaysEmoji, AvatarSource emojiProvider)
	{
		repositionOnScale = alwaysEmoji;
		config = emojiProvider;
		// With a null layout every child keeps the bounds its skin gives it, and the panel's size
		// comes from the background image.
		setLayout(null);
		setLocation(alwaysEmoji ? emojiProvider.tableTemplate.defaultDialog.position : emojiProvider.uiLayout.confirmationDialog.position);
		setScaled(false);

		ButtonFactory actionFactory = new ButtonFactory(getButtonFactory(), getComponentFactory(), this);
		setSize(emojiProvider.uiLayout.confirmationDialog.background.image.getWidth(null), emojiProvider.uiLayout.confirmationDialog.background.image.getHeight(null));
		setImage(emojiProvider.uiLayout.confirmationDialog.background.image);

		ComponentFactory factory = getComponentFactory();
		// Its skin position is the collapsed location.
		iconLabel = factory.createLabel(emojiProvider.uiLayout.confirmationDialog.icon);
		add(iconLabel);

		// Read right after creation, before setDetailsVisible moves the label.
		collapsedX = (int) iconLabel.getLocation().getX();
		baseY = (int) iconLabel.getLocation().getY();

		ImageSkin picture = emojiProvider.uiLayout.confirmationDialog.badge;
		badgeLabel = factory.createPictureLabel(picture);
		add(badgeLabel);

		// Example: a badge at x 12 that is 30 wide puts the expanded icon at x 42, just right of
		// the badge.
		expandedX = picture.image.getWidth(null) + picture.getX();

		titleLabel = factory.createLabel(emojiProvider.uiLayout.confirmationDialog.title);
		add(titleLabel);

		confirmButton = actionFactory.createButton(emojiProvider.uiLayout.confirmationDialog.confirmButton, this, "ACTION_CONFIRM");
		cancelButton = actionFactory.createButton(emojiProvider.uiLayout.confirmationDialog.cancelButton, this, "ACTION_CANCEL");

		costLabel = factory.createLabel(emojiProvider.uiLayout.confirmationDialog.cost);
		costLabel.setVerticalAlignment(SwingConstants.TOP);
		add(costLabel);

		costContentLabel = factory.createLabel(emojiProvider.uiLayout.confirmationDialog.costContent);
		costContentLabel.setVerticalAlignment(SwingConstants.TOP);
		add(costContentLabel);

		detailsLabel = factory.createLabel(emojiProvider.uiLayout.confirmationDialog.details);
		add(detailsLabel);

		detailsContentLabel = factory.createLabel(emojiProvider.uiLayout.confirmationDialog.detailsContent);
		add(detailsContentLabel);

		stakeLabel = factory.createLabel(emojiProvider.uiLayout.confirmationDialog.stake);
		add(stakeLabel);

		passwordField = factory.createPasswordField(emojiProvider.uiLayout.confirmationDialog.passwordField, emojiProvider.uiLayout.confirmationDialog.passwordStyle);
		passwordField.addKeyListener(this);
		add(passwordField);

		statusLabel = factory.createToggledLabel(emojiProvider.uiLayout.confirmationDialog.status, true);
		add(statusLabel);

		// Each checked component must come out of the skin visible, and the cancel button enabled;
		// otherwise construction fails.
		Preconditions.check(detailsLabel.isVisible(), "The account details must be visible");
		Preconditions.check(detailsContentLabel.isVisible(), "The account details content must be visible");
		Preconditions.check(costLabel.isVisible(), "The cost label must be visible");
		Preconditions.check(costContentLabel.isVisible(), "The cost content label must be visible");
		Preconditions.check(cancelButton.isVisible(), "The timeOutReached button must be visible");
		Preconditions.check(cancelButton.isEnabled(), "The timeOutReached button must be enabled");
		Preconditions.check(confirmButton.isVisible(), "The register button must be visible");

		// The panel starts collapsed: stake, password and badge are hidden and the icon sits at
		// collapsedX.
		setDetailsVisible(false);
	}

	public void setListener(StringListener listener)
	{
		this.listener = listener;
	}

	public void setDetailsVisible(boolean visible)
	{
		stakeLabel.setVisible(visible);
		passwordField.setVisible(visible);
		badgeLabel.setVisible(visible);

		if (visible)
		{
			iconLabel.setLocation(expandedX, baseY);
		}
		else
		{
			iconLabel.setLocation(collapsedX, baseY);
		}
	}

	public String getPasswordText()
	{
		// A hidden field yields an empty string even if it still holds characters.
		if (passwordField.isVisible())
		{
			return new String(passwordField.getPassword());
		}

		return "";
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		// The source is cast to JButton, so only buttons may register this listener; the confirm
		// button's command is whatever updateView last set.
		JButton button = (JButton) event.getSource();
		listener.accept(button.getActionCommand());
	}

	public void setPasswordText(String password)
	{
		passwordField.setText(password);
	}

	public void focusPassword()
	{
		if (passwordField.isVisible())
		{
			passwordField.requestFocusInWindow();
		}
	}

	@Override
	public void keyTyped(KeyEvent event)
	{
	}

	@Override
	public void keyPressed(KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// Sends the confirm button's current command whether or not the button is enabled; the
			// controller's canConfirm check still applies to ACTION_CONFIRM.
			listener.accept(confirmButton.getActionCommand());
		}
	}

	@Override
	public void keyReleased(KeyEvent event)
	{
	}

	@Override
	public void onFractionChanged(double fraction)
	{
		super.onFractionChanged(fraction);

		if (repositionOnScale)
		{
			// Moves the dialog between the small-, default- and large-table positions by the scale
			// fraction; the non-table placement stays fixed.
			Point position = InterpolationUtil.interpolatePoint(config.tableTemplate.smallTable.defaultDialog.position, config.tableTemplate.defaultDialog.position, config.tableTemplate.largeTable.defaultDialog.position, fraction);
			setLocation(position);
		}
	}

	public void updateView(DialogInfo info, String title, boolean visible, boolean enablePassword)
	{
		titleLabel.setText(title);
		detailsLabel.setText(info.getDetailsText());
		detailsContentLabel.setText(info.getDetailsContentText());
		costLabel.setText(info.getCostText());
		costContentLabel.setText(info.getCostContentText());
		setDetailsVisible(visible);

		// Disabling leaves the field visible, so getPasswordText still reads it.
		passwordField.setEnabled(enablePassword);
		statusLabel.setText(info.getStatusText());
		confirmButton.setText(info.getConfirmText());

		// The confirm button can carry any command from DialogInfo, and that command is what
		// actionPerformed and Enter forward.
		confirmButton.setActionCommand(info.getConfirmCommand());
		confirmButton.setEnabled(info.isConfirmEnabled());
	}
}
