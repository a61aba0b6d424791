package app.ui.actions;

import app.dorlara.CashGamesMonetaryPane;
import app.bottombar.BottomBarPanel;
import app.itembar.ItemBarPanel;
import app.labelbutton2.LabelButtonPanel;
import app.menu3.ThemedMenu;
import app.messages.MessageFormatter;
import app.model.convert.ColorLookup;
import app.model.convert.ComponentCopier;
import app.model.convert.FontCache;
import app.model.convert.LayoutConstants;
import app.model.convert.ModelConverter;
import app.model.convert.OffsetUtils;
import app.promo.PromoPanel;
import app.table.TableRegistry;
import app.tabs2.TabCallbacks;
import app.tabs2.TabComboPanel;
import app.text.layout.ButtonStyle;
import app.text.layout.ImageElement;
import app.text.layout.NinePatchImage;
import app.text.layout.Position;
import app.text.layout.RectangleInsets;
import app.text.layout.StyledText;
import app.text.layout.TextAlign;
import app.text.layout.TextStyle;
import app.text.layout.ThreeSlotLayout;
import app.ui.button.ButtonPane;
import app.ui.lobby.Lobby;
import app.util.Preconditions;
import app.layout2.KeyCode;
import app.layout2.TranslucentPanel;
import app.swing.AntialiasedList;
import app.swing.DisabledStateCheckBox;
import app.swing.DimmableLabel;
import app.swing.ImageButton;
import app.swing.ImageCheckBox;
import app.swing.ImageLayout;
import app.swing.ImagePanel;
import app.swing.ImagePasswordField;
import app.swing.ImageRadioButton;
import app.swing.ImageTextField;
import app.swing.ProgressCirclePanel;
import app.swing.RegistryCellRenderer;
import app.swing.SkinnedArrowButton;
import app.swing.SkinnedHeaderRenderer;
import app.swing.SkinnedScrollBar;
import app.swing.SkinnedSlider;
import app.swing.StyledTable;
import app.swing.SortableTableModel;
import app.swing.SkinnedTextPane;
import app.swing.SkinnedToggleButton;
import app.swing.StateImageSelector;
import app.swing.TextArea2;
import app.swing.TextButton;
import app.swing.TextSizeProvider;
import app.swing.ThreePartPanel;
import app.swing.WrappingLabel;
import app.swing.CheckBoxComponent;
import app.swing.ButtonPairPanel;
import hidden.HiddenComponentFactory;
import hidden.HiddenLabel;
import sound.SoundSink;
import chat.display.ChatMessageRenderer;
import toggle.ToggleImage;
import popup.PopupSkin;
import persistence.PersistableRestorer;
import skin.AvatarSource;
import skin.frame.FrameSkin;
import skin.scrollbar.ScrollBarSkin;
import skin.parse.Alignment;
import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.FontInfo;
import skin.parse.ImageSkin;
import skin.parse.LinkTextSkin;
import skin.parse.NinePatchSkin;
import skin.parse.SliderSkin;
import skin.parse.TableSkin;
import skin.parse.TextSkin;
import ui.betslider.BetSlider;
import ui.buttons.ThreeButtonPanel;
import ui.button.ButtonSkinSpec;
import ui.button.ButtonState;
import ui.button.TiledButton;
import ui.checkbox.CheckboxLabel;
import ui.combo.FixedComboBoxSpec;
import ui.combo.NamedComboBox;
import ui.combo.SelectableComboBox;
import ui.combo2.ImageComboBoxUI;
import ui.combo2.SkinComboBoxUI;
import ui.dropdown.DropdownList;
import ui.extendedshortcuts.ExtendedShortcutPanel;
import ui.listview.ListTheme;
import ui.cellstyle.CellStyle;
import ui.background.BackgroundTextLayout;
import ui.shortcuts.ShortcutPanel;
import ui.slider.SliderWidget;
import ui.toggle.ToggleButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.text.DefaultCaret;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * The Class ComponentFactory.
 */
public class ComponentFactory implements ButtonFactory {
	
	/** The hidden components. */
	private HiddenComponentFactory hiddenComponents = new HiddenComponentFactory();
	
	/** The context. */
	private MessageFormatter context;
	
	/** The sound player. */
	final SoundSink soundPlayer;
	
	/** The converter. */
	private ModelConverter converter;
	
	/** The mouse handler. */
	private final ClickTrackingMouseListener mouseHandler;

	/**
	 * Instantiates a new component factory.
	 *
	 * @param context the context
	 * @param soundPlayer the sound player
	 */
	public ComponentFactory(MessageFormatter context, SoundSink soundPlayer) {
		this.context = context;
		this.soundPlayer = soundPlayer;
		this.converter = new ModelConverter(new FontCache());
		// The mouse listener is built once and shared by all components that addMouseHandler
		// registers.
		this.mouseHandler = new ClickTrackingMouseListener(this);
	}
	
	public ui.button.ImageButton createActionButton(ButtonSkinSpec spec, TabCallbacks cb) {
		ui.button.ImageButton b = new ui.button.ImageButton(spec.getImages());
		b.setLocation(spec.getX(), spec.getY());
		b.setSize(spec.getWidth(), spec.getHeight());
		b.setLocation(spec.getX(), spec.getY());
		b.setSize(spec.getWidth(), spec.getHeight());
		b.addActionListener(new DelegatingActionListener(this, cb));
		return b;
	}


	/**
	 * Creates the text label component.
	 *
	 * @param textConf the text conf
	 * @return the wrapping label
	 */
	public WrappingLabel createTextLabelComponent(TextSkin textConf) {
		// A removed skin yields the text view from getHiddenComponents() instead of a styled label; it
		// still gets the skin's name and loses focusability.
		if(textConf.removed)
			return applyComponentSpec(getHiddenComponents().createTextView(), textConf);
		StyledText styledText = converter.buildText(textConf, textOf(textConf));
		WrappingLabel label = new WrappingLabel(styledText);
		label.setBounds(ModelConverter.textBoxToRectangle(textConf));
	    return applyComponentSpec(label, textConf);
	}
	
	/**
	 * Creates the label.
	 *
	 * @param textConf the text conf
	 * @return the j label
	 */
	public JLabel createLabel(TextSkin textConf) {
		// Text label with color, font and antialias
		Rectangle bounds = ModelConverter.textBoxToRectangle(textConf);
		String text = textOf(textConf);
		DimmableLabel label = new DimmableLabel(text);
		label.setBounds(bounds);
		label.setForeground(textConf.color);
		label.setFont(textConf.fontInfo.font);
		label.setDimmed(textConf.fontInfo.antiAlias);
		label.setHorizontalAlignment(ModelConverter.convertTextAlign(textConf.alignment).horizontalGroup());
		label.setVerticalAlignment(ModelConverter.convertTextAlign(textConf.alignment).verticalGroup());
		return applyComponentSpec(label, textConf);
	}

	/**
	 * Creates the text label.
	 *
	 * @param textConf the text conf
	 * @return the j label
	 */
	public JLabel createTextLabel(TextSkin textConf) {
		StyledText text = converter.buildText(textConf, textOf(textConf));
		return applyComponentSpec(new WrappingLabel(text), textConf);
	}

	/**
	 * Creates the toggled label.
	 *
	 * @param textConf the text conf
	 * @param wrap the wrap
	 * @return the j label
	 */
	public JLabel createToggledLabel(TextSkin textConf, boolean wrap) {
		WrappingLabel label = createTextLabelComponent(textConf);
		label.setWrapping(wrap);
		// Running applyComponentSpec again on the already-specced label only re-sets the same name
		// and focus flag.
		return applyComponentSpec(label, textConf);
	}

	/**
	 * Creates the plain label.
	 *
	 * @param textConf the text conf
	 * @return the j label
	 */
	public JLabel createPlainLabel(TextSkin textConf) {
		WrappingLabel label = createTextLabelComponent(textConf);
		label.setWrapOnNewlines();
		return applyComponentSpec(label, textConf);
	}

	/**
	 * Creates the image label.
	 *
	 * @param textConf the text conf
	 * @param picConf the pic conf
	 * @return the j label
	 */
	public JLabel createImageLabel(TextSkin textConf,
			ImageSkin picConf) {
		Preconditions.check(picConf);
		JLabel label = createLabel(textConf);
		label.setIcon(new ImageIcon(picConf.image));
		return label;
	}

	/**
	 * Creates the picture label.
	 *
	 * @param conf the conf
	 * @return the j label
	 */
	public JLabel createPictureLabel(ImageSkin conf) {
		Preconditions.check(conf);
		// A removed skin returns a bare HiddenLabel that skips applyComponentSpec, so it is
		// neither named after the skin nor made unfocusable.
		if(conf.removed)
			return new HiddenLabel();
		ImageIcon image = new ImageIcon(conf.image);
		JLabel label = new JLabel(image);
		label.setBounds(ModelConverter.imageBoxToRectangle(conf));
		return applyComponentSpec(label, conf);
	}

	/**
	 * Text of.
	 *
	 * @param textConf the text conf
	 * @return the string
	 */
	private static String textOf(TextSkin textConf) {
		String s = textConf.key;
		// A skin without a key shows as empty text rather than passing null on.
		return s == null ? "" : s;
	}

