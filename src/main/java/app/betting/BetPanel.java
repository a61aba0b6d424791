/*
 * Builds and drives a poker table's betting control strip: two base image panels, seven action
 * buttons, an amount text field, a bet slider with step buttons, four preset buttons and two
 * labels, all stacked in one layered pane. User input arrives through actionPerformed,
 * caretUpdate, stateChanged and the step handlers. Each input becomes a string-keyed event that
 * the ListenerBroadcaster sends to every FormattedListener added with addListener. Callers drive
 * the view back through the setters, and the settingSlider and settingInput flags keep those
 * programmatic changes from being reported as user events. Apart from the pot label, the controls
 * start hidden until setControlsVisible, setSliderVisible or setPresets shows them.
 */
package app.betting;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.focus.FocusHandler;
import app.layout2.KeyCode;
import app.model.convert.ModelConverter;
import app.model.convert.OffsetUtils;
import app.controls.ButtonMap;
import app.controls.CharacterFilter;
import app.swing.ImageButton;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;
import app.view.FormattedListener;
import poker.action.ActionType;
import skin.parse.ImageSkin;
import stepper.StepAction;
import stepper.StepListener;
import ui.betcontrol.BetControlPanel;
import ui.betslider.BetSlider;
import ui.extendedshortcuts.ExtendedShortcutPanel;
import util.TextFilterDocument;

