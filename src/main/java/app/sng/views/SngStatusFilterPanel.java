/*
 * Panel with two mutually exclusive check boxes for the open and the running/finished statuses.
 * buildCheckBoxes creates them from the label buttons, tags each with a FilterState command and
 * wires the listener. setListener must come first, because the listener is read only at build
 * time, and selectOpen needs the boxes built.
 */
package app.sng.views;

import java.awt.event.ActionListener;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import app.labelbutton2.LabelButtonPanel;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;

public class SngStatusFilterPanel extends ImagePanel {

	private LabelButtonPanel openLabel;
	private LabelButtonPanel runningFinishedLabel;
	private ActionListener listener;
	/**
	 * Putting both boxes in one ButtonGroup makes them behave like radio buttons, so selecting one
	 * clears the other.
	 */
	private ButtonGroup group = new ButtonGroup();
	private JCheckBox runningFinishedBox;
	private JCheckBox openBox;

	SngStatusFilterPanel(LabelButtonPanel openLabel, LabelButtonPanel runningFinishedLabel, ComponentFactory componentFactory) {
		super(componentFactory, new DefaultButtonFactory());
		this.openLabel = openLabel;
		this.runningFinishedLabel = runningFinishedLabel;
	}

	public void buildCheckBoxes() {
		openBox = getComponentFactory().createLabelCheckBox(openLabel);
		// Open starts selected, so one box is already checked once building finishes.
		openBox.setSelected(true);
		openBox.setActionCommand(FilterState.OPEN.getCommand());
		openBox.addActionListener(listener);

		runningFinishedBox = getComponentFactory().createLabelCheckBox(runningFinishedLabel);
		runningFinishedBox.setActionCommand(FilterState.RUNNING_FINISHED.getCommand());
		runningFinishedBox.addActionListener(listener);

		group.add(openBox);
		group.add(runningFinishedBox);
		add(openBox);
		add(runningFinishedBox);

		setOpaque(false);
		setBounds(ImagePanel.boundsFromOrigin(this));
		// Sizes the panel from its bounds, then places it 3 pixels below the top.
		setLocation(0, 3);
	}

	public void setListener(SngCompositePanel listener) {
		this.listener = listener;
	}

	public void selectOpen(boolean isWaitingList) {
		// Passing false selects running/finished, and the group then clears open.
		if (isWaitingList) {
			openBox.setSelected(true);
		} else {
			runningFinishedBox.setSelected(true);
		}

	}

}