	/**
	 * Builds the button.
	 *
	 * @param textConf the text conf
	 * @return the text button
	 */
	private TextButton buildButton(LinkTextSkin textConf) {
		if(textConf.removed)
			return hiddenComponents.createTextItem();
		// Normal falls back to color, while pressed and rollover fall back to the resolved normal
		// colour, not to color. For example, with color red, normalColor blue and no pressedColor,
		// the pressed text is blue.
		Color normalColor = textConf.normalColor == null ? textConf.color : textConf.normalColor;
		Color pressedColor = textConf.pressedColor == null ? normalColor : textConf.pressedColor;
		Color rolloverColor = textConf.rolloverColor == null ? normalColor : textConf.rolloverColor;
		TextAlign alignment = ModelConverter.convertTextAlign(textConf.alignment);
		TextStyle normalStyle = converter.createTextStyle(textConf, alignment, normalColor);
		TextStyle rolloverStyle = converter.createTextStyle(textConf, alignment, rolloverColor);
		TextStyle pressedStyle = converter.createTextStyle(textConf, alignment, pressedColor);
		TextButton button = new TextButton(textOf(textConf), normalStyle, 
				rolloverStyle, pressedStyle);
		return applyComponentSpec(button, textConf);
	}

	/**
	 * Creates the button.
	 *
	 * @param textConf the text conf
	 * @return the j button
	 */
	public JButton createButton(LinkTextSkin textConf) {
		TextButton button = buildButton(textConf);
		// The bounds come straight from the skin's position and size, with no translation.
		button.setBounds(textConf.position.x, textConf.position.y, textConf.size.width, textConf.size.height);
		return button;
	}

	/**
	 * Creates the button at.
	 *
	 * @param textConf the text conf
	 * @param location the location
	 * @return the j button
	 */
	public JButton createButtonAt(LinkTextSkin textConf, Point location) {
		TextButton button = buildButton(textConf);
		button.setBounds(textConf.position.x, textConf.position.y, textConf.size.width, textConf.size.height);
		// Only these translated bounds take effect. location is an offset added to the skin's box:
		// a box at (10, 5) with location (200, 100) ends at (210, 105).
		Rectangle bounds = ModelConverter.textBoxToRectangle(textConf);
		bounds.translate(location.x, location.y);
		button.setBounds(bounds);
		return applyComponentSpec(button, textConf);
	}

	/**
	 * Creates the icon button.
	 *
	 * @param textConf the text conf
	 * @param location the location
	 * @return the j button
	 */
	public JButton createIconButton(TextSkin textConf, Point location) {
		TextStyle textStyle = converter.convertTextStyle(textConf);
		// The button is built with empty text; only the style and the box come from the skin.
		TextButton button = new TextButton("", textStyle);
		Rectangle bounds = ModelConverter.textBoxToRectangle(textConf);
		// location is an offset added to the skin's text box, as in createButtonAt.
		bounds.translate(location.x, location.y);
		button.setBounds(bounds);
		return applyComponentSpec(button, textConf);
	}

	/**
	 * Creates the button with action.
	 *
	 * @param textConf the text conf
	 * @return the j button
	 */
	public JButton createButtonWithAction(LinkTextSkin textConf) {
		TextButton button = buildButton(textConf);
		// Unlike createButton, no bounds are set here.
		button.setSizeProvider(new TextSizeProvider(button));
		return button;
	}

	/**
	 * Builds the state images.
	 *
	 * @param conf the conf
	 * @param useSelected the use selected
	 * @return the map
	 */
	private Map buildStateImages(ButtonEdgeSkin conf, boolean useSelected) {
		ButtonStyle normalStyle = converter.convertImageTriple(conf.normalLeftImage, conf.normalImage,
				conf.normalRightImage);
		ButtonStyle pressedStyle = converter.convertImageTriple(conf.pressedLeftImage, conf.pressedImage,
				conf.pressedRightImage);
		ButtonStyle rolloverStyle = converter.convertImageTriple(conf.rolloverLeftImage, conf.rolloverImage,
				conf.rolloverRightImage);
		// Without useSelected, SELECTED reuses the pressed images. With it, SELECTED draws the
		// disabled* images.
		ButtonStyle selectedStyle = pressedStyle;
		if(useSelected)
			selectedStyle = converter.convertImageTriple(conf.disabledLeftImage, conf.disabledImage,
					conf.disabledRightImage);
		// The map always holds all four states, so lookups by ButtonState never miss.
		Map result = new HashMap();
		result.put(ButtonState.NORMAL, normalStyle);
		result.put(ButtonState.PRESSED, pressedStyle);
		result.put(ButtonState.SELECTED, selectedStyle);
		result.put(ButtonState.ROLLOVER, rolloverStyle);
		return result;
	}

	/**
	 * Creates the state component.
	 *
	 * @param conf the conf
	 * @return the image radio button
	 */
	public ImageRadioButton createStateComponent(ButtonEdgeSkin conf) {
		// This button has no caption text, cannot be selected and is not a toggle. flag false
		// keeps SELECTED on the pressed images and the rollover text.
		return createStateComponentWithText(conf, null, false, false);
	}

	/**
	 * Creates the state component with text.
	 *
	 * @param conf the conf
	 * @param textConf the text conf
	 * @param allowsSelect the allows select
	 * @param toggle the toggle
	 * @return the image radio button
	 */
	public ImageRadioButton createStateComponentWithText(ButtonEdgeSkin conf, 
			TextSkin textConf, boolean allowsSelect, boolean toggle) {
		return buildStateComponent(conf, textConf, allowsSelect, toggle, false);
	}

	/**
	 * Creates the cash games monetary button.
	 *
	 * @param conf the conf
	 * @return the image radio button
	 */
	public ImageRadioButton createCashGamesMonetaryButton(CashGamesMonetaryPane conf) {
		// A removed pane yields the toggle button from getHiddenComponents() instead of a skinned one.
		if(conf.removed) {
			ImageRadioButton button = getHiddenComponents().createToggleButton();
			return applyComponentSpec(button, conf);
		}
		// Both flags are true, and the overlay variant passes flag true, so SELECTED uses the
		// disabled images and caption colours.
		ImageRadioButton button = createStateComponentOverlay(conf.cashGames, conf.monetaryTypeText, true, true);
		// The pane's position replaces the location taken from the button skin; the size is kept.
		button.setLocation(conf.position);
		return applyComponentSpec(button, conf);
	}

	/**
	 * Creates the state component overlay.
	 *
	 * @param conf the conf
	 * @param textConf the text conf
	 * @param allowsSelect the allows select
	 * @param toggle the toggle
	 * @return the image radio button
	 */
	public ImageRadioButton createStateComponentOverlay(ButtonEdgeSkin conf, 
			TextSkin textConf, boolean allowsSelect, boolean toggle) {
		// flag is true here, so SELECTED draws the disabled images and the disabled caption
		// colours.
		ImageRadioButton button = buildStateComponent(conf, textConf, allowsSelect, toggle, true);
		return applyComponentSpec(button, conf);
	}

	/**
	 * Builds the state component.
	 *
	 * @param conf the conf
	 * @param textConf the text conf
	 * @param allowsSelect the allows select
	 * @param toggle the toggle
	 * @param flag the flag
	 * @return the image radio button
	 */
	private ImageRadioButton buildStateComponent(ButtonEdgeSkin conf, TextSkin textConf, boolean allowsSelect, boolean toggle, boolean flag) {
		if(conf.removed) {
			ImageRadioButton button = getHiddenComponents().createToggleButton();
			return applyComponentSpec(button, conf);
		}
		// The caption key, with null read as "", is the text of every state texture.
		String s = conf.caption.key;
		String key = s == null ? "" : s;
		Rectangle bounds = ModelConverter.imageToRectangle(conf);
		// Caption bounds are in the button's own coordinates, so the box is moved to the origin
		// and then shrunk by the insets when they are present.
		bounds.setLocation(new Point(0, 0));
		if(conf.insets != null) {
			bounds = RectangleInsets.inset(bounds, conf.insets);
		}
		TextSkin copy = ComponentCopier.copyOf(conf.caption);
		Map textures = buildStateTextures(conf, key, bounds, copy, flag);
		// textElement stays null when no textConf is given; a textConf with a null key builds
		// empty text.
		StyledText textElement = null;
		if(textConf != null) {
			String textText = textConf.key;
			if(textText == null)
				textText = "";
			textElement = converter.buildText(textConf, textText);
		}
		Map images = buildStateImages(conf, flag);
		Map overlays = buildOverlayImages(conf);
		ImageRadioButton button = new ImageRadioButton(
				images, overlays,
				textures, textElement, allowsSelect, toggle);
		// The component gets the skin's full box at its real position, unlike the origin-based
		// caption bounds.
		button.setBounds(ModelConverter.imageToRectangle(conf));
		return applyComponentSpec(button, conf);
	}

	/**
	 * Builds the overlay images.
	 *
	 * @param buttonConf the button conf
	 * @return the map
	 */
	private Map buildOverlayImages(ButtonEdgeSkin buttonConf) {
		// States without a centre image are left out, so this map may hold fewer than four
		// entries. SELECTED takes the disabled centre image.
		HashMap map = new HashMap();
		putImageIfPresent(map, ButtonState.NORMAL, buttonConf.normalCenter);
		putImageIfPresent(map, ButtonState.PRESSED, buttonConf.pressedCenter);
		putImageIfPresent(map, ButtonState.SELECTED, buttonConf.disabledCenter);
		putImageIfPresent(map, ButtonState.ROLLOVER, buttonConf.rolloverCenter);
		return map;
	}

	/**
	 * Put image if present.
	 *
	 * @param overlayMap the overlay map
	 * @param state the state
	 * @param image the image
	 */
	private void putImageIfPresent(Map overlayMap, ButtonState state,
			BufferedImage image) {
		if(image != null)
			overlayMap.put(state, converter.convertImage(image));
	}

