/*
 * Builds and drives a skinned amount-entry panel: a slider with step buttons, a text field, OK,
 * cancel and close buttons and several status labels, all laid out in one JLayeredPane from a
 * BuyChipsDialogPanel skin. User input is not acted on here. It is turned into string commands
 * (ACTION_OK, ACTION_CANCEL, ACTION_SLIDER, ACTION_AMOUNT_CHANGED) for the single StringListener,
 * and the caller pushes values and texts back through the setters. Two suppress flags keep these
 * pushed updates from echoing back as commands. The step buttons and the mouse wheel move the
 * slider by its major tick spacing, and a Swing Timer repeats the step while a button is held. The
 * panel's location follows the display scale through the converter function passed to the
 * constructor.
 */
package app.buyin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.Document;

import app.view.ImagePanel;
import app.view.StringListener;
import app.ui.actions.ComponentFactory;
import app.swing.ImageButton;
import app.swing.WrappingLabel;
import app.model.convert.ModelConverter;
import app.model.convert.OffsetUtils;
import app.model.convert.ColorLookup;
import app.layout2.KeyCode;
import stepper.StepAction;
import stepper.StepListener;
import functional.Function;
import ui.buychips.BuyChipsDialogPanel;
import skin.parse.ImageSkin;
import ui.slider.SliderWidget;

