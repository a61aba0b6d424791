/*
 * Builds a seat from its skin layout and drives what it shows as game events arrive. The
 * constructor creates every child, normalizes their positions to a zero origin and records those
 * positions. The bet, action and hand messages and the decision timer share one slot,
 * activeComponent: showing one hides the previous. Timed messages are cleared by a 3-second Swing
 * timer, and a timer property change clears the decision timer. Every state change ends in
 * refreshLayout, which first updates the away or sitting-out text and then switches each
 * active/idle pair of plate images. setFadeLevel, setScale and the opacity setters change how it
 * is painted, and refresh must be called to drop the preference listener.
 */
package app.seatview;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

import animation.ModifierRunner;
import app.logging.Log;
import app.model.convert.ComponentCopier;
import app.model.convert.ModelConverter;
import app.prefs3.Preferences;
import app.swing.ImageLayout;
import app.swing.ImagePanel;
import app.swing.WrappingLabel;
import app.table.ActivityDecisionTime;
import app.text.layout.StyledText;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import skin.parse.Alignment;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import tagset.TagSet;
import ui.seat.SeatView;

/**
 * A player's seat: plate images, nickname, stack, icons, action messages
 * and the decision timer.
 */
public class TableSeatPanel extends SeatComponent implements DecisionTimerRegistrar {
	private SeatView layout;
	private ImagePanel activeOverlay;
	private ImagePanel idleOverlay;
	private ImagePanel graphicOverlay;
	private ImagePanel activeHighlight;
	private ImagePanel idleHighlight;
	private ImagePanel activeFrame;
	private ImagePanel idleFrame;
	private ImagePanel activeBadge;
	private ImagePanel idleBadge;
	/**
	 * Where the normalized children used to start, in layout coordinates: children whose top-left
	 * was (12, 30) move to (0, 0), so placing the seat at (100, 100) puts it at (112, 130).
	 */
	private Point offset;
	/**
	 * Kept in step with nameLabel by setNameText and compared with chat senders.
	 */
	private String nickname = "";
	JLabel nameLabel;
	private WrappingLabel amountLabel;
	private ImageIcon activeIcon;
	private JButton notesButton;
	private JLabel tagLabel;
	private ImageIcon highlightIcon;
	private StyledTextLabel statusLabel;
	private StyledTextLabel lowActionMessage;
	private StyledTextLabel betMessage;
	private StyledTextLabel handMessage;
	private StyledTextLabel actionMessage;
	private DecisionTimerView decisionTimer;
	private ScalableSeatPanel avatar;
	private SeatHostPanel actionInfo;
	/**
	 * The one message-area component currently shown, or null.
	 */
	private JComponent activeComponent;
	/**
	 * Fires after 3000 ms with this panel as listener; startMessage restarts it, while
	 * actionPerformed and showActiveComponent stop it.
	 */
	private Timer messageTimer;
	private boolean isAway;
	private boolean isSittingOut;
	private boolean hovered;
	private boolean turnActive;
	private ActionTextFormatter textFormatter;
	/**
	 * Maps each child to its location right after normalization; adjustAvatarOffset measures from
	 * here.
	 */
	private Map componentPositions;
	/**
	 * Integer index to tag Image, filled once in the constructor.
	 */
	private Map iconsByIndex;
	private ModifierRunner actionBus;
	private Preferences preferences;
	private JComponent cardComponent;
	/**
	 * Alpha of the AlphaComposite used in paint for the panel and all its children.
	 */
	protected float opacity = 1.0f;
	/**
	 * The last value given to setScale, applied again when the avatar image changes.
	 */
	private double scale = 1.0;

	public TableSeatPanel(SeatView layout, ImageSkin tagSprite, TagSet tagSet, ComponentFactory componentFactory, ModifierRunner actionBus, Preferences prefs, JComponent cardComponent) {
		preferences = prefs;
		this.cardComponent = cardComponent;
		// With no layout manager, every child keeps the explicit bounds taken from its skin.
		setLayout(null);
		setDoubleBuffered(true);
		this.actionBus = actionBus;
		// Must exist before buildGui, which reads the status label's initial text from it.
		textFormatter = new ActionTextFormatter(componentFactory.getContext());
		turnActive = false;
		hovered = false;
		// A Swing Timer repeats by default, but actionPerformed stops it on the first fire, so
		// each timed message lasts about 3 s.
		messageTimer = new Timer(3000, this);
		componentPositions = new HashMap();
		offset = new Point();
		iconsByIndex = buildIconMap(tagSet);
		buildGui(layout, tagSprite, componentFactory);
	}