public class BetPanel
    extends app.view.ImagePanel
    implements ActionListener, MouseWheelListener, CaretListener, ChangeListener, StepListener {
    /**
     * Layer for the background pieces added by addOnTop. It lies below the default layer 0 that a
     * plain layers.add uses, so buttons, slider and field are painted over these images.
     */
    private static final Integer HIDDEN_LAYER = -100;

    /**
     * Parallel to actionKeys and to the array from buttonConfigs: index i gives the action, its
     * shortcut key and its skin settings. CHECK and CALL share F2 and one button config, and the
     * four bet and raise types share F3 and another, so the buttons of one group sit at the same
     * place.
     */
    static final ActionType[] actionTypes = { ActionType.FOLD, ActionType.CHECK,
        ActionType.CALL, ActionType.LIMIT_BET, ActionType.NO_LIMIT_BET, ActionType.LIMIT_RAISE,
        ActionType.NO_LIMIT_RAISE };

    static final KeyCode[] actionKeys = { KeyCode.F1, KeyCode.F2, KeyCode.F2, KeyCode.F3,
        KeyCode.F3, KeyCode.F3, KeyCode.F3 };

    /**
     * Maps each ActionType to its button; getActionType uses the reverse lookup to find which
     * action a clicked button stands for.
     */
    private final ButtonMap buttonMap = new ButtonMap();

    private final ListenerBroadcaster listeners = new ListenerBroadcaster();

    private JPanel checkPanel;

    private JPanel foldPanel;

    private JTextField inputField;

    private JLabel potLabel;

    private JPanel buttonPanel;

    private ImagePanel leftBox;

    private ImagePanel rightBox;

    private JSlider betSlider;

    private JLabel sliderLabel;

    ImageButton increaseButton;

    ImageButton decreaseButton;

    private JPanel potPanel;

    /**
     * Image panels for the slider bar's left and right edges, built in createSliderControls.
     */
    private ImagePanel checkButton;

    private ImagePanel foldButton;

    /**
     * Four preset buttons; the array index is the one sent with ACTION_BET_SLIDER_BUTTON.
     */
    private JButton[] presetButtons = new JButton[4];

    /**
     * Set while setSliderValue changes the slider, so stateChanged does not report that change as
     * a user move.
     */
    private boolean settingSlider = false;

    /**
     * Set during setInputText when its caller asks for it, so caretUpdate stays quiet for the
     * programmatic text change and selection.
     */
    private boolean settingInput = false;

    private JLayeredPane layers;

    /**
     * Drives StepAction while a step button is held; focusInput does nothing while it runs.
     */
    Timer repeatTimer;

    /**
     * Used by focusInput to move keyboard focus to the amount field.
     */
    private final FocusHandler focusHelper;

    public BetPanel(ComponentFactory factory, FocusHandler focusHelper, ImageSkin skin,
        BetControlPanel configuration) {
        // Takes the action button configs from the configuration in the order buttonConfigs gives,
        // which matches actionTypes.
        this(factory, focusHelper, skin, configuration, buttonConfigs(configuration));
    }

    public BetPanel(ComponentFactory factory, FocusHandler focusHelper, ImageSkin skin,
        BetControlPanel configuration, ExtendedShortcutPanel[] buttonConfigs) {
        super(false, factory);
        this.focusHelper = focusHelper;
        layoutComponents(skin, configuration, buttonConfigs);
    }

    /** Adds a component above the other layers of the bet panel. */
    public void addOverlay(JComponent overlay) {
        layers.add(overlay);
        layers.moveToFront(overlay);
    }

    /**
     * The listener receives every event id this panel reports, through the broadcaster.
     */
    public void addListener(FormattedListener listener) {
        listeners.addListener(listener);
    }

    private void layoutComponents(ImageSkin skin, BetControlPanel configuration,
        ExtendedShortcutPanel[] buttonConfigs) {
        BetSlider betSlider = configuration.betSlider;

        // layoutPanels must run first because it creates layers, which every later step adds to.
        layoutPanels(skin, configuration);
        createActionButtons(buttonConfigs);
        createInputControls(configuration);
        createPotLabel(configuration);
        createSliderControls(betSlider);
        createPresetButtons(configuration);
        // Only creates and configures the timer; RepeatClickHandler starts it on a press.
        startRepeatTimer();
    }

    private void layoutPanels(ImageSkin skin, BetControlPanel configuration) {
        // The panel lies at the bet controls' place with the action panel image's size, so it
        // takes the mouse there alone.
        setBounds(ModelConverter.imageBounds(skin.image, configuration.position));
        Rectangle rectangle = ModelConverter.imageBounds(skin.image, new Point());

        // Children are positioned relative to the layered pane, so it and the base panels get the
        // same size at origin 0,0.
        layers = new JLayeredPane();
        layers.setBounds(rectangle);
        layers.setFocusable(false);
        add(layers);

        // foldPanel gets the limitBase image and checkPanel the noLimitBase image;
        // setControlsVisible shows exactly one of them at a time.
        foldPanel = getComponentFactory().createImagePanelWithSpec(configuration.limitBase.image, rectangle,
            configuration.limitBase);
        foldPanel.setVisible(false);
        foldPanel.setFocusable(false);
        addOnTop(foldPanel);

        checkPanel = getComponentFactory().createImagePanelWithSpec(configuration.noLimitBase.image,
            rectangle, configuration.noLimitBase);
        checkPanel.setVisible(false);
        checkPanel.setFocusable(false);
        addOnTop(checkPanel);
    }

    private void createActionButtons(ExtendedShortcutPanel[] buttonConfigs) {
        for (int i = 0; i < actionTypes.length; i++) {
            ActionType type = actionTypes[i];
            ExtendedShortcutPanel panel = buttonConfigs[i];
            KeyCode key = actionKeys[i];
            // Fold and check carry no amount, so only the other five buttons get a second line for
            // it.
            boolean showAmount = !(type == ActionType.FOLD || type == ActionType.CHECK);
            // Both texts start empty; setPresets fills them in through setButtonLabel.
            ImageButton button = getComponentFactory().createTwoLineButton(panel, "", "", key, showAmount);
            button.setLocation(panel.position);
            button.addActionListener(this);
            button.setVisible(false);
            button.setFocusable(false);
            // Added to the default layer, above the base panels in HIDDEN_LAYER.
            layers.add(button);
            registerButton(type, button);
        }
    }

    private void createInputControls(BetControlPanel configuration) {
        // Background of the amount field from left, middle and right images; it and the two edge
        // boxes go to the background layer through addOnTop.
        buttonPanel = getComponentFactory().createThreePartPanel(configuration.amountInputField.normalLeftImage,
            configuration.amountInputField.normalImage, configuration.amountInputField.normalRightImage,
            ModelConverter.imageToRectangle(configuration.amountInputField),
            configuration.amountInputField);
        buttonPanel.setVisible(false);
        buttonPanel.setFocusable(false);
        addOnTop(buttonPanel);

        leftBox = getComponentFactory().createImagePanelWithSpec(configuration.amountInputLeftEdge.image,
            ModelConverter.imageBounds(configuration.amountInputLeftEdge.image,
                configuration.amountInputLeftEdge.position), configuration.amountInputLeftEdge);
        leftBox.setVisible(false);
        leftBox.setFocusable(false);
        addOnTop(leftBox);

        rightBox = getComponentFactory().createImagePanelWithSpec(configuration.amountInputRightEdge.image,
            ModelConverter.imageBounds(configuration.amountInputRightEdge.image,
                configuration.amountInputRightEdge.position), configuration.amountInputRightEdge);
        rightBox.setVisible(false);
        rightBox.setFocusable(false);
        addOnTop(rightBox);

        sliderLabel = getComponentFactory().createTextLabelComponent(configuration.currencyLabel);
        sliderLabel.setVisible(false);
        sliderLabel.setFocusable(false);
        layers.add(sliderLabel);

        // Enter in the field fires actionPerformed, reported as ACTION_BET_INPUT_FIELD_SUBMIT;
        // each caret move fires caretUpdate, reported as ACTION_BET_INPUT_FIELD_CHANGED.
        inputField = getComponentFactory().createTextField(configuration.amountInput);
        inputField.setVisible(false);
        inputField.addCaretListener(this);
        inputField.addActionListener(this);
        inputField.setOpaque(false);
        inputField.setHorizontalAlignment(SwingConstants.RIGHT);
        // The filtered document replaces the field's default one; the caret listener added above
        // belongs to the field, not the document, so it keeps working.
        TextFilterDocument document = new TextFilterDocument(
            new CharacterFilter(CharacterFilter.DEFAULT_CHARACTERS));
        inputField.setDocument(document);
        layers.add(inputField);
    }

    private void createPotLabel(BetControlPanel configuration) {
        potLabel = getComponentFactory().createTextLabelComponent(configuration.minmaxLabel);
        // Unlike the other controls this label is not hidden here; it stays shown until
        // setPotVisible or setControlsVisible changes it.
        layers.add(potLabel);
    }

    private void createSliderControls(BetSlider betSlider) {
        // The bar, edge pieces and step buttons are shifted with OffsetUtils using the slider
        // configuration.
        Rectangle potBounds = OffsetUtils
            .translateRectangle(ModelConverter.imageToRectangle(betSlider.sliderBar), betSlider);
        potPanel = getComponentFactory().createThreePartPanel(betSlider.sliderBar.normalLeftImage,
            betSlider.sliderBar.normalImage, betSlider.sliderBar.normalRightImage, potBounds,
            betSlider.sliderBar);
        potPanel.setFocusable(false);
        potPanel.setVisible(false);
        addOnTop(potPanel);

        Rectangle checkBounds = OffsetUtils.translateRectangle(
            ModelConverter.imageBounds(betSlider.leftEdge.image, betSlider.leftEdge.position),
            betSlider);
        checkButton = getComponentFactory().createImagePanelWithSpec(betSlider.leftEdge.image, checkBounds,
            betSlider.leftEdge);
        checkButton.setFocusable(false);
        checkButton.setVisible(false);
        addOnTop(checkButton);

        Rectangle foldBounds = OffsetUtils.translateRectangle(
            ModelConverter.imageBounds(betSlider.rightEdge.image, betSlider.rightEdge.position),
            betSlider);
        foldButton = getComponentFactory().createImagePanelWithSpec(betSlider.rightEdge.image, foldBounds,
            betSlider.rightEdge);
        foldButton.setFocusable(false);
        foldButton.setVisible(false);
        addOnTop(foldButton);

        this.betSlider = getComponentFactory().createBetSlider(betSlider);
        // Every value change, from the user or from increase and decrease, reaches stateChanged.
        this.betSlider.addChangeListener(this);
        this.betSlider.setFocusable(false);
        this.betSlider.setVisible(false);
        layers.add(this.betSlider);

        // One handler serves both step buttons and tells them apart by the event source.
        RepeatClickHandler eventHandler = new RepeatClickHandler(this);
        decreaseButton = getComponentFactory().createLayeredButton(betSlider.decrementButton);
        decreaseButton.setActionCommand("DECREASE");
        decreaseButton.addMouseListener(eventHandler);
        decreaseButton.setVisible(false);
        // The DOWN and UP keys on the step buttons run a StepAction for this panel as well.
        ComponentFactory.bindKeyAction(decreaseButton, KeyCode.DOWN, new StepAction(this));
        OffsetUtils.moveComponent(decreaseButton, betSlider);
        layers.add(decreaseButton);

        increaseButton = getComponentFactory().createLayeredButton(betSlider.incrementButton);
        increaseButton.setActionCommand("INCREASE");
        increaseButton.addMouseListener(eventHandler);
        increaseButton.setVisible(false);
        ComponentFactory.bindKeyAction(increaseButton, KeyCode.UP, new StepAction(this));
        OffsetUtils.moveComponent(increaseButton, betSlider);
        layers.add(increaseButton);

        WheelHandler wheelHandler = new WheelHandler(this);
        // The wheel listener sits on the layered pane, so wheel turns over the panel step the
        // slider through WheelHandler.
        layers.addMouseWheelListener(wheelHandler);
    }

    private void createPresetButtons(BetControlPanel configuration) {
        // Each preset starts hidden; setSliderVisible shows all four together and setPresetButton
        // fills in their text and state.
        presetButtons[0] = getComponentFactory().createButton(configuration.predefinedBetButtonOne);
        presetButtons[0].addActionListener(this);
        presetButtons[0].setVisible(false);
        layers.add(presetButtons[0]);

        presetButtons[1] = getComponentFactory().createButton(configuration.predefinedBetButtonTwo);
        presetButtons[1].addActionListener(this);
        presetButtons[1].setVisible(false);
        layers.add(presetButtons[1]);

        presetButtons[2] = getComponentFactory().createButton(configuration.predefinedBetButtonThree);
        presetButtons[2].addActionListener(this);
        presetButtons[2].setVisible(false);
        layers.add(presetButtons[2]);

        presetButtons[3] = getComponentFactory().createButton(configuration.predefinedBetButtonFour);
        presetButtons[3].addActionListener(this);
        presetButtons[3].setVisible(false);
        layers.add(presetButtons[3]);
    }

    private void startRepeatTimer() {
        StepAction stepAction = new StepAction(this);
        // Repeats every 100 ms after a first wait of 500 ms; each event carries the action command
        // that RepeatClickHandler set, INCREASE or DECREASE, to the StepAction.
        repeatTimer = new Timer(100, stepAction);
        repeatTimer.setInitialDelay(500);
    }

    private void addOnTop(Component component) {
        // The component goes into HIDDEN_LAYER, beneath all default-layer controls, and
        // moveToFront puts it on top within that layer, so a later background piece covers an
        // earlier one where they overlap.
        layers.add(component, HIDDEN_LAYER);
        layers.moveToFront(component);
    }

    void registerButton(ActionType type, ImageButton button) {
        buttonMap.put(type, button);
    }

    ActionType getActionType(ImageButton button) {
        // Reverse lookup in buttonMap, cast to ActionType.
        return (ActionType) buttonMap.getKey(button);
    }

    ImageButton getButton(ActionType type) {
        return (ImageButton) buttonMap.get(type);
    }

    public void setPresetButton(int i, String text, boolean enabled, String keyStrokeText,
        String actionCommand) {
        // i must be 0 to 3. The keystroke text becomes the tool tip; actionPerformed identifies
        // the preset by its source, not by the action command set here.
        presetButtons[i].setText(text);
        presetButtons[i].setEnabled(enabled);
        presetButtons[i].setToolTipText(keyStrokeText);
        presetButtons[i].setActionCommand(actionCommand);
    }

    public int getSliderValue() {
        return betSlider.getValue();
    }

    public String getInputText() {
        return inputField.getText();
    }

    @Override
    public void increase() {
        // JSlider keeps the value within its minimum and maximum, so a step past either end stops
        // there: value 90, spacing 20, maximum 100 gives 100. Because settingSlider is false here,
        // listeners get ACTION_BET_SLIDER.
        betSlider.setValue(betSlider.getValue() + betSlider.getMajorTickSpacing());
    }

    @Override
    public void decrease() {
        betSlider.setValue(betSlider.getValue() - betSlider.getMajorTickSpacing());
    }

    /** Switches between the two base panels and shows or hides the amount controls. */
    public void setControlsVisible(boolean visible) {
        // Visible shows checkPanel and the amount controls and hides foldPanel; hidden does the
        // reverse, so after the call one base panel is on screen.
        setPanelVisible(checkPanel, visible);
        setPanelVisible(foldPanel, !visible);
        setInputVisible(visible);
        setLabelVisible(visible);
        setPotVisible(visible);
    }

    public void setInputText(final String inputText, final boolean settingInput) {
        // The field's text and selection change on the Swing thread only: set from the game thread
        // they lock the field's document against the Swing thread's painting of its selection.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setInputText(inputText, settingInput);
                }
            });
            return;
        }
        // Stays set across setText and the selection made in focusInput, which run synchronously
        // here on the Swing thread, so their caret updates are not reported when the caller passes
        // true; it is cleared afterwards in every case.
        this.settingInput = settingInput;
        inputField.setText(inputText);
        focusInput();
        this.settingInput = false;
    }

    public void setPotVisible(boolean visible) {
        potLabel.setVisible(visible);
    }

    public void setPotText(String someLabel) {
        potLabel.setText(someLabel);
    }

    public void setLabelVisible(boolean visible) {
        sliderLabel.setVisible(visible);
    }

    public void setLabelText(String someLabel) {
        sliderLabel.setText(someLabel);
    }

    public void setSliderValue(int val) {
        // Suppresses the ACTION_BET_SLIDER event this change would cause; unlike setInputText,
        // this does not switch to the Swing thread.
        settingSlider = true;
        betSlider.setValue(val);
        settingSlider = false;
    }

    /**
     * Shows or hides the whole slider group at once, including the four presets; setInputVisible
     * calls this so the group follows the amount field.
     */
    public void setSliderVisible(boolean visible) {
        betSlider.setVisible(visible);
        decreaseButton.setVisible(visible);
        increaseButton.setVisible(visible);
        presetButtons[0].setVisible(visible);
        presetButtons[1].setVisible(visible);
        presetButtons[2].setVisible(visible);
        presetButtons[3].setVisible(visible);
        checkButton.setVisible(visible);
        foldButton.setVisible(visible);
        potPanel.setVisible(visible);
    }

    public void setSliderRange(int min, int max, int stepSize) {
        // Both tick spacings take stepSize, and increase and decrease step by it: range 20 to 200
        // with step 20 moves 40 to 60 per step.
        betSlider.setMinimum(min);
        betSlider.setMaximum(max);
        betSlider.setMajorTickSpacing(stepSize);
        betSlider.setMinorTickSpacing(stepSize);
    }

    public void setPresets(ActionButtonState[] presets) {
        applyPresets(presets);
    }

    private void applyPresets(ActionButtonState[] state) {
        // Each state's enabled flag decides whether its button is shown; only enabled buttons get
        // new texts, so a hidden button keeps its old ones. An empty array changes nothing.
        for (ActionButtonState buttonState : state) {
            setButtonVisible(buttonState.view, buttonState.enabled);
            if (buttonState.enabled)
                setButtonLabel(buttonState.view, buttonState.label, buttonState.hint);
        }
    }

    private void setButtonVisible(ImageButton button, boolean isEnabled) {
        button.setVisible(isEnabled);
    }

    private void setButtonLabel(ImageButton button, String buttonText, String amountText) {
        // buttonText is the main line and amountText the second line, which the fold and check
        // buttons do not show.
        button.setText(buttonText);
        button.setSecondaryText(amountText);
    }

    private void setPanelVisible(JPanel panel, boolean visible) {
        panel.setVisible(visible);
    }

    private void setInputVisible(boolean visible) {
        // Computed before setVisible, so focus is requested only on a change from hidden to shown
        // and not on repeated calls while the field is already visible.
        boolean shown = visible && !inputField.isVisible();
        inputField.setVisible(visible);
        if (shown) {
            inputField.requestFocus();
        }
        leftBox.setVisible(visible);
        rightBox.setVisible(visible);
        buttonPanel.setVisible(visible);
        setSliderVisible(visible);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The preset buttons are tested first by identity, then the field; any other ImageButton
        // is treated as an action button and its ActionType is looked up in buttonMap.
        Object source = e.getSource();
        if (source == presetButtons[0]) {
            listeners.accept("ACTION_BET_SLIDER_BUTTON", 0);
        }
        else if (source == presetButtons[1]) {
            listeners.accept("ACTION_BET_SLIDER_BUTTON", 1);
        }
        else if (source == presetButtons[2]) {
            listeners.accept("ACTION_BET_SLIDER_BUTTON", 2);
        }
        else if (source == presetButtons[3]) {
            listeners.accept("ACTION_BET_SLIDER_BUTTON", 3);
        }
        else if (source == inputField) {
            listeners.accept("ACTION_BET_INPUT_FIELD_SUBMIT");
        }
        else if (source instanceof ImageButton) {
            listeners.accept("ACTION_BUTTON", getActionType((ImageButton) source));
        }
    }

    @Override
    public void caretUpdate(CaretEvent e) {
        // Every caret move from typing, clicking or selecting reaches here; only moves made during
        // a setInputText call with settingInput true go unreported.
        if (!settingInput) {
            listeners.accept("ACTION_BET_INPUT_FIELD_CHANGED");
        }
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        if (!settingSlider) {
            listeners.accept("ACTION_BET_SLIDER");
        }
    }

    public void focusInput() {
        // Redirects to the Swing thread in the same way as setInputText.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    focusInput();
                }
            });
            return;
        }
        // Skipped while the repeat timer runs, so a held step button does not pull focus to the
        // field; mouseReleased stops the timer and then calls this again.
        if (!repeatTimer.isRunning()) {
            focusHelper.requestComponentFocus(inputField);
            // Selecting all lets the next typed amount replace the old one.
            inputField.selectAll();
        }
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        // A negative rotation, the wheel turned away from the user, raises the bet; zero or
        // positive lowers it.
        if (e.getWheelRotation() < 0) {
            increase();
        }
        else {
            decrease();
        }
    }

    private static ExtendedShortcutPanel[] buttonConfigs(BetControlPanel configuration) {
        // Repeats configs so the array lines up index by index with actionTypes: one for fold, the
        // same one twice for check and call, and the same one four times for the bet and raise
        // types.
        return new ExtendedShortcutPanel[] { configuration.actionButtonOne,
            configuration.actionButtonTwo, configuration.actionButtonTwo,
            configuration.actionButtonThree, configuration.actionButtonThree,
            configuration.actionButtonThree, configuration.actionButtonThree };
    }
}