	/**
	 * Builds the state textures.
	 *
	 * @param conf the conf
	 * @param key the key
	 * @param bounds the bounds
	 * @param copy the copy
	 * @param selectedImage the selected image
	 * @return the map
	 */
	private Map buildStateTextures(ButtonEdgeSkin conf,
			String key, Rectangle bounds, TextSkin copy, boolean selectedImage) {
		// The normal text is built first, before copy is changed, so it uses copy's colours as
		// they were passed in.
		StyledText normalText = converter.buildTextAt(bounds, copy, key);
		// Each later state sets both color and outlineColor, so nothing carries over from the
		// previous state. A missing state colour falls back to the caption's own colour.
		copy.color = conf.captionColorPressed != null ?
				conf.captionColorPressed : conf.caption.color;
		copy.outlineColor = conf.captionOutlinePressed != null ?
				conf.captionOutlinePressed : conf.caption.outlineColor;
		StyledText pressedText = converter.buildTextAt(bounds, copy, key);
		copy.color = conf.captionColorRollover != null ?
				conf.captionColorRollover : conf.caption.color;
		copy.outlineColor = conf.captionOutlineRollover != null ?
				conf.captionOutlineRollover : conf.caption.outlineColor;
		StyledText rolloverText = converter.buildTextAt(bounds, copy, key);
		// Without selectedImage, the SELECTED state reuses the rollover text.
		StyledText selectedText = rolloverText;
		if(selectedImage) {
			copy.color = conf.captionColorDisabled != null ?
					conf.captionColorDisabled : conf.caption.color;
			copy.outlineColor = conf.captionOutlineDisabled != null ?
					conf.captionOutlineDisabled : conf.caption.outlineColor;
			selectedText = converter.buildTextAt(bounds, copy, key);
		}
		Map textures = new HashMap();
		textures.put(ButtonState.NORMAL, normalText);
		textures.put(ButtonState.PRESSED, pressedText);
		textures.put(ButtonState.ROLLOVER, rolloverText);
		textures.put(ButtonState.SELECTED, selectedText);
		return textures;
	}

	/**
	 * Creates the toggle check box.
	 *
	 * @param toggleConf the toggle conf
	 * @return the image check box
	 */
	public ImageCheckBox createToggleCheckBox(ToggleButton toggleConf) {
		String key = toggleConf.label.key;
		if (key == null)
			key = "";
		ImageCheckBox cb = new ImageCheckBox(
				converter.convertImageBox(toggleConf.selectedPic), converter.convertImageBox(toggleConf.defaultPic),
				converter.buildText(toggleConf.label, key));
		cb.setEnabled(true);
		// Every check box built here starts enabled and unselected.
		cb.setSelected(false);
		cb.setBounds(ModelConverter.toggleToRectangle(toggleConf));
		return applyComponentSpec(cb, toggleConf);
	}

	/**
	 * Creates the label check box.
	 *
	 * @param conf the conf
	 * @return the j check box
	 */
	public JCheckBox createLabelCheckBox(LabelButtonPanel conf) {
		ImageCheckBox cb = new ImageCheckBox(converter.convertImage(conf.button.disabledImage),
				converter.convertImage(conf.button.normalImage), converter
				.buildText(conf.label, conf.label.key));
		cb.setBounds(ModelConverter.labelButtonToRectangle(conf));
		return applyComponentSpec(cb, conf);
	}

	/**
	 * Creates the disabled check box.
	 *
	 * @param conf the conf
	 * @return the disabled state check box
	 */
	public DisabledStateCheckBox createDisabledCheckBox(LabelButtonPanel conf) {
		DisabledStateCheckBox cb = new DisabledStateCheckBox(converter.convertImage(conf.button.disabledImage),
				converter.convertImage(conf.button.normalImage), converter
				.buildText(conf.label, conf.label.key));
		cb.setBounds(ModelConverter.labelButtonToRectangle(conf));
		return applyComponentSpec(cb, conf);
	}

	/**
	 * Creates the button pane check box.
	 *
	 * @param conf the conf
	 * @return the j check box
	 */
	public JCheckBox createButtonPaneCheckBox(ButtonPane conf) {
		ImageCheckBox cb = new ImageCheckBox(converter.convertImage(conf.button.disabledImage),
				converter.convertImage(conf.button.normalImage));
		cb.setBounds(ModelConverter.buttonPaneToRectangle(conf));
		return applyComponentSpec(cb, conf);
	}

	public JCheckBox createCheckBox(CheckboxLabel checkboxButtonPane) {
		// A removed skin yields the check box from getHiddenComponents() instead of an image check box.
		if(checkboxButtonPane.removed) {
			JCheckBox button = getHiddenComponents().createCheckBox();
			return applyComponentSpec(button, checkboxButtonPane);
		}
		ImageCheckBox checkBox = new ImageCheckBox(converter.convertImage(checkboxButtonPane.checkbox.disabledImage),
				converter.convertImage(checkboxButtonPane.checkbox.normalImage), converter.buildText(checkboxButtonPane.label, checkboxButtonPane.label.key));
		Point location = new Point(checkboxButtonPane.getX(), checkboxButtonPane.getY());
		// The check box takes the label's size, truncated to whole pixels, and pins preferred,
		// minimum and maximum size to it so that layout managers do not resize it.
		Dimension size = new Dimension((int)checkboxButtonPane.label.size.getWidth(), (int)checkboxButtonPane.label.size.getHeight());
		checkBox.setBounds(new Rectangle(location, size));
		checkBox.setPreferredSize(size);
		checkBox.setMinimumSize(size);
		checkBox.setMaximumSize(size);
		return applyComponentSpec(checkBox, checkboxButtonPane);
	}

	public CheckBoxComponent createRangeControlWithLabel(CheckboxLabel conf,
			String title, PersistableRestorer listener) {
		CheckBoxComponent b = new CheckBoxComponent(converter.convertImage(conf.checkbox.disabledImage), converter.convertImage(conf.checkbox.normalImage), converter.buildText(conf.label, conf.label.key), title, listener);
		// The 100x200 starting rectangle is fully overwritten by the skin's position and the
		// label's size.
		Rectangle bounds = new Rectangle(0, 0, 100, 200);
		bounds.setLocation(conf.getX(), conf.getY());
		bounds.setSize((int)conf.label.size.getWidth(), (int)conf.label.size.getHeight());
		b.setBounds(bounds);
		return applyComponentSpec(b, conf);
	}

	/**
	 * Creates the layered check box.
	 *
	 * @param buttonConf the button conf
	 * @param textConf the text conf
	 * @return the j check box
	 */
	public JCheckBox createLayeredCheckBox(ButtonSkin buttonConf,
			TextSkin textConf) {
		ImageSkin normalImage = new ImageSkin();
		ImageSkin selectedImage = new ImageSkin();
		// Both images sit at the button's origin; the toggle's own position comes from buttonConf.
		normalImage.image = buttonConf.normalImage; normalImage.position = new Point(0, 0);
		selectedImage.image = buttonConf.disabledImage; selectedImage.position = new Point(0, 0);
		TextSkin textConf2 = new TextSkin();
		// The caption position becomes relative to the button: text at (120, 40) over a button at
		// (100, 30) is drawn at (20, 10).
		textConf2.position = new Point(textConf.position.x - buttonConf.position.x, textConf.position.y - buttonConf.position.y);
		textConf2.size = textConf.size;
		textConf2.alignment = textConf.alignment;
		textConf2.fontInfo =  textConf.fontInfo;
		textConf2.color = textConf.color;
		textConf2.outlineColor = textConf.outlineColor;
		textConf2.editable = textConf.editable;
		textConf2.multiline = textConf.multiline;
		textConf2.key = textConf.key;
		ToggleButton toggleButton = new ToggleButton();
		toggleButton.defaultPic = normalImage; toggleButton.selectedPic = selectedImage; toggleButton.position = buttonConf.position;
		toggleButton.label = textConf2;
		toggleButton.scale = 1.0f;
		// createToggleCheckBox reads a null key as "" and takes its bounds from the toggleButton
		// built here.
		return createToggleCheckBox(toggleButton);
	}

	/**
	 * Creates the toggle button.
	 *
	 * @param normalConf the normal conf
	 * @param selConf the sel conf
	 * @param location the location
	 * @return the j toggle button
	 */
	private JToggleButton createToggleButton(
			ImageSkin normalConf, ImageSkin selConf, Point location) {
		ImageElement normalImage = converter.convertImageBox(normalConf);
		ImageElement selImage = converter.convertImageBox(selConf);
		// Only the location is set here, so the caller must size the button.
		SkinnedToggleButton button = new SkinnedToggleButton(normalImage,
				selImage);
		button.setLocation(location);
		return button;
	}

	/**
	 * Creates the toggle image.
	 *
	 * @param conf the conf
	 * @return the j toggle button
	 */
	public JToggleButton createToggleImage(ToggleImage conf) {
		JToggleButton cb = createToggleButton(conf.defaultPic,
				conf.selectedPic, conf.position);
		return applyComponentSpec(cb, conf);
	}

	/**
	 * Creates the dropdown.
	 *
	 * @param listConf the list conf
	 * @return the selectable combo box
	 */
	public SelectableComboBox createDropdown(DropdownList listConf) {
		ImageComboBoxUI ui = new ImageComboBoxUI(listConf, this);
		FixedComboBoxSpec spec = new FixedComboBoxSpec(ui,
				listConf.dropItem, listConf.dropButton, listConf.getX(), listConf.getY());
		return applyComponentSpec(new SelectableComboBox(spec), listConf);
	}