	private void buildGui(SeatView layout, ImageSkin tagSprite, ComponentFactory componentFactory) {
		// Stored first because createPanels reads the images from this field, not from the
		// parameter.
		this.layout = layout;
		createPanels();
		avatar = new ScalableSeatPanel();
		avatar.onViewModeChanged(preferences.getViewMode());
		// The avatar follows view-mode changes from the preferences. refresh() removes this
		// listener again.
		preferences.addListener(avatar);
		avatar.setLocation(layout.avatar.position);
		// The card component gets its skin bounds before normalization, so it shifts together with
		// the other children.
		cardComponent.setBounds(ModelConverter.shapeToRectangle(layout.cardViewBounds));
		// Each child is moved to z-order 0 as it is added, so later children paint above earlier
		// ones. Badges paint over glows, glows over overlays, and overlays over the avatar and
		// frames. Labels, messages, the timer and the action info paint above all of them.
		addChildComponent(activeFrame);
		addChildComponent(idleFrame);
		addChildComponent(avatar);
		addChildComponent(cardComponent);
		addChildComponent(activeOverlay);
		addChildComponent(idleOverlay);
		addChildComponent(activeHighlight);
		addChildComponent(idleHighlight);
		addChildComponent(graphicOverlay);
		addChildComponent(activeBadge);
		addChildComponent(idleBadge);
		// createImagePanel leaves panels hidden, so the idle frame and overlay are made visible to
		// give the seat its idle look at start.
		idleFrame.setVisible(true);
		idleOverlay.setVisible(true);
		nameLabel = componentFactory.createLabel(layout.username);
		addChildComponent(this.nameLabel);
		amountLabel = componentFactory.createTextLabelComponent(layout.stacksize);
		addChildComponent(amountLabel);
		activeIcon = new ImageIcon(layout.playerIcon.image);
		notesButton = componentFactory.createPictureButton(layout.notesIcon);
		notesButton.setVisible(false);
		addChildComponent(notesButton);
		tagLabel = componentFactory.createPictureLabel(layout.tagIcon);
		tagLabel.setVisible(false);
		addChildComponent(tagLabel);
		highlightIcon = new ImageIcon(tagSprite.image);
		// Both rectangles use pre-normalization coordinates, which are consistent because all
		// children shift together. With an overlay at y 10 and the name label at y 40, the top box
		// is 30 high; the bottom box starts 3 px lower and is 27 high.
		Rectangle topRect = computeTopBounds(activeOverlay.getBounds(), nameLabel.getLocation());
		Rectangle bottomRect = computeBottomBounds(activeOverlay.getBounds(), nameLabel.getLocation());
		statusLabel = createTextPanel(layout.actiontextLow, Alignment.CENTER, componentFactory.getConverter());
		statusLabel.setBounds(topRect);
		statusLabel.setVisible(false);
		// Starts empty; updateStatusText fills it once the seat is away or sitting out.
		statusLabel.setText(textFormatter.getEmptyText());
		addChildComponent(statusLabel);
		lowActionMessage = createTextPanel(layout.actiontextLow, Alignment.CENTER, componentFactory.getConverter());
		lowActionMessage.setBounds(topRect);
		lowActionMessage.setVisible(false);
		addChildComponent(lowActionMessage);
		actionMessage = createTextPanel(layout.actiontext, Alignment.CENTER, componentFactory.getConverter());
		actionMessage.setBounds(topRect);
		actionMessage.setVisible(false);
		addChildComponent(actionMessage);
		betMessage = createTextPanel(layout.actiontextHigh, Alignment.CENTER, componentFactory.getConverter());
		betMessage.setBounds(topRect);
		betMessage.setVisible(false);
		addChildComponent(betMessage);
		handMessage = createTextPanel(layout.handeval, Alignment.CENTER, componentFactory.getConverter());
		handMessage.setBounds(bottomRect);
		handMessage.setVisible(false);
		addChildComponent(handMessage);
		SystemClock clock = new SystemClock();
		decisionTimer = new DecisionTimerView(componentFactory, actionBus, layout, clock);
		decisionTimer.setVisible(false);
		// propertyChange receives this property and clears the slot when the timer stops running.
		decisionTimer.addPropertyChangeListener("DECISION_TIMER_RUNNING_PROPERTY", this);
		addChildComponent(decisionTimer);
		actionInfo = createActionInfo(layout, componentFactory);
		addChildComponent(actionInfo);
		addSeatMouseListener(new SeatHoverListener(this));
		// This must run after every child is added. The returned shift is added back in
		// setLocation, and the snapshot taken next records the normalized positions that
		// adjustAvatarOffset starts from.
		offset = normalizeChildPositions();
		setBounds(app.view.ImagePanel.boundsFromOrigin((Container) this));
		onResize(getSize());
		snapshotChildLocations();
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Plate bounds in createGUI:" + getBounds());
		}
	}

	private void createPanels() {
		// Frames, overlays and glows start hidden; updateVisibility decides which are shown.
		activeFrame = createImagePanel(layout.plateImageShadow);
		idleFrame = createImagePanel(layout.plateImageSmallShadow);
		activeOverlay = createImagePanel(layout.plateImage);
		idleOverlay = createImagePanel(layout.plateImageSmall);
		activeHighlight = createImagePanel(layout.plateOverGlow);
		idleHighlight = createImagePanel(layout.plateSmallOverGlow);
		graphicOverlay = createImagePanel(layout.plateActGlow);
		// Badges are visible but start at alpha 0, so they appear only once setBadgeOpacity raises
		// it.
		activeBadge = createFadedImagePanel(layout.plateFlash);
		idleBadge = createFadedImagePanel(layout.plateFlashSmall);
	}

	@Override
	public void addListener(DecisionTimerObserver listener) {
		this.decisionTimer.addListener(listener);
	}

	/**
	 * Spans the overlay's width from its top edge down to the top of the name label.
	 */
	private Rectangle computeTopBounds(Rectangle overlay, Point nameLocation) {
		return new Rectangle(overlay.x, overlay.y, overlay.width, nameLocation.y - overlay.y);
	}

	private Rectangle computeBottomBounds(Rectangle overlay, Point nameLocation) {
		return new Rectangle(overlay.x, overlay.y + 3, overlay.width, nameLocation.y - (overlay.y + 3));
	}

	/**
	 * Only this overload adds the offset; setLocation(int, int) and setBounds pass through
	 * unchanged. The copy leaves the caller's Point untouched.
	 */
	@Override
	public void setLocation(Point p) {
		Point copy = new Point(p);
		copy.translate(offset.x, offset.y);
		super.setLocation(copy);
	}

	/**
	 * Public, so components added later also land above all existing children.
	 */
	public void addChildComponent(JComponent component) {
		add(component);
		setComponentZOrder(component, 0);
	}

	// Shifts all children so the top-left one sits at the origin; returns the shift.
	private Point normalizeChildPositions() {
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		for (Component component : getComponents()) {
			minX = Math.min(minX, component.getX());
			minY = Math.min(minY, component.getY());
		}
		for (Component component : getComponents()) {
			Point location = component.getLocation();
			location.translate(-minX, -minY);
			component.setLocation(location);
		}
		return new Point(minX, minY);
	}

	/**
	 * getLocation returns a new Point, so later moves of a child leave the stored value unchanged.
	 */
	private void snapshotChildLocations() {
		for (Component component : getComponents()) {
			componentPositions.put(component, component.getLocation());
		}
	}

	/**
	 * The skin is copied so that setting the alignment does not alter the shared layout. The label
	 * starts with empty text, and buildGui replaces these bounds right after.
	 */
	private StyledTextLabel createTextPanel(TextSkin skin, Alignment alignment, ModelConverter converter) {
		TextSkin safeCopy = ComponentCopier.copyOf(skin);
		safeCopy.alignment = alignment;
		Rectangle bounds = ModelConverter.textBoxToRectangle(safeCopy);
		StyledText styles = converter.buildText(safeCopy, "");
		StyledTextLabel gcText = new StyledTextLabel(styles);
		gcText.setBounds(bounds);
		return gcText;
	}

	public void onResize(Dimension newSize) {
	}

	/**
	 * Only updates which panels are visible; SeatHoverListener repaints afterwards.
	 */
	public void setHovered(boolean flag) {
		this.hovered = flag;
		updateVisibility();
	}

	@Override
	public void addActionListenerToButton(ActionListener listener) {
		notesButton.addActionListener(listener);
	}

	/**
	 * Hover is tracked only over the two overlays, one of which is visible at a time.
	 */
	@Override
	public void addSeatMouseListener(MouseListener listener) {
		if (activeOverlay != null) {
			activeOverlay.addMouseListener(listener);
		}
		if (idleOverlay != null) {
			idleOverlay.addMouseListener(listener);
		}
	}

	/**
	 * Fires only for messages started by startMessage, because showActiveComponent stops the
	 * timer, so persistent messages stay until replaced.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		messageTimer.stop();
		clearActiveComponent();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// A false value clears the slot only while the decision timer still holds it; if another
		// component replaced the timer, nothing changes.
		Boolean running = (Boolean) event.getNewValue();
		if (!running == true) {
			if (activeComponent == decisionTimer) {
				clearActiveComponent();
			}
		}
	}

	@Override
	public void setNameText(String name) {
		nameLabel.setText(name);
		this.nickname = name;
	}

	@Override
	public void setAmountText(String text) {
		amountLabel.setText(text);
	}

	/**
	 * This and setHighlightIconShown share the name label's icon: the last call wins, and hiding
	 * either one removes whatever icon is set.
	 */
	@Override
	public void setActiveIconShown(boolean isActive) {
		if (isActive) {
			nameLabel.setIcon(activeIcon);
		} else {
			nameLabel.setIcon(null);
		}
	}

	@Override
	public void setHighlightIconShown(boolean shown) {
		if (shown) {
			nameLabel.setIcon(highlightIcon);
		} else {
			nameLabel.setIcon(null);
		}
	}

	@Override
	public void setNotesButtonVisible(boolean visible) {
		notesButton.setVisible(visible);
	}

	private void setTagImage(Image image) {
		tagLabel.setIcon(new ImageIcon(image));
	}

	@Override
	public void setTagVisible(int index, boolean show) {
		// The icon changes only when showing. Hiding keeps the last icon. Valid indexes are the
		// keys 0 to 6 of iconsByIndex.
		if (show == true) {
			setTagImage((Image) iconsByIndex.get(index));
		}
		tagLabel.setVisible(show);
	}

	/**
	 * Away takes precedence over sitting out when choosing the status text.
	 */
	@Override
	public void setAway(boolean away) {
		this.isAway = away;
		refreshLayout();
	}

	@Override
	public void setSittingOut(boolean sittingOut) {
		this.isSittingOut = sittingOut;
		refreshLayout();
	}

	@Override
	public void showLowActionMessage(String message) {
		lowActionMessage.setText(message);
		startMessage(lowActionMessage);
	}

	/**
	 * betMessage also carries the all-in and percentage texts; only this call hides it again after
	 * the timer fires.
	 */
	@Override
	public void showBetMessage(String message) {
		betMessage.setText(message);
		startMessage(betMessage);
	}

	/**
	 * Unlike the timed messages, this stays until another component takes the slot or the slot is
	 * cleared.
	 */
	@Override
	public void showHandMessage(String message) {
		handMessage.setText(message);
		showActiveComponent(handMessage);
	}

	@Override
	public void showActionMessage(String message) {
		actionMessage.setText(message);
		startMessage(actionMessage);
	}

	@Override
	public void showAllInMessage(String message) {
		betMessage.setText(message);
		showActiveComponent(betMessage);
	}

	@Override
	public void showPercentageMessage(String message) {
		betMessage.setText(message);
		showActiveComponent(betMessage);
	}

	/**
	 * A total time of zero or less does nothing and leaves the current component in place.
	 */
	@Override
	public void showTimer(ActivityDecisionTime decisionTime, boolean showSecondHand) {
		if (decisionTime.getTotalTime() > 0) {
			decisionTimer.setVisible(true);
			decisionTimer.show(decisionTime, showSecondHand);
			showActiveComponent(decisionTimer);
		}
	}

	@Override
	public void hideTimer() {
		// Clears the slot even when another component has taken it from the timer.
		if (decisionTimer.isVisible()) {
			decisionTimer.setVisible(false);
			clearActiveComponent();
		}
	}

	/**
	 * Showing the component that is already active returns early, after the caller has already
	 * updated its text. Otherwise the timer is stopped so that a pending timed message cannot
	 * clear the new component.
	 */
	private void showActiveComponent(final JComponent component) {
		if (component == activeComponent) {
			return;
		}
		clearActiveComponent();
		messageTimer.stop();
		activeComponent = component;
		activeComponent.setVisible(true);
		refreshLayout();
	}

	// Shows a message that the timer hides again after a few seconds.
	private void startMessage(final JComponent component) {
		clearActiveComponent();
		activeComponent = component;
		activeComponent.setVisible(true);
		messageTimer.restart();
		refreshLayout();
	}

	@Override
	public void clearActiveComponent() {
		if (activeComponent != null) {
			activeComponent.setVisible(false);
		}
		activeComponent = null;
		refreshLayout();
	}

	/**
	 * The status text is updated first because updateVisibility reads the status label's
	 * visibility.
	 */
	private void refreshLayout() {
		updateStatusText();
		updateVisibility();
		repaint();
	}

	@Override
	public void beginTurn() {
		turnActive = true;
		refreshLayout();
	}

	@Override
	public void endTurn() {
		turnActive = false;
		refreshLayout();
	}

	/**
	 * Each active/idle pair is shown exclusively. Example: hovered, with no message and no turn,
	 * shows the idle frame, overlay, highlight and badge.
	 */
	private void updateVisibility() {
		boolean areaHasMessage = (turnActive || statusLabel.isVisible() || activeComponent != null);
		activeFrame.setVisible(areaHasMessage);
		idleFrame.setVisible(!areaHasMessage);
		activeOverlay.setVisible(areaHasMessage);
		idleOverlay.setVisible(!areaHasMessage);
		activeHighlight.setVisible(areaHasMessage && hovered);
		idleHighlight.setVisible(!areaHasMessage && hovered);
		graphicOverlay.setVisible(turnActive);
		activeBadge.setVisible(areaHasMessage);
		idleBadge.setVisible(!areaHasMessage);
	}

	/**
	 * Status is shown only with an empty slot and the seat away or sitting out. When neither
	 * applies the label is only hidden and keeps its last text.
	 */
	private void updateStatusText() {
		final boolean newStatusVisible = activeComponent == null && (isAway || isSittingOut);
		if (isAway) {
			statusLabel.setText(textFormatter.getAwayLabel());
		} else if (isSittingOut) {
			statusLabel.setText(textFormatter.getSittingOutLabel());
		}
		statusLabel.setVisible(newStatusVisible);
	}

	/**
	 * Sets the same turnActive flag as beginTurn, so the two pairs are interchangeable and the
	 * later call wins.
	 */
	@Override
	public void beginAction() {
		this.turnActive = true;
		refreshLayout();
	}

	@Override
	public void endAction() {
		this.turnActive = false;
		refreshLayout();
	}

	/**
	 * Badges and avatar keep their own alpha; setBadgeOpacity and setAvatarOpacity set those.
	 */
	@Override
	public void setChildOpacity(float pct) {
		activeOverlay.setAlpha(pct);
		idleOverlay.setAlpha(pct);
		activeFrame.setAlpha(pct);
		idleFrame.setAlpha(pct);
		idleHighlight.setAlpha(pct);
		activeHighlight.setAlpha(pct);
		graphicOverlay.setAlpha(pct);
	}

	@Override
	public void paint(Graphics g) {
		// The composite is set on a copy before super.paint, so children are drawn at this opacity
		// too.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
		super.paint(g2d);
		g2d.dispose();
	}

	/**
	 * Stores the fade level used when painting and passes it on to the child components.
	 */
	@Override
	public void setFadeLevel(float percent) {
		// One value drives the panel opacity, the child alphas, the stack font size, the text
		// alpha and the avatar scale.
		opacity = percent;
		setChildOpacity(percent);
		amountLabel.setFontSize(percent);
		statusLabel.applyScale(percent);
		actionMessage.applyScale(percent);
		lowActionMessage.applyScale(percent);
		betMessage.applyScale(percent);
		handMessage.applyScale(percent);
		avatar.setScale(percent);
		repaint();
	}

	/**
	 * Changes only the plate child alphas; the panel opacity and text stay as they are.
	 */
	@Override
	public void dimToHalf() {
		setChildOpacity(0.5f);
	}

	@Override
	public void setScale(double scaleMedium) {
		// Stored so that setAvatarImage can apply it again to a new image.
		this.scale = scaleMedium;
		adjustAvatarOffset(scaleMedium);
		applyScaleToAvatar(scaleMedium);
		repaint();
	}

	private void applyScaleToAvatar(double scaleMedium) {
		avatar.setScale(scaleMedium);
	}

	private void adjustAvatarOffset(double scale) {
		// This starts from the snapshot position, so repeated calls do not accumulate. The avatar
		// moves down by the height it loses: with a height of 80 and a scale of 0.75 it moves 20
		// px, which keeps the bottom edge in place.
		Point location = new Point((Point) componentPositions.get(avatar));
		Image avatarImage = avatar.getImage();
		// Without an image the avatar stays where it is, since the shift depends on the image
		// height.
		if (avatarImage == null) {
			return;
		}
		location.translate(0, (int) ((1.0 - scale) * avatarImage.getHeight(null)));
		avatar.setLocation(location);
	}

	/**
	 * A raw map; values are read back with an Image cast in setTagVisible.
	 */
	private Map buildIconMap(TagSet tagSet) {
		final Map iconMap = new HashMap();
		// The Integer keys 0 to 5 (the tags) and 6 (a note without a tag) match the int lookup in
		// setTagVisible.
		iconMap.put(0, tagSet.tag0Sprite.image);
		iconMap.put(1, tagSet.tag1Sprite.image);
		iconMap.put(2, tagSet.tag2Sprite.image);
		iconMap.put(3, tagSet.tag3Sprite.image);
		iconMap.put(4, tagSet.tag4Sprite.image);
		iconMap.put(5, tagSet.tag5Sprite.image);
		iconMap.put(6, tagSet.tagSprite.image);
		return iconMap;
	}

	/**
	 * Placed at the chat base skin's position and size.
	 */
	private SeatHostPanel createActionInfo(SeatView layout, ComponentFactory componentFactory) {
		PanelSkin chatMessageBase = layout.chatMessageBase;
		TextSkin chatMessageText = layout.chatMessageText;
		final SeatHostPanel actionInfo = new SeatHostPanel(chatMessageBase, chatMessageText, componentFactory);
		actionInfo.setBounds(chatMessageBase.getX(), chatMessageBase.getY(), chatMessageBase.size.width, chatMessageBase.size.height);
		return actionInfo;
	}

	@Override
	public void showChatMessage(String sender, String message) {
		// The nickname is the last name given to setNameText. Messages for any other name are ignored.
		if (nickname.equals(sender)) {
			actionInfo.showMessage(message);
		}
	}

	/**
	 * Ends with refreshLayout, so badge visibility is also recomputed.
	 */
	@Override
	public void setBadgeOpacity(float percent) {
		activeBadge.setAlpha(percent);
		idleBadge.setAlpha(percent);
		refreshLayout();
	}

	@Override
	public void setAvatarImage(Image avatarImage) {
		// Null is ignored. The avatar is sized to the new image, and the stored scale is applied
		// again because its vertical shift depends on the new height.
		if (avatarImage != null) {
			avatar.setImage(avatarImage);
			avatar.setBounds(avatar.getX(), avatar.getY(), avatarImage.getWidth(null), avatarImage.getHeight(null));
			setScale(scale);
		}
	}

	@Override
	public void setAvatarOpacity(float percent) {
		avatar.setAlpha(percent);
	}

	/**
	 * Bounds come from the skin position and the image's own size, and the panel starts hidden.
	 */
	ImagePanel createImagePanel(ImageSkin skin) {
		final ImagePanel panel = new ImagePanel(skin.image);
		panel.setImageLayout(ImageLayout.SCALE_HORIZONTALLY);
		panel.setBounds(skin.getX(), skin.getY(), skin.image.getWidth(null), skin.image.getHeight(null));
		panel.setVisible(false);
		return panel;
	}

	ImagePanel createFadedImagePanel(ImageSkin skin) {
		ImagePanel panel = createImagePanel(skin);
		panel.setAlpha(0.0f);
		panel.setVisible(true);
		return panel;
	}

	@Override
	public void refresh() {
		// This detaches the avatar from preference updates.
		preferences.removeListener(avatar);
	}

}
