/*
 * Lays out the deposit dialog from the skin's deposit layout: background image, deposit and cancel
 * buttons, a message area and a title. Each button forwards its action command to the listener set
 * by setListener. The position follows the table size by interpolating between the small, default
 * and large table dialog positions.
 */
package app.ui.deposit;

import app.layout2.InterpolationUtil;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;

import app.swing.WrappingLabel;

import skin.AvatarSource;

import ui.dialog3.DepositDialogLayout;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;

public class DepositPanel extends ImagePanel implements ActionListener {

	private StringListener listener;
	private JTextArea infoArea;
	private WrappingLabel titleLabel;
	private TableTemplate table;

	public DepositPanel(ComponentFactory factory) {
		super(false, factory, new DefaultButtonFactory());
	}

	/**
	 * Must run before onFractionChanged, setTitle or setInfo. Those use table, titleLabel and
	 * infoArea, which are null until this method assigns them.
	 */
	public void populate(AvatarSource info) {

		final DepositDialogLayout layout = info.uiLayout.depositDialog;
		final Image contentImage = layout.background.image;
		setImage(contentImage);
		// Scaling is off, so the panel keeps the background image's own pixel size.
		setScaled(false);

		final int contentWidth = contentImage.getWidth(null);
		final int contentHeight = contentImage.getHeight(null);
		setSize(contentWidth, contentHeight);

		// Initial position equals default position
		table = info.tableTemplate;
		setLocation(table.defaultDialog.position);

		final JButton depositButton = getComponentFactory().createButton(layout.depositButton);
		depositButton.setActionCommand("ACTION_DEPOSIT");
		depositButton.addActionListener(this);
		add(depositButton);

		final JButton cancelButton = getComponentFactory().createButton(layout.cancelButton);
		cancelButton.setActionCommand("ACTION_CANCEL");
		cancelButton.addActionListener(this);
		add(cancelButton);

		this.infoArea = getComponentFactory().createReadOnlyTextArea(layout.message);
		add(infoArea);

		this.titleLabel = getComponentFactory().createTextLabelComponent(layout.title);
		add(titleLabel);
	}

	@Override
	public void onFractionChanged(double fraction) {

		super.onFractionChanged(fraction);
		// Uses the template stored by populate, so a fraction change before populate has no
		// template to read.
		final Point pos = InterpolationUtil.interpolatePoint(table.smallTable.defaultDialog.position,
				table.defaultDialog.position, table.largeTable.defaultDialog.position, fraction);

		setLocation(pos);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// listener is assigned only by setListener, which DepositDialog calls in its constructor.
		// It must be set before any click arrives.
		listener.accept(event.getActionCommand());
	}

	public void setTitle(String st) {
		this.titleLabel.setText(st);
	}

	public void setInfo(String st) {
		infoArea.setText(st);
	}

	public void setListener(StringListener sl) {
		this.listener = sl;
	}
}