	/**
	 * Creates the popup menu button.
	 *
	 * @param listConf the list conf
	 * @param scrollBarConf the scroll bar conf
	 * @return the selectable combo box
	 */
	public SelectableComboBox createPopupMenuButton(ThreeButtonPanel listConf, ScrollBarSkin scrollBarConf) {
		SkinComboBoxUI ui = new SkinComboBoxUI(listConf, this, scrollBarConf);
		FixedComboBoxSpec spec = new FixedComboBoxSpec(ui,
				listConf.itemButton, listConf.topButton, listConf.getX(), listConf.getY(), 5);
		return applyComponentSpec(new SelectableComboBox(spec), listConf);
	}

	/**
	 * Creates the range control with label.
	 *
	 * @param listConf the list conf
	 * @param title the title
	 * @param listener the listener
	 * @return the named combo box
	 */
	public NamedComboBox createRangeControlWithLabel(DropdownList listConf,
			String title, PersistableRestorer listener) {
		ImageComboBoxUI ui = new ImageComboBoxUI(listConf, this);
		FixedComboBoxSpec spec = new FixedComboBoxSpec(ui,
				listConf.dropItem, listConf.dropButton, listConf.getX(), listConf.getY());
		return applyComponentSpec(new NamedComboBox(spec, title, listener), listConf);
	}

	/**
	 * Creates the text field.
	 *
	 * @param textConf the text conf
	 * @return the image text field
	 */
	public ImageTextField createTextField(TextSkin textConf) {
		return buildTextField(textConf, null);
	}

	/**
	 * Creates the text field with image.
	 *
	 * @param textConf the text conf
	 * @param picConf the pic conf
	 * @return the j text field
	 */
	public JTextField createTextFieldWithImage(TextSkin textConf,
			ImageSkin picConf) {
		return buildTextField(textConf, picConf.image);
	}

	/**
	 * Builds the text field.
	 *
	 * @param textConf the text conf
	 * @param image the image
	 * @return the image text field
	 */
	private ImageTextField buildTextField(TextSkin textConf, Image image) {
		ImageTextField textField = new ImageTextField(image);
		textField.setBounds(ModelConverter.textBoxToRectangle(textConf));
		textField.setFont(textConf.fontInfo.font);
		textField.setAntiAlias(textConf.fontInfo.antiAlias);
		textField.setForeground(textConf.color);
		textField.setCaretColor(textConf.color);
		// A backgroundColor property overrides the field's background; without it, the field keeps
		// its current background.
		textField.setBackground(ColorLookup.getColorOrDefault(
				textConf.properties, "backgroundColor", textField
						.getBackground()));
		applyComponentSpec(textField, textConf);
		// Focus is turned on only after applyComponentSpec, which turns it off; swapping these two
		// lines would leave the field unfocusable.
		textField.setFocusable(true);
		return textField;
	}

	/**
	 * Creates the password field.
	 *
	 * @param textConf the text conf
	 * @param picConf the pic conf
	 * @return the j password field
	 */
	public JPasswordField createPasswordField(TextSkin textConf,
			ImageSkin picConf) {
		ImagePasswordField pwdField = new ImagePasswordField(picConf.image);
		pwdField.setBounds(ModelConverter.textBoxToRectangle(textConf));
		pwdField.setFont(textConf.fontInfo.font);
		pwdField.setPressed(textConf.fontInfo.antiAlias);
		pwdField.setForeground(textConf.color);
		pwdField.setCaretColor(textConf.color);
		applyComponentSpec(pwdField, textConf);
		// Same order as in buildTextField: focus must be re-enabled after applyComponentSpec.
		pwdField.setFocusable(true);
		return pwdField;
	}

	/**
	 * Creates the text pane.
	 *
	 * @param conf the conf
	 * @return the j text pane
	 */
	public JTextPane createTextPane(TextSkin conf) {
		SkinnedTextPane editor = new SkinnedTextPane(true);
		editor.setBounds(conf.getX(), conf.getY(), conf.size.width, conf.size.height);
		editor.setFont(conf.fontInfo.font);
		editor.setAntiAlias(conf.fontInfo.antiAlias);
		editor.setForeground(conf.color);
		editor.setCaretColor(conf.color);
		editor.setOpaque(false);
		editor.setEditable(false);
		editor.setMargin(new Insets(0, 0, 0, 0));
		editor.setText(textOf(conf));
		// Centring is applied after setText and covers only the text present now, from offset 0 to
		// the document's current length.
		if(conf.alignment == Alignment.CENTER) {
		  StyledDocument doc = editor.getStyledDocument();
		  SimpleAttributeSet center = new SimpleAttributeSet();
		  StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
		  doc.setParagraphAttributes(0, doc.getLength(), center, false);
		}
		return applyComponentSpec(editor, conf); 
	}

	/**
	 * Creates the text area.
	 *
	 * @param conf the conf
	 * @return the text area2
	 */
	public TextArea2 createTextArea(TextSkin conf) {
		// A removed skin yields getHiddenComponents().createTextArea(), made focusable again after
		// applyComponentSpec.
		if(conf.removed) {
			TextArea2 editor = applyComponentSpec(getHiddenComponents().createTextArea(), conf);
			editor.setFocusable(true);
			return editor;
		}
		TextArea2 editor = new TextArea2("Component builder 2: ");
		editor.setBounds(conf.getX(), conf.getY(), conf.size.width, conf.size.height);
		editor.setFont(conf.fontInfo.font);
		editor.setAntiAlias(conf.fontInfo.antiAlias);
		editor.setForeground(conf.color);
		editor.setCaretColor(conf.color);
		editor.setOpaque(false);
		editor.setLineWrap(true);
		editor.setWrapStyleWord(true);
		editor.setText(textOf(conf));
		applyComponentSpec(editor, conf);
		// Focus is re-enabled after applyComponentSpec for the same reason as in buildTextField.
		editor.setFocusable(true);
		return editor;
	}

	/**
	 * Creates the plain text area.
	 *
	 * @param conf the conf
	 * @return the text area2
	 */
	public TextArea2 createPlainTextArea(TextSkin conf) {
		// No bounds are set, so the caller must position this area. It stays unfocusable because
		// applyComponentSpec runs last.
		TextArea2 editor = new TextArea2("Component builder 2: ");
		editor.setFont(conf.fontInfo.font);
		editor.setAntiAlias(conf.fontInfo.antiAlias);
		editor.setForeground(conf.color);
		editor.setCaretColor(conf.color);
		editor.setOpaque(false);
		editor.setLineWrap(true);
		editor.setWrapStyleWord(true);
		editor.setText(textOf(conf));
		applyComponentSpec(editor, conf);
		return editor;
	}

	/**
	 * Creates the read only text area.
	 *
	 * @param conf the conf
	 * @return the text area2
	 */
	public TextArea2 createReadOnlyTextArea(TextSkin conf) {
		TextArea2 t = createTextArea(conf);
		t.setEditable(false);
		// With no highlighter, selected text is not drawn highlighted.
		t.setHighlighter(null);
		// Applying the spec again turns focus back off, so the read-only area is unfocusable even
		// though createTextArea enabled it.
		return applyComponentSpec(t, conf);
	}

	/**
	 * Creates the caret text area.
	 *
	 * @param conf the conf
	 * @return the text area2
	 */
	public TextArea2 createCaretTextArea(TextSkin conf) {
		TextArea2 t = createReadOnlyTextArea(conf);
		DefaultCaret caret = new DefaultCaret();
		// NEVER_UPDATE leaves the caret, and with it the scroll position, where it is when the
		// text changes.
		caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
		t.setCaret(caret);
		return t;
	}

	/**
	 * Creates the read only plain text area.
	 *
	 * @param conf the conf
	 * @return the text area2
	 */
	public TextArea2 createReadOnlyPlainTextArea(TextSkin conf) {
		TextArea2 t = createPlainTextArea(conf);
		t.setEditable(false);
		t.setHighlighter(null);
		return applyComponentSpec(t, conf);
	}

	/**
	 * Builds the button.
	 *
	 * @param normalImage the normal image
	 * @param pressedImage the pressed image
	 * @param rolloverImage the rollover image
	 * @param location the location
	 * @return the j button
	 */
	private JButton buildButton(ImageElement normalImage,
			ImageElement pressedImage, ImageElement rolloverImage, Rectangle location) {
		JButton button = new ImageButton(normalImage, pressedImage,
				rolloverImage);
		button.setBounds(location);
		// Preferred and maximum size are pinned to the bounds so that layout managers do not
		// stretch the button.
		button.setPreferredSize(location.getSize());
		button.setMaximumSize(location.getSize());
		return button;
	}

	/**
	 * Creates the image button.
	 *
	 * @param conf the conf
	 * @return the j button
	 */
	public JButton createImageButton(ButtonSkin conf) {
		// A removed skin yields the button from getHiddenComponents() instead of an image button.
		if(conf.removed) {
			JButton label = getHiddenComponents().createButton();
			return applyComponentSpec(label, conf);
		}
		// The bounds use only the normal image's width and height.
		JButton button = buildButton(converter.convertImage(conf.normalImage),
				converter.convertImage(conf.pressedImage), converter.convertImage(conf.rolloverImage),
				new Rectangle((int) conf.position.getX(), (int) conf.position.getY(), conf.normalImage
						.getWidth(null), conf.normalImage.getHeight(null)));
		return applyComponentSpec(button, conf);
	}