public class ControlPanel extends ImagePanel implements ActionListener,
		MouseWheelListener, ChangeListener, InputChangeListener, StepListener {

	/**
	 * Layer used by addOnTop. JLayeredPane paints lower layer numbers underneath, so -100 sits
	 * below the default layer 0 that the plain add calls use.
	 */
	private static final Integer topLayer = -100;
	/**
	 * Repeats a slider step while a step button is held. It is package-private so
	 * RepeatClickHandler can set its command and start and stop it.
	 */
	Timer repeatTimer;
	private StringListener listener;
	/**
	 * Maps a scale factor to this panel's location, cast to Point in onFractionChanged.
	 */
	private final Function coordinateConverter;
	private JLabel statusLabel;
	private JButton okButton;
	private JButton cancelButton;
	private JButton dismissButton;
	private JTextField inputField;
	/**
	 * Foreground colors for the input field, switched by showNormalColor and showAlternateColor.
	 */
	private Color normalColor;
	private Color alternateColor;
	private JLabel valueLabel;
	private JLabel captionLabel;
	private JLabel minLabel;
	private JLabel maxLabel;
	private JLabel subtitleLabel;
	private JLabel detailLabel;
	private JPanel sectionOnePanel;
	private JPanel sectionTwoPanel;
	private JPanel sectionThreePanel;
	/**
	 * Package-private so RepeatClickHandler can compare a press's event source against these
	 * buttons.
	 */
	ImageButton increaseButton;
	ImageButton decreaseButton;
	private JSlider slider;
	/**
	 * Set while this class changes the slider or the text itself, so stateChanged and
	 * onInputChanged do not send ACTION_SLIDER or ACTION_AMOUNT_CHANGED back to the listener for a
	 * value the caller just pushed.
	 */
	private boolean suppressSliderEvent = false;
	private boolean suppressTextEvent = false;

	private JLayeredPane layeredPane;
	private JPanel bottomPanel;
	private app.swing.ImagePanel lowerControl;
	private app.swing.ImagePanel upperControl;
	private RepeatClickHandler repeatHandler;
	private WheelHandler wheelHandler;

	public ControlPanel(ComponentFactory factory, BuyChipsDialogPanel panel,
			Function converter) {
		super(false, factory);
		// Must be assigned before onFractionChanged, because the override calls the converter.
		this.coordinateConverter = converter;

		buildLayout(panel);
		// Places the panel through the converter at scale 1.0, replacing the location buildLayout
		// took from the skin position.
		onFractionChanged(1.0);
	}

	private void buildLayout(BuyChipsDialogPanel panel) {
		layeredPane = new JLayeredPane();
		BufferedImage bg = getComponentFactory().renderImage(panel.background);
		Rectangle bounds = ModelConverter.imageBounds(bg, panel.position);

		setBounds(bounds);
		setLocation(panel.position);

		// The layered pane has the panel's size but sits at the origin, so its children are
		// positioned relative to this panel.
		layeredPane.setBounds(ModelConverter.imageBounds(bg, panel.position));
		layeredPane.setLocation(new Point());

		// The background is the first component in the -100 layer, so later addOnTop panels paint
		// over it.
		addOnTop(getComponentFactory().createImagePanel(bg,
				ModelConverter.imageBounds(bg, new Point())));

		// 2 title label
		layeredPane.add(getComponentFactory().createTextLabelComponent(panel.title));

		// 3 balance label - part 1
		WrappingLabel balanceLabelComponent = getComponentFactory()
				.createTextLabelComponent(panel.balanceLabel);
		layeredPane.add(balanceLabelComponent);

		// 4 player buy chips label - part 2
		statusLabel = getComponentFactory().createTextLabelComponent(panel.buyChips);
		layeredPane.add(statusLabel);

		// 5 player balance
		subtitleLabel = getComponentFactory().createTextLabelComponent(panel.balance);
		layeredPane.add(subtitleLabel);

		// 6 help text
		JTextArea helpTextArea = getComponentFactory()
				.createReadOnlyTextArea(panel.helpText);
		helpTextArea.setVisible(false);
		layeredPane.add(helpTextArea);

		// Must exist before buildSliderLayout, which registers it as the mouse listener of both
		// step buttons.
		repeatHandler = new RepeatClickHandler(this);
		// 7 slider and buttons
		buildSliderLayout(panel.slider);

		// 8 error label
		detailLabel = getComponentFactory().createImageLabel(panel.errorLabel,
				panel.errorIcon);
		layeredPane.add(detailLabel);

		// 9 min/max label and amount labels
		minLabel = getComponentFactory().createTextLabelComponent(panel.currentChipLabel);
		layeredPane.add(minLabel);

		maxLabel = getComponentFactory().createTextLabelComponent(panel.currentChip);
		layeredPane.add(maxLabel);

		// 10 upper divider
		layeredPane.add(getComponentFactory().createPictureLabel(panel.upperDivider));

		// 11 input field and caption
		bottomPanel = getComponentFactory().createThreePartPanel(
				panel.amountInputField.normalLeftImage, panel.amountInputField.normalImage,
				panel.amountInputField.normalRightImage,
				ModelConverter.imageToRectangle(panel.amountInputField),
				panel.amountInputField);
		addOnTop(bottomPanel);
		// Both edge images of the input frame take their bounds from their own skin positions, not
		// from the field's.
		lowerControl = createSelector(panel.amountInputLeftEdge);

		addOnTop(lowerControl);
		upperControl = createSelector(panel.amountInputRightEdge);

		addOnTop(upperControl);
		inputField = getComponentFactory().createTextField(panel.amountInput);
		inputField.setOpaque(false);
		// Pressing Enter in the field sends the same ACTION_OK command as the buy button.
		inputField.setActionCommand("ACTION_OK");
		inputField.addActionListener(this);
		inputField.setHorizontalAlignment(SwingConstants.RIGHT);
		layeredPane.add(inputField);
		normalColor = panel.amountInput.color;
		// Uses the skin's "secondaryColor" property, with normalColor passed as the fallback.
		alternateColor = ColorLookup.getColorOrDefault(panel.amountInput.properties,
				"secondaryColor", normalColor);
		captionLabel = getComponentFactory().createTextLabelComponent(panel.currencyLabel);

		layeredPane.add(captionLabel);

		// 12 ok and cancel buttons
		okButton = getComponentFactory().createButton(panel.buyButton);
		okButton.setActionCommand("ACTION_OK");
		okButton.addActionListener(this);
		layeredPane.add(okButton);

		cancelButton = getComponentFactory().createButton(panel.cancelButton);
		cancelButton.setActionCommand("ACTION_CANCEL");
		cancelButton.addActionListener(this);

		layeredPane.add(cancelButton);

		// 13 dismiss button
		dismissButton = getComponentFactory().createImageButton(panel.closeButton);
		// The close icon also sends ACTION_CANCEL, so the listener cannot tell it apart from the
		// cancel button.
		dismissButton.setActionCommand("ACTION_CANCEL");
		dismissButton.addActionListener(this);
		layeredPane.add(dismissButton);

		// 14 value label
		valueLabel = getComponentFactory().createTextLabelComponent(panel.minmaxLabel);
		layeredPane.add(valueLabel);

		wheelHandler = new WheelHandler(this);

		// Wheel events on the layered pane step the slider through WheelHandler.
		layeredPane.addMouseWheelListener(wheelHandler);

		// 15 repeat timer
		Action onTimer = new StepAction(this);
		// The first repeat fires 500 ms after start, then every 100 ms. For example, a one-second
		// hold gives the press step plus repeats at about 500, 600, … 1000 ms, seven steps in all.
		repeatTimer = new Timer(100, onTimer);
		repeatTimer.setInitialDelay(500);

		// reset touches okButton, valueLabel and repeatTimer, so it can only run once all three
		// are built. The min and max labels start hidden.
		reset();
		setLimitsVisible(false);
		add(layeredPane);
	}

	/**
	 * Every slider piece is placed by translating its skin rectangle by the slider widget's
	 * offset, so all the pieces stay aligned with the widget.
	 */
	private void buildSliderLayout(SliderWidget sliderComponent) {
		Rectangle raw = ModelConverter
				.imageToRectangle(sliderComponent.sectionOne);
		Rectangle sliderRect = OffsetUtils
				.translateRectangle(raw, sliderComponent);
		sectionOnePanel = getComponentFactory().createThreePartPanel(
				sliderComponent.sectionOne.normalLeftImage, sliderComponent.sectionOne.normalImage,
				sliderComponent.sectionOne.normalRightImage, sliderRect,
				sliderComponent.sectionOne);
		addOnTop(sectionOnePanel);

		Rectangle sectionTwoRect = OffsetUtils
				.translateRectangle(ModelConverter.imageBounds(
						sliderComponent.sectionTwo.image,
						sliderComponent.sectionTwo.position),
						sliderComponent);
		sectionTwoPanel = getComponentFactory().createImagePanelWithSpec(
				sliderComponent.sectionTwo.image, sectionTwoRect,
				sliderComponent.sectionTwo);
		addOnTop(sectionTwoPanel);

		Rectangle secondRect = OffsetUtils
				.translateRectangle(ModelConverter.imageBounds(
						sliderComponent.sectionThree.image,
						sliderComponent.sectionThree.position),
						sliderComponent);
		sectionThreePanel = getComponentFactory().createImagePanelWithSpec(
				sliderComponent.sectionThree.image, secondRect,
				sliderComponent.sectionThree);
		addOnTop(sectionThreePanel);

		slider = getComponentFactory().createSliderWidget(sliderComponent);
		slider.addChangeListener(this);
		// Clicking the slider does not request focus, so focus is not pulled away from its current
		// owner.
		slider.setRequestFocusEnabled(false);

		layeredPane.add(slider);

		ImageSkin decreaseIcon = sliderComponent.decreaseIcon;
		decreaseButton = (ImageButton) getComponentFactory().createPictureButton(decreaseIcon);

		decreaseButton.setActionCommand("DECREASE");
		// These buttons get no action listener. Stepping comes from the press handler and the key
		// binding, not from a click.
		decreaseButton.addMouseListener(repeatHandler);
		decreaseButton.setVisible(true);
		Action doDecrease = new StepAction(this);
		ComponentFactory.bindKeyAction((JComponent) decreaseButton, KeyCode.DOWN, doDecrease);
		OffsetUtils.moveComponent(decreaseButton, sliderComponent);
		layeredPane.add(decreaseButton);

		ImageSkin increaseIcon = sliderComponent.increaseIcon;
		increaseButton = (ImageButton) getComponentFactory().createPictureButton(increaseIcon);

		increaseButton.setActionCommand("INCREASE");
		increaseButton.addMouseListener(repeatHandler);
		increaseButton.setVisible(true);
		Action doIncrease = new StepAction(this);
		ComponentFactory.bindKeyAction((JComponent) increaseButton, KeyCode.UP, doIncrease);
		OffsetUtils.moveComponent(increaseButton, sliderComponent);
		layeredPane.add(increaseButton);
	}

	/**
	 * Changing the minimum or maximum can clamp the current value and fire a change event, which
	 * the flag swallows. Both tick spacings are set to step, and increase and decrease use the
	 * major one. For example, a range of 100..1000 with step 50 moves the value by 50 per step.
	 */
	public void setSliderRange(int min, int max, int step) {
		suppressSliderEvent = true;
		slider.setMinimum(min);
		slider.setMaximum(max);
		slider.setMajorTickSpacing(step);
		slider.setMinorTickSpacing(step);
		suppressSliderEvent = false;
	}

	/**
	 * Clears the OK text and the value label and disables OK until the caller enables it again. It
	 * also stops any repeat in progress.
	 */
	public void reset() {
		okButton.setText("");
		valueLabel.setText("");
		okButton.setEnabled(false);
		if (repeatTimer != null) {
			repeatTimer.stop();
		}
	}

	public void setListener(StringListener listener) {
		this.listener = listener;
	}

	private app.swing.ImagePanel createSelector(ImageSkin image) {
		Rectangle bounds = ModelConverter.imageBounds(image.image, image.position);
		return getComponentFactory().createImagePanel(image.image, bounds);
	}

	/*
	 * ============================================ layer related methods
	 * ============================================
	 */
	private void addOnTop(Component panel) {
		// The Integer constraint puts the component in layer -100. moveToFront then makes it
		// frontmost within that layer, so each later call paints over earlier ones.
		layeredPane.add(panel, topLayer);
		layeredPane.moveToFront(panel);
	}

	/*
	 * ============================================ UI methods
	 * ============================================
	 */

	public void setInputText(String value) {
		// Any onInputChanged call made while setText runs is ignored, because the flag is still
		// set.
		suppressTextEvent = true;
		inputField.setText(value);
		suppressTextEvent = false;
	}

	public void setInputDocument(Document doc) {
		// Replaces the field's text model. Text in the old document is not shown, and later reads
		// and writes go through the new one.
		inputField.setDocument(doc);
	}

	public void setCaption(String caption) {
		captionLabel.setText(caption);
	}

	public void setValueText(String value) {
		valueLabel.setText(value);
	}

	public String getInputText() {
		return inputField.getText();
	}

	public int getSliderValue() {
		return slider.getValue();
	}

	public void setSliderValue(int amount) {
		suppressSliderEvent = true;
		slider.setValue(amount);
		suppressSliderEvent = false;
	}

	public void setOkText(String okText) {
		okButton.setText(okText);
	}

	public void setOkEnabled(boolean enabled) {
		okButton.setEnabled(enabled);
	}

	public void setMaxText(String text) {
		maxLabel.setText(text);
	}

	public void setSubtitle(String text) {
		subtitleLabel.setText(text);

	}

	public void showAlternateColor() {
		inputField.setForeground(alternateColor);
	}

	public void showNormalColor() {
		inputField.setForeground(normalColor);
	}

	public void setDetailText(String text) {
		detailLabel.setText(text);
	}

	public void focusInput() {
		// Skipped while a step button is held. mouseReleased stops the timer first, so the field
		// gets focus with all text selected, and the next typing replaces it.
		if (!repeatTimer.isRunning()) {
			inputField.requestFocusInWindow();
			inputField.selectAll();
		}
	}

	/**
	 * Shows or hides the field together with its caption, both edge images and the frame panel.
	 */
	public void setInputGroupVisible(boolean visible) {
		inputField.setVisible(visible);
		captionLabel.setVisible(visible);
		this.lowerControl.setVisible(visible);
		upperControl.setVisible(visible);
		bottomPanel.setVisible(visible);
	}

	/**
	 * Shows or hides the slider, its three skin sections and both step buttons as one group.
	 */
	public void setSliderVisible(boolean visible) {
		slider.setVisible(visible);
		sectionOnePanel.setVisible(visible);
		sectionTwoPanel.setVisible(visible);
		sectionThreePanel.setVisible(visible);
		decreaseButton.setVisible(visible);
		increaseButton.setVisible(visible);
	}

	public void setDetailVisible(boolean visible) {
		detailLabel.setVisible(visible);
	}

	public void setLimitsVisible(boolean visible) {
		minLabel.setVisible(visible);
		maxLabel.setVisible(visible);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Forwards the button's command unchanged. setListener must have been called first, since
		// listener is not checked for null.
		listener.accept(event.getActionCommand());
	}

	@Override
	public void increase() {
		// The slider's model clamps the value to its range and fires a change only when the value
		// moves. For example, a value of 980 with max 1000 and step 50 becomes 1000, and a further
		// call at 1000 sends nothing.
		slider.setValue(slider.getValue() + slider.getMajorTickSpacing());
	}

	@Override
	public void decrease() {
		slider.setValue(slider.getValue() - slider.getMajorTickSpacing());
	}

	@Override
	public void onInputChanged() {
		// Reports typing only; changes made through setInputText are filtered out by the flag.
		if (!suppressTextEvent) {
			listener.accept("ACTION_AMOUNT_CHANGED");
		}
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Fires for drags, step buttons and the wheel. Only setSliderValue and setSliderRange are
		// silenced.
		if (!suppressSliderEvent) {
			listener.accept("ACTION_SLIDER");
		}
	}

	@Override
	public void onFractionChanged(double scale) {
		super.onFractionChanged(scale);
		// Repositions the panel for the new scale after the parent has handled it.
		setLocation((Point) coordinateConverter.apply(scale));
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent event) {
		// Delegates to the same handler that is registered on the layered pane.
		wheelHandler.mouseWheelMoved(event);
	}
}