	/**
	 * Creates the picture button.
	 *
	 * @param conf the conf
	 * @return the j button
	 */
	public JButton createPictureButton(ImageSkin conf) {
		ImageElement img = converter.convertImageBox(conf);
		// The image is drawn in button coordinates, so its own position is reset to (0, 0) while
		// the button itself is placed at the skin's x and y.
		img = img.withPosition(new Position(0.0f, 0.0f));
		int x = conf.getX();
		int y = conf.getY();
		int w = conf.image.getWidth(null);
		int h = conf.image.getHeight(null);
		Rectangle location = new Rectangle(x, y, w, h);
		// The same image serves normal, pressed and rollover, so the button looks the same in
		// every state.
		JButton button = buildButton(img, img, img, location);
		return applyComponentSpec(button, conf);
	}

	/**
	 * Creates the layered button.
	 *
	 * @param conf the conf
	 * @return the image button
	 */
	public ImageButton createLayeredButton(ButtonSkin conf) {
		ImageElement normalImage = converter.convertImage(conf.normalImage);
		ImageElement pressedImage = converter.convertImage(conf.pressedImage);
		ImageElement rolloverImage = converter.convertImage(conf.rolloverImage);

		ImageButton button;
		// A caption is drawn only when the key is non-null; an empty key still builds an empty
		// caption.
		if (conf.caption.key != null) {
			Rectangle bounds0 = ModelConverter.imageLocationToRectangle(conf);
			// The caption box is in button coordinates, so it starts at the origin before the
			// insets are applied.
			bounds0.setLocation(new Point(0, 0));
			Rectangle textBounds = insetBounds(conf, bounds0);

			button = new ImageButton(normalImage, pressedImage, rolloverImage,
					converter.buildTextAt(textBounds, conf.caption, conf.caption.key));
		} else {
			button = new ImageButton(normalImage, pressedImage, rolloverImage);
		}
		button.setBounds(ModelConverter.imageLocationToRectangle(conf));
		return applyComponentSpec(button, conf);
	}

	/**
	 * Inset bounds.
	 *
	 * @param conf the conf
	 * @param b the b
	 * @return the rectangle
	 */
	private Rectangle insetBounds(ButtonSkin conf, Rectangle b) {
		Insets p = conf.insets;
		if(p != null)
			b = RectangleInsets.inset(b, p);
		return b;
	}

	/**
	 * Creates the state toggle.
	 *
	 * @param conf the conf
	 * @return the tiled button
	 */
	public TiledButton createStateToggle(ButtonEdgeSkin conf) {
		// The default state toggle is built with dim set to true.
		boolean b = true;
		return createStateToggleWithFlag(conf, b);
	}

	/**
	 * Creates the state toggle with flag.
	 *
	 * @param conf the conf
	 * @param dim the dim
	 * @return the tiled button
	 */
	public TiledButton createStateToggleWithFlag(ButtonEdgeSkin conf,
			boolean dim) {
		ButtonStyle normalImages = converter.convertImageTriple(
				conf.normalLeftImage, conf.normalImage, conf.normalRightImage);
		ButtonStyle pressedImages = converter.convertImageTriple(
				conf.pressedLeftImage, conf.pressedImage,
				conf.pressedRightImage);
		ButtonStyle rolloverImages = converter.convertImageTriple(
				conf.rolloverLeftImage, conf.rolloverImage,
				conf.rolloverRightImage);
		// This resizes the skin's own caption to the normal centre image, a lasting change to conf
		// that later users of the skin will see.
		conf.caption.size = new Dimension(conf.normalImage.getWidth(null),
				conf.normalImage.getHeight(null));
		String s = conf.caption.key;
		if(s == null)
			s = "";
		StyledText captionText = converter.buildText(conf.caption, s);
		TiledButton button = new TiledButton(normalImages, pressedImages,
				rolloverImages, captionText, dim);
		button.setInsets(conf.insets);
		button.setBounds(ModelConverter.imageToRectangle(conf));
		applyComponentSpec(button, conf);
		return button;
	}

	/**
	 * Creates the button.
	 *
	 * @param conf the conf
	 * @return the j button
	 */
	@Override
	public JButton createButton(ButtonEdgeSkin conf) {
		// Default state button
		return createStateToggle(conf);
	}

	/**
	 * Creates the overlay button.
	 *
	 * @param frame the frame
	 * @param arrow the arrow
	 * @return the j button
	 */
	private JButton createOverlayButton(FrameSkin frame, ImageSkin arrow) {
		Image overlay = frame.button.image;
		Image staticImage = arrow.image;
		int x = arrow.getX();
		int overlayWidth = overlay.getWidth(null);
		int overlayHeight = overlay.getHeight(null);
		int staticHeight = staticImage.getHeight(null);
		// This centres the arrow vertically on the frame button image using integer halves: a
		// 21-pixel-high button and an 8-pixel-high arrow give y = 10 - 4 = 6.
		int y = overlayHeight / 2 - staticHeight / 2;
		// ARGB starts fully transparent, so areas that neither image covers stay see-through.
		BufferedImage resultImage = new BufferedImage(overlayWidth,
				overlayHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics g = resultImage.createGraphics();
		g.drawImage(overlay, 0, 0, null);
		g.drawImage(staticImage, x, y, null);
		g.dispose();
		// The same y also offsets the button itself, and the one composite serves every state.
		Point location = new Point(0, y);
		ButtonSkin buttonConf = new ButtonSkin(location, resultImage, resultImage,
				resultImage, resultImage, null, null);
		return createImageButton(buttonConf);
	}

	/**
	 * Creates the frame buttons.
	 *
	 * @param conf the conf
	 * @return the button pair panel
	 */
	public ButtonPairPanel createFrameButtons(FrameSkin conf) {
		SliderSkin background = conf.background;
		int w = background.image.getWidth(null);
		// The background height is the skin's magnitude, not the image height; the image is tiled
		// to fill it.
		int h = background.magnitude;
		Rectangle backgroundBounds = new Rectangle(0, 0, w, h);
		Rectangle imageBounds = new Rectangle(0, 0, backgroundBounds.width,
				backgroundBounds.height);
		ImagePanel backgroundPanel = createImagePanel(
				background.image, imageBounds);
		backgroundPanel.setImageLayout(ImageLayout.TILE);
		JButton maximize = createOverlayButton(conf, conf.maximizeArrow);
		JButton minimize = createOverlayButton(conf, conf.minimizeArrow);
		return new ButtonPairPanel(backgroundPanel, maximize, minimize);
	}

	/**
	 * Compose images.
	 *
	 * @param pictures the pictures
	 * @return the image panel
	 */
	public ImagePanel composeImages(ImageSkin... pictures) {
		// The assert runs only with assertions enabled. Without them, an empty array fails at
		// pictures[0] with ArrayIndexOutOfBoundsException.
		assert pictures.length > 0 : "At least one PictureConf is needed";
		Rectangle bounds = ModelConverter.imageBoxToRectangle(pictures[0]);
		// The result is the union of all boxes: (10, 20) 30x30 and (50, 20) 20x10 give (10, 20)
		// 60x30.
		for (ImageSkin pict : pictures) {
			bounds = bounds.union(ModelConverter.imageBoxToRectangle(pict));
		}
		int x = bounds.x;
		int y = bounds.y;
		// The composite takes the first picture's image type. BufferedImage rejects TYPE_CUSTOM,
		// so that picture must use a standard type.
		BufferedImage composed = new BufferedImage(bounds.width, bounds.height,
				pictures[0].image.getType());
		Graphics2D g = composed.createGraphics();
		for (ImageSkin pict : pictures) {
			// Each picture is drawn relative to the union's corner; in the example above, the
			// second one lands at (40, 0).
			g.drawImage(pict.image, pict.position.x - x, pict.position.y - y,
					null);
		}
		g.dispose();
		ImagePanel result = new ImagePanel(composed);
		result.setBoundsRaw(bounds);
		// With no skin, this only turns focus off and leaves the panel unnamed.
		return applyComponentSpec(result, (BaseSkin) null);
	}

	/**
	 * Creates the image at.
	 *
	 * @param picConf the pic conf
	 * @param location the location
	 * @return the image panel
	 */
	public ImagePanel createImageAt(ImageSkin picConf, Point location) {
		ImagePanel imagePanel = new ImagePanel(converter.convertImageBox(picConf));
		imagePanel.setBoundsRaw(ModelConverter.imageBounds(picConf.image, location));
		return applyComponentSpec(imagePanel, picConf);
	}

	/**
	 * Creates the scaled image.
	 *
	 * @param picConf the pic conf
	 * @param location the location
	 * @return the image panel
	 */
	public ImagePanel createScaledImage(ImageSkin picConf, Point location) {
		ImagePanel imagePanel = new ImagePanel(converter.convertImage(picConf.image));
		imagePanel.setScale(picConf.scale);
		imagePanel.setBounds(ModelConverter.scaledImageRectangle(picConf, location));
		return applyComponentSpec(imagePanel, picConf);
	}

	/**
	 * Gets the context.
	 *
	 * @return the context
	 */
	public MessageFormatter getContext() {
		return context;
	}

	/**
	 * Gets the converter.
	 *
	 * @return the converter
	 */
	public ModelConverter getConverter() {
		return converter;
	}

	/**
	 * Gets the sound player.
	 *
	 * @return the sound player
	 */
	public SoundSink getSoundPlayer() {
		return soundPlayer;
	}

	/**
	 * Makes the component unfocusable and names it after the given skin.
	 *
	 * @param component the component
	 * @param spec the skin, may be null
	 * @return the component
	 */
	private <T extends JComponent> T applyComponentSpec(T component, BaseSkin spec) {
		// Callers that need keyboard focus, such as text fields, must turn it back on after this
		// call. A null spec leaves the name unset.
		component.setFocusable(false);
		if(spec == null)
			return component;
		component.setName(spec.uniqueName);
		return component;
	}

	/**
	 * Creates the tiled panel.
	 *
	 * @param conf the conf
	 * @return the j panel
	 */
	public JPanel createTiledPanel(SliderSkin conf) {
		// A removed skin yields the panel from getHiddenComponents(), returned without
		// applyComponentSpec.
		if(conf.removed) {
			return getHiddenComponents().createPanel();
		}
		Rectangle slideBounds = ModelConverter.imageBoxToRectangle(conf);
		// The width is one tile's width times magnitude: a 16-pixel tile with magnitude 10 gives a
		// 160-pixel strip.
		Rectangle fullWidthLoc = new Rectangle(slideBounds.x, slideBounds.y,
				slideBounds.width * conf.magnitude, slideBounds.height);
		ImagePanel tiledPanel = new ImagePanel(converter.convertImage(conf.image));
		tiledPanel.setImageLayout(ImageLayout.TILE);
		tiledPanel.setBounds(fullWidthLoc);
		return applyComponentSpec((JPanel) tiledPanel, conf);
	}

	/**
	 * Creates the box.
	 *
	 * @param location the location
	 * @return the progress circle panel
	 */
	public ProgressCirclePanel createBox(Rectangle location) {
		ProgressCirclePanel progressCirclePanel = new ProgressCirclePanel();
		progressCirclePanel.setBounds(location);
		return progressCirclePanel;
	}

	public ProgressCirclePanel createColorBox(Rectangle location, Color innerColor, Color outerColor) {
		ProgressCirclePanel progressCirclePanel = new ProgressCirclePanel(innerColor, outerColor);
		progressCirclePanel.setBounds(location);
		return progressCirclePanel;
	}
	
	/**
	 * Creates the list.
	 *
	 * @param location the location
	 * @param renderer the renderer
	 * @param background the background
	 * @return the j list
	 */
	public JList createList(Rectangle location, ChatMessageRenderer renderer,
			Color background) {
		JList toolList = new AntialiasedList();
		toolList.setBounds(location);
		toolList.setVisible(true);
		// A disabled list takes no selection from the mouse or keyboard.
		toolList.setEnabled(false);
		toolList.setCellRenderer(renderer);
		toolList.setBackground(background);
		return toolList;
	}

	/**
	 * Creates the bordered panel.
	 *
	 * @param location the location
	 * @param background the background
	 * @param opacity the opacity
	 * @param borderWidth the border width
	 * @param borderColor the border color
	 * @return the j panel
	 */
	public JPanel createBorderedPanel(Rectangle location, Color background,
			float opacity, int borderWidth, Color borderColor) {
		JPanel p1 = createTranslucentPanel(location, background, opacity);
		// LineBorder paints inside the bounds, so the content area shrinks by borderWidth on each
		// side.
		p1.setBorder(new LineBorder(borderColor, borderWidth));
		return p1;
	}

	/**
	 * Creates the translucent panel.
	 *
	 * @param location the location
	 * @param background the background
	 * @param opacity the opacity
	 * @return the j panel
	 */
	public JPanel createTranslucentPanel(Rectangle location,
			Color background, float opacity) {
		TranslucentPanel panel = new TranslucentPanel(background, opacity);
		panel.setBounds(location);
		return panel;
	}

	/**
	 * Creates the panel.
	 *
	 * @param location the location
	 * @return the j panel
	 */
	public JPanel createPanel(Rectangle location) {
		// panel with default background
		JPanel panel = new JPanel();
		panel.setBounds(location);
		return panel;
	}

	/**
	 * Creates the image panel.
	 *
	 * @param backgroundImage the background image
	 * @param location the location
	 * @return the image panel
	 */
	public ImagePanel createImagePanel(Image backgroundImage, Rectangle location) {
		return createImagePanelWithSpec(backgroundImage, location, null);
	}
	
	/**
	 * Creates the image panel with spec.
	 *
	 * @param backgroundImage the background image
	 * @param location the location
	 * @param spec the spec
	 * @return the image panel
	 */
	public ImagePanel createImagePanelWithSpec(Image backgroundImage, Rectangle location, BaseSkin spec) {
		ImagePanel panel = new ImagePanel(backgroundImage);
		panel.setBounds(location);
		// With a null layout, children must be given explicit bounds.
		panel.setLayout(null);
		return applyComponentSpec(panel, spec);
	}

	/**
	 * Creates the three part panel.
	 *
	 * @param left the left
	 * @param center the center
	 * @param right the right
	 * @param location the location
	 * @param spec the spec
	 * @return the j panel
	 */
	public JPanel createThreePartPanel(Image left, Image center,
			Image right, Rectangle location, BaseSkin spec) {
		ThreePartPanel panel = new ThreePartPanel(left, center, right);
		panel.setBounds(location);
		panel.setLayout(null);
		return applyComponentSpec(panel, spec);
	}

	/**
	 * Creates the table.
	 *
	 * @param tableLoc the table loc
	 * @param theme the theme
	 * @param headerWidth the column names
	 * @param columnWidth the column width
	 * @param evenOdd the even odd
	 * @param tableModel the table model
	 * @param skin the skin
	 * @param registry the registry
	 * @return the j table
	 */
	public JTable createTableWithListener(Rectangle tableLoc, ListTheme theme,
			String[] headerWidth, int[] columnWidth, boolean evenOdd,
			SortableTableModel tableModel, AvatarSource skin,
			TableRegistry registry) {
		JTable table = buildTable(tableLoc, theme, headerWidth, columnWidth,
				evenOdd, tableModel, skin, registry);
		// The listener is added only after the table is fully built.
		tableModel.addTableModelListener(new StopEditingOnChangeListener(this, table));
		return table;
	}

	/**
	 * Builds the table.
	 *
	 * @param tableLoc the table loc
	 * @param theme the theme
	 * @param headerWidth the column names
	 * @param columnWidth the column width
	 * @param evenOdd the even odd
	 * @param tableModel the table model
	 * @param skin the skin
	 * @param registry the registry
	 * @return the j table
	 */
	public JTable buildTable(Rectangle tableLoc, ListTheme theme,
			String[] headerWidth, int[] columnWidth, boolean evenOdd,
			SortableTableModel tableModel, AvatarSource skin,
			TableRegistry registry) {
		Preconditions.check(tableModel);
		StyledTable table = new StyledTable(theme.selectedCellStyle.background.image);
		table.setAlternatingRows(evenOdd);
		table.setRowHeight(theme.listBackground.rowHeight);
		table.setBounds(tableLoc);
		TableSkin background = theme.listBackground;
		CellStyle cell = theme.cellStyle;
		BackgroundTextLayout header = theme.selectedCellStyle;
		table.setRowStyle(background.rowColor, background.darkRowColor,
				cell.text.color, converter.convertFont(cell.text.fontInfo));
		table.setAlternateRowStyle(background.alternateRowColor,
				background.darkAlternateRowColor, cell.text.color,
				converter.convertFont(cell.text.fontInfo));
		table.setHeaderStyle(header.text.color, converter.convertFont(theme.selectedCellStyle.text.fontInfo));
		// The column names go into the model before setModel, so the columns the table creates
		// from the model match their count.
		tableModel.setColumnNames(headerWidth);
		table.setModel(tableModel);
		// columnWidth needs at least one entry per model column, or this loop throws
		// ArrayIndexOutOfBoundsException. Extra entries are ignored.
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setPreferredWidth(
					columnWidth[i]);
		}
		RegistryCellRenderer renderer = new RegistryCellRenderer(registry);
		table.setDefaultRenderer(Object.class, renderer);
		BufferedImage tableHeaderBackground = theme.headerButton.normalImage;
		// The same header image is passed for both header image slots.
		SkinnedHeaderRenderer cellRenderer = new SkinnedHeaderRenderer(
				tableHeaderBackground,
				tableHeaderBackground, theme.headerButton, theme.headerText);
		table.getTableHeader().setDefaultRenderer(cellRenderer);
		// A header click sorts the rows by that column (the model reverses a column clicked again);
		// the selected row stays selected.
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int column = table.columnAtPoint(e.getPoint());
				if (column >= 0) {
					int selected = table.getSelectedRow();
					Object row = selected >= 0 ? tableModel.getRows().get(selected) : null;
					tableModel.sortByColumn(table.convertColumnIndexToModel(column));
					int moved = tableModel.getRows().indexOf(row);
					if (moved >= 0) {
						table.getSelectionModel().setSelectionInterval(moved, moved);
					}
				}
			}
		});
		return table;
	}

	/**
	 * Creates the scroll pane.
	 *
	 * @param child the child
	 * @param leftScrollBarConf the left scroll bar conf
	 * @return the j scroll pane
	 */
	public JScrollPane createScrollPane(Component child,
			ScrollBarSkin leftScrollBarConf) {
		// The pane takes the child's current bounds and background, so the child must be
		// positioned before this call.
		Rectangle location = child.getBounds();
		Color bgColor = child.getBackground();
		Color background = bgColor;
		ButtonEdgeSkin buttonConf = null;
		return buildScrollPane(location, child, background, leftScrollBarConf,
				buttonConf, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	}

	/**
	 * Creates the scroll pane at.
	 *
	 * @param location the location
	 * @param child the child
	 * @param leftScrollBarConf the left scroll bar conf
	 * @return the j scroll pane
	 */
	public JScrollPane createScrollPaneAt(Rectangle location, Component child,
			ScrollBarSkin leftScrollBarConf) {
		Color scrollPaneBackground = Color.BLACK;
		ButtonEdgeSkin buttonConf = null;
		return buildScrollPane(location, child, scrollPaneBackground,
				leftScrollBarConf, buttonConf,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
	}

	/**
	 * Creates the scroll pane with corner.
	 *
	 * @param location the location
	 * @param child the child
	 * @param leftScrollBarConf the left scroll bar conf
	 * @param buttonConf the button conf
	 * @return the j scroll pane
	 */
	public JScrollPane createScrollPaneWithCorner(Rectangle location,
			Component child, ScrollBarSkin leftScrollBarConf,
			ButtonEdgeSkin buttonConf) {
		Color scrollPaneBackground = Color.BLACK;
		return buildScrollPane(location, child, scrollPaneBackground,
				leftScrollBarConf, buttonConf,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
	}

	/**
	 * Creates the scroll pane with policy.
	 *
	 * @param child the child
	 * @param leftScrollBarConf the left scroll bar conf
	 * @param policy the policy
	 * @return the j scroll pane
	 */
	public JScrollPane createScrollPaneWithPolicy(Component child,
			ScrollBarSkin leftScrollBarConf, int policy) {
		Rectangle location = child.getBounds();
		Color bgColor = child.getBackground();
		Color background = bgColor;
		ButtonEdgeSkin buttonConf = null;
		return buildScrollPane(location, child, background, leftScrollBarConf,
				buttonConf, policy);
	}

	/**
	 * Builds the scroll pane.
	 *
	 * @param location the location
	 * @param child the child
	 * @param scrollPaneColor the scroll pane color
	 * @param scrollBarConf the scroll bar conf
	 * @param buttonConf the button conf
	 * @param policy the policy
	 * @return the j scroll pane
	 */
	public JScrollPane buildScrollPane(Rectangle location,
			Component child, Color scrollPaneColor, ScrollBarSkin scrollBarConf,
			ButtonEdgeSkin buttonConf, Integer policy) {
		ImageElement imageElement = converter
				.convertImageBox(scrollBarConf.dragArea);
		ThreeSlotLayout barLayout = converter.convertBoxTriple(scrollBarConf.topEnd, scrollBarConf.thumb, scrollBarConf.bottomEnd);
		SkinnedArrowButton upArrow = new SkinnedArrowButton(SwingConstants.NORTH,
				scrollBarConf.upButton.normalImage, scrollBarConf.upButton.pressedImage);
		SkinnedArrowButton downArrow = new SkinnedArrowButton(SwingConstants.SOUTH,
				scrollBarConf.downButton.normalImage, scrollBarConf.downButton.pressedImage);
		BufferedImage hidden = scrollBarConf.track.image;
		JScrollPane scrollPane = new JScrollPane(child);
		SkinnedScrollBar vScrollBar = new SkinnedScrollBar(barLayout, imageElement,
				hidden, upArrow, downArrow);
		scrollPane.setVerticalScrollBar(vScrollBar);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane.setBounds(location);
		// The viewport paints behind the child, so it gets the background too, while the pane
		// itself is not opaque.
		scrollPane.getViewport().setBackground(scrollPaneColor);
		scrollPane.setBackground(scrollPaneColor);
		scrollPane.setOpaque(false);
		if (buttonConf != null) {
			// The corner button is as wide as the scroll bar's bottom end image, so it lines up
			// with the bar column, and as high as the button's normal image.
			int w = scrollBarConf.bottomEnd.image.getWidth(null);
			int h = buttonConf.normalImage.getHeight(null);
			ButtonEdgeSkin b0 = ComponentCopier.copyOf(buttonConf);
			// The corner button shows no caption.
			b0.caption.key = "";
			JButton button = createStateToggle(b0);
			button.setBounds(0, 0, w, h);
			scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, button);
		}
		// policy is unboxed here, so a null policy throws NullPointerException.
		scrollPane
				.setVerticalScrollBarPolicy(policy);
		scrollPane
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		return applyComponentSpec(scrollPane, scrollBarConf);
	}

	public ImageButton createActionImageButton(ShortcutPanel config, KeyCode keyCode) {
		ImageButton b = createLayeredButton(config.mainButton);
		ImageSkin radioImage = StateImageSelector.selectImage(config, keyCode);
		ImageElement im = converter.convertImageBox(radioImage);
		b.setOverlay(im);
		bindKeyAction(b, keyCode, new ProxyClickAction(this, b));
		addMouseHandler(b);
		return applyComponentSpec(b, config);
	}

	public ImageButton createActionImageButton(ExtendedShortcutPanel config, KeyCode keyCode) {
		ImageButton b = createLayeredButton(config.mainButton);
		ImageSkin radioImage = StateImageSelector.selectImage(config, keyCode);
		ImageElement im = converter.convertImageBox(radioImage);
		b.setOverlay(im);
		bindKeyAction(b, keyCode, new ProxyClickAction(this, b));
		addMouseHandler(b);
		return applyComponentSpec(b, config);
	}

	public ImageButton createTwoLineButton(ExtendedShortcutPanel config,
			String hotSign, String horseText, KeyCode keyCode, boolean flag) {
		// With flag set, the top line's y drops by offset and a second line goes below it in a box
		// 2 × offset = 16 pixels high, in 12-point type. Without flag, y is 0 and bottomLine stays
		// null.
		int offset = 8;
		ButtonSkin buttonConf = config.mainButton;
		int w = buttonConf.normalImage.getWidth(null);
		int h = buttonConf.normalImage.getHeight(null);
		int y = flag ? offset : 0;
		StyledText topLine;
		StyledText bottomLine = null;
		TextSkin textConf = buttonConf.caption;
		Font hugeFont = textConf.fontInfo.font;
		Font textFont = hugeFont.deriveFont(12.0f);
		TextSkin hotTextConf = ComponentCopier.copyOf(textConf);
		// The top line's box spans the whole button image.
		hotTextConf.size = new Dimension(w, h);
		hotTextConf.position.y -= y;
		topLine = converter.buildText(hotTextConf, hotSign);
		topLine.setMargin(buttonConf.insets);
		if(flag) {
			int h1 = y * 2; 
			TextSkin bottomTextConf = ComponentCopier.copyOf(textConf);
			bottomTextConf.position.y += h1;
			bottomTextConf.size = new Dimension(w, h1);
			bottomTextConf.fontInfo = new FontInfo(textFont, textConf.fontInfo.antiAlias);
			bottomLine = converter.buildText(bottomTextConf, horseText);
		}
		ImageElement normal = converter.convertImage(buttonConf.normalImage);
		ImageElement pressed = converter.convertImage(buttonConf.pressedImage);
		ImageElement rollover = converter.convertImage(buttonConf.rolloverImage);
		ImageSkin radioImage = StateImageSelector.selectImage(config, keyCode);
		ImageElement selectImage = converter.convertImageBox(radioImage);
		ImageButton imageButton = new ImageButton(
				normal,
				pressed,
				rollover,
				topLine, bottomLine, selectImage);
		imageButton.setBounds(ModelConverter.imageLocationToRectangle(buttonConf));
		bindKeyAction(imageButton, keyCode, new ProxyClickAction(this, imageButton));
		addMouseHandler(imageButton);
		return applyComponentSpec(imageButton, buttonConf);
	}

	/**
	 * Bind key action.
	 *
	 * @param component the component
	 * @param keyCode the key code
	 * @param action the action
	 */
	public static void bindKeyAction(JComponent component, KeyCode keyCode, 
			Action action) {
		// The binding fires whenever the component's window is focused, so it works even though
		// applyComponentSpec makes these buttons unfocusable.
		bindKeyActionInMap(component, keyCode, JComponent.WHEN_IN_FOCUSED_WINDOW, action);
	}

	/**
	 * Bind key action in map.
	 *
	 * @param component the component
	 * @param keyCode the key code
	 * @param flag the flag
	 * @param action the action
	 */
	public static void bindKeyActionInMap(JComponent component, KeyCode keyCode,
			int flag, Action action) {
		// The KeyCode name serves both as the keystroke text and as the action-map key, so binding
		// a second action for the same KeyCode on one component replaces the first.
		// KeyStroke.getKeyStroke returns null for a name it cannot parse.
		component.getInputMap(flag).put(KeyStroke.getKeyStroke(keyCode.getName()), keyCode.getName());
		component.getActionMap().put(keyCode.getName(), action);
	}
	
	/**
	 * Bind action.
	 *
	 * @param b the b
	 * @param keyCode the key code
	 * @param action the action
	 */
	public void bindAction(JComponent b, KeyCode keyCode, AbstractAction action) {
		// The action is wrapped in a TrackingAction before it is bound.
		bindKeyAction(b, keyCode, new TrackingAction(this, action));
	}
	
	/**
	 * Adds the mouse handler.
	 *
	 * @param b the b
	 */
	public void addMouseHandler(JComponent b) {
		// One listener instance, created in the constructor, is shared by every component passed
		// here.
		b.addMouseListener(mouseHandler);
	}

	/**
	 * Creates the bet slider.
	 * 
	 * @param conf the conf
	 * 
	 * @return the slider
	 */
	public JSlider createBetSlider(BetSlider conf) {
		return buildSlider(conf.sliderButton.image, conf.sliderBar, conf);
	}

	public JSlider createSliderWidget(SliderWidget conf) {
		return buildSlider(conf.button.normalImage, conf.bar, conf);
	}

	/**
	 * Builds a slider.
	 *
	 * @param button    The button image
	 * @param bar       The bar skin
	 * @param conf      the conf
	 * @return the slider
	 */
	private SkinnedSlider buildSlider(BufferedImage button, 
			ButtonEdgeSkin bar, BaseSkin conf) {
		ImageElement buttonImage = converter.convertImage(button);
		Rectangle location = OffsetUtils.translateRectangle(
				ModelConverter.imageToRectangle(bar), conf);
		SkinnedSlider betSlider = new SkinnedSlider(JSlider.HORIZONTAL, buttonImage);
		betSlider.setBounds(location);
		betSlider.setOpaque(false);
		// Track and ticks are turned off so that only the skin images show.
		betSlider.setPaintTrack(false);
		betSlider.setPaintTicks(false);
		return applyComponentSpec(betSlider, conf);
	}

	/**
	 * Gets the hidden components.
	 *
	 * @return the hidden components
	 */
	public HiddenComponentFactory getHiddenComponents() {
		return hiddenComponents;
	}

	/**
	 * Creates the background panel.
	 *
	 * @param skin the skin
	 * @return the container
	 */
	public Container createBackgroundPanel(AvatarSource skin) {
		JPanel background = new JPanel();
		background.setLayout(null);
		background.setBackground(Color.BLACK);

		SliderSkin leftContainerBar = skin.screens.lobby.topBar;
		ImageElement leftButtonImage = converter.convertImageBox(leftContainerBar);
		ImagePanel leftImgePanel = new ImagePanel(leftButtonImage);
		Rectangle leftPanelLocation = ModelConverter.imageBounds(leftContainerBar.image, leftContainerBar.position);
		// The left bar is stretched from x = 0 across the full frame width and tiled; only its y
		// and height come from the skin.
		leftPanelLocation.x = 0;
		leftPanelLocation.width = LayoutConstants.FULL_FRAME_BOUNDS.width;
		leftImgePanel.setImageLayout(ImageLayout.TILE);
		leftImgePanel.setBounds(leftPanelLocation);
		
		ImageElement rightContainerImage = converter.convertImageBox(skin.screens.lobby.midFill);
		ImagePanel rightImgePanel = new ImagePanel(rightContainerImage);
		Rectangle rightPanelLocation = ModelConverter.imageBounds(skin.screens.lobby.midFill.image, skin.screens.lobby.midFill.position);
		// The right bar's width is the skin's magnitude, not the image width, and the image is
		// tiled across it.
		rightPanelLocation.width = skin.screens.lobby.midFill.magnitude;
		rightImgePanel.setImageLayout(ImageLayout.TILE);
		rightImgePanel.setBounds(rightPanelLocation);
		
		SliderSkin h2 = skin.screens.lobby.mainBarMid;
		// The width is the slider image's width and the height is its magnitude.
		Rectangle r2 = new Rectangle(755, 0, h2.image.getWidth(null), h2.magnitude);
		ImageElement img0 = converter.convertImage(h2.image);
		ImagePanel topImagePanel = new ImagePanel(img0);
		topImagePanel.setImageLayout(ImageLayout.TILE);
		topImagePanel.setBounds(r2);
		
		ImagePanel logoPanel = createImageAt(skin.screens.lobby.logo, skin.screens.lobby.logo.position);

		BottomBarPanel bottomBarImage = skin.screens.lobby.miniMenu;
		SliderSkin bottomBar0 = bottomBarImage.bottomBar;
		Rectangle bottomBarBound0 = ModelConverter.imageBoxToRectangle(bottomBar0);
		Rectangle bottomBarLocation = new Rectangle(bottomBarBound0.x, bottomBarBound0.y,
				bottomBarBound0.width * bottomBarImage.bottomBar.magnitude, bottomBarBound0.height);
		ImageElement bottomBarImg = converter.convertImage(bottomBar0.image);
		ImagePanel bottomBarImagePanel = new ImagePanel(bottomBarImg);
		bottomBarImagePanel.setImageLayout(ImageLayout.TILE);
		bottomBarImagePanel.setBounds(bottomBarLocation);
		
		background.setBounds(LayoutConstants.FULL_FRAME_BOUNDS);
		// add() already appends at the last index. Moving each new panel to the last z-order index
		// keeps it behind those added earlier, so the bottom bar paints first and the top image
		// panel paints over everything else.
		background.add(topImagePanel);
		background.setComponentZOrder(topImagePanel, background.getComponentCount() - 1);
		background.add(logoPanel);
		background.setComponentZOrder(logoPanel, background.getComponentCount() - 1);
		background.add(leftImgePanel);
		background.setComponentZOrder(leftImgePanel, background.getComponentCount() - 1);
		background.add(rightImgePanel);
		background.setComponentZOrder(rightImgePanel, background.getComponentCount() - 1);
		background.add(bottomBarImagePanel);
		background.setComponentZOrder(bottomBarImagePanel, background.getComponentCount() - 1);
		background.setName(skin.screens.lobby.uniqueName);
		return background;
	}

	public TabComboPanel createController(Lobby lobbyConf,
			ScrollBarSkin scrollBarConf, int direction) {
		TextSkin talroTixCaption = lobbyConf.cashGamesPane.holdemButton.caption;
		ButtonSkin tournamentButton = lobbyConf.tournamentsPane.specificTourTabDrop.itemButton;
		ButtonEdgeSkin talroTixTab = lobbyConf.cashGamesPane.holdemButton;
		ItemBarPanel tournamentBar = lobbyConf.tournamentsPane.specificTourTabDrop;
		TabComboPanel controller = new TabComboPanel(this, talroTixCaption,
				tournamentButton, talroTixTab, tournamentBar,
				scrollBarConf, 20, direction);
		return controller;
	}

    public BufferedImage renderImage(NinePatchSkin conf) {
        // The whole image takes the top-left piece's image type; its width and height come from
        // the skin.
        NinePatchImage ninePatch = new NinePatchImage(conf.pictureWidth, conf.pictureHeight, 
                conf.topLeftImage.getType(), 
                conf.topLeftImage, conf.topCenterImage, conf.topRightImage, 
                conf.midLeftImage, conf.midCenterImage, conf.midRightImage,
                conf.bottomLeftImage, conf.bottomCenterImage, conf.bottomRightImage);
        return ninePatch;
    }

    public BufferedImage renderImageSized(int woo, int hoo, NinePatchSkin conf) {
        // This matches renderImage, except that the width and height come from woo and hoo.
        NinePatchImage ninePatch = new NinePatchImage(woo, hoo, 
                conf.topLeftImage.getType(), 
                conf.topLeftImage, conf.topCenterImage, conf.topRightImage, 
                conf.midLeftImage, conf.midCenterImage, conf.midRightImage,
                conf.bottomLeftImage, conf.bottomCenterImage, conf.bottomRightImage);
        return ninePatch;
    }
    
    public JEditorPane createHtmlPane(TextSkin textSkin) {
        // This pane is not passed through applyComponentSpec, so it keeps default focusability and
        // has no name.
        JEditorPane textPane = new JEditorPane();
        textPane.setEditable(false);
        textPane.setContentType("text/html");
        textPane.setBounds(textSkin.getX(), textSkin.getY(), textSkin.size.width, textSkin.size.height);
        textPane.setFont(textSkin.fontInfo.font);
        textPane.setForeground(textSkin.color);
        textPane.setCaretColor(textSkin.color);
        textPane.setOpaque(false);
        textPane.setText("");
        // With this property, the HTML uses the component's font and foreground colour instead of
        // the style sheet defaults.
        textPane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        return textPane;
    }

	public ThemedMenu createPopupMenuButton(PromoPanel conf, PopupSkin skin) {
		ButtonEdgeSkin e = conf.button;
		ButtonStyle normalImages = converter.convertImageTriple(
				e.normalLeftImage, e.normalImage, e.normalRightImage);
		ButtonStyle pressedImages = converter.convertImageTriple(
				e.pressedLeftImage, e.pressedImage,
				e.pressedRightImage);
		ButtonStyle rolloverImages = converter.convertImageTriple(
				e.rolloverLeftImage, e.rolloverImage,
				e.rolloverRightImage);
		// As in createStateToggleWithFlag, the skin's caption is resized to the normal centre
		// image and stays that way.
		e.caption.size = new Dimension(e.normalImage.getWidth(null),
				e.normalImage.getHeight(null));
		String s = e.caption.key;
		if(s == null)
			s = "";
		StyledText captionText = converter.buildText(e.caption, s);
		ImageElement arrowImage = converter.convertImageBox(conf.arrowImage);
		ThemedMenu button = new ThemedMenu(normalImages, pressedImages,
				rolloverImages, captionText, arrowImage);
		button.setRolloverEnabled(true);
		button.setBorder(BorderFactory.createEmptyBorder());
		// Both the menu button and its popup lose their borders.
		button.getPopupMenu().setBorder(BorderFactory.createEmptyBorder());
		button.setBackground(skin.popupBg.fillColor);
		button.setForeground(skin.popupText.color);
		Rectangle bounds = ModelConverter.imageToRectangle(e);
		// The size is pinned to the skin's box, but no bounds are set, so the caller places the
		// menu.
		button.setPreferredSize(bounds.getSize());
		button.setMaximumSize(bounds.getSize());
		button.setMinimumSize(bounds.getSize());
		return button;
	}

	public JMenuBar createMenuBar(ButtonEdgeSkin conf) {
		Rectangle bounds = ModelConverter.imageToRectangle(conf);
		JMenuBar bar = new JMenuBar();
		bar.setBorder(BorderFactory.createEmptyBorder());
		bar.setBounds(bounds);
		return bar;
	}
}
