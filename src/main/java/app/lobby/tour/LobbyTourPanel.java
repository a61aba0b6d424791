/*
 * Swing panel for a single tour in the lobby, laid out by absolute positions. initialize reads the
 * running tour layout from the avatar source, sizes itself to the background image, and adds
 * labels, text areas and three sub-panels made by the ComponentFactory. The view methods write
 * text or visibility into these components, so initialize must run before any of them.
 * showRunningDetails and showWaitingDetails switch between the player block and the prize pool
 * caption with the status label. The grow and shrink methods move two labels between the layout
 * font size and one point less.
 */
package app.lobby.tour;

import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import app.tour.layout.TourLayout;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.swing.ImagePanel;
import app.swing.ProgressCirclePanel;
import app.tour.blindspanel.BlindsPanel;
import app.tour.playerrow.PlayerRowPanel;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;

public class LobbyTourPanel extends ImagePanel implements LobbyTourView, TourPanel {

	private JLabel headerLabel;

	private JLabel subtitleLabel;
	private JLabel lateRegTickerLabel;
	/**
	 * Holds the level header label of the center panel; setRegisterText writes to it.
	 */
	private JLabel registerLabel;
	/**
	 * Built from the blinds text spec in the center panel; its font moves between fontSize and one
	 * point less.
	 */
	private JLabel levelLabel;
	/**
	 * Built from the ante spec of the center panel; setNextLevelText writes to it.
	 */
	private JLabel nextLevelLabel;
	/**
	 * First offset text of the blind panel, written by setUnregisterText.
	 */
	private JLabel unregisterLabel;
	/**
	 * Second offset text of the blind panel; its font moves like the level label's.
	 */
	private JLabel blindsLabel;
	/**
	 * Third offset text of the blind panel, written by setTimeText.
	 */
	private JLabel timeLabel;
	private JLabel bonusLabel;
	private JLabel gameInfoLabel;
	/**
	 * Placed inside the center panel; the progress methods set its value and visibility.
	 */
	private ProgressCirclePanel progressBar;
	private JLabel infoPanelLabel;
	private JLabel messageLabel;
	private JPanel playerPanel;
	/**
	 * Chip value label of the player block.
	 */
	private JLabel blindSmallLabel;
	/**
	 * Position value label of the player block.
	 */
	private JLabel blindBigLabel;
	/**
	 * Chips header label of the player block.
	 */
	private JLabel blindLevelLabel;
	/**
	 * Position header label of the player block; only its visibility changes here.
	 */
	private JLabel blindAnteLabel;
	/**
	 * Nickname label with the player icon; setBlindAnteText writes its text.
	 */
	private JLabel levelTextLabel;
	/**
	 * Visible only while the waiting details are shown, the opposite of the player block.
	 */
	private JLabel prizePoolCaptionLabel;
	private JLabel statusLabel;
	private JTextArea infoTextArea;
	private JTextArea infoExtraTextArea;
	/**
	 * Font size of the blinds text from the layout, set in buildCenterPanel; the grow and shrink
	 * methods treat it as the normal size.
	 */
	private float fontSize = -1;
	private MessageFormatter textResources;

	public LobbyTourPanel(MessageFormatter textResources) {
		this.textResources = textResources;
		// With no layout manager, every child is placed by setBounds or setLocation from the
		// layout spec.
		setLayout(null);
		setOpaque(false);
	}

	public void initialize(AvatarSource avatarSource, ComponentFactory factory) {
		TourLayout tourSpec = avatarSource.screens.lobby.tournamentsPane.specificTour.running;
		Image image = tourSpec.background.image;
		setImage(image);
		// The panel sits at the layout position and takes its width and height from the background
		// image.
		setBounds(new Rectangle(tourSpec.getX(), tourSpec.getY(), 
				image.getWidth(null), image.getHeight(null)));
		headerLabel = factory.createTextLabelComponent(tourSpec.headerText);
		add(headerLabel);
		subtitleLabel = factory.createTextLabelComponent(tourSpec.subtitleText);
		add(subtitleLabel);
		infoPanelLabel = factory.createTextLabelComponent(tourSpec.infoPanelText);
		add(infoPanelLabel);
		messageLabel = factory.createTextLabelComponent(tourSpec.messageText);
		add(messageLabel);
		// The timer and progress labels are only added; no field keeps them, so no setter here
		// reaches them.
		JLabel timerLabel = factory.createTextLabelComponent(tourSpec.timerText);
		add(timerLabel);
		bonusLabel = factory.createTextLabelComponent(tourSpec.bonusText);
		add(bonusLabel);
		JLabel progressLabel = factory.createTextLabelComponent(tourSpec.progressText);
		add(progressLabel);
		gameInfoLabel = factory.createTextLabelComponent(tourSpec.gameInfoText);
		add(gameInfoLabel);
		infoTextArea = factory.createCaretTextArea(tourSpec.infoText);
		// Both text areas get twice their spec height; for example, a 20 pixel spec becomes 40.
		infoTextArea.setSize(infoTextArea.getWidth(), infoTextArea.getHeight() *2);
		add(infoTextArea);
		infoExtraTextArea = factory.createCaretTextArea(tourSpec.extraInfoText);
		infoExtraTextArea.setSize(infoExtraTextArea.getWidth(), infoExtraTextArea.getHeight() * 2);
		add(infoExtraTextArea);
		playerPanel = buildPlayerPanel(tourSpec.playerRow, factory);
		playerPanel.setVisible(true);
		add(playerPanel);
		JPanel centerPanel = buildCenterPanel(tourSpec, factory);
		add(centerPanel);
		JPanel blindPanel = buildBlindPanel(tourSpec, factory);
		add(blindPanel);
		prizePoolCaptionLabel = factory.createTextLabelComponent(
				avatarSource.screens.lobby.tournamentsPane.specificTour.tourHeader.prizePoolCaption);
		// The prize pool caption is filled once here from the formatter, not by a setter.
		prizePoolCaptionLabel.setText(textResources.format(LocalizationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION));
		add(prizePoolCaptionLabel);
		statusLabel = factory.createTextLabelComponent(
				avatarSource.screens.lobby.tournamentsPane.specificTour.tourHeader.status);
		add(statusLabel);
	}

	/**
	 * Builds the panel with the unregister, blinds and time labels, the hint and the icon.
	 * Children are positioned relative to the panel's origin.
	 */
	private JPanel buildBlindPanel(TourLayout tourSpec,
			ComponentFactory factory) {
		// The height of 100 is fixed; only the position and width come from the blind spec.
		JPanel blindsPanel = factory.createThreePartPanel(
				tourSpec.blindSpec.topImage, tourSpec.blindSpec.middleImage,
				tourSpec.blindSpec.bottomImage,
				new Rectangle(
						tourSpec.blindSpec.position.x,
						tourSpec.blindSpec.position.y,
						tourSpec.blindSpec.width,
						100
				),
				tourSpec.blindSpec
		);
		blindsPanel.setLayout(null);
		blindsPanel.setOpaque(false);
		
		unregisterLabel = factory.createTextLabelComponent(
				tourSpec.offsets.firstText
		);
		// The three texts are shifted right by the layout offset and keep their own y.
		unregisterLabel.setLocation(unregisterLabel.getX() + tourSpec.offsets.getOffset(), unregisterLabel.getY());
		blindsPanel.add(unregisterLabel);
		blindsLabel = factory.createTextLabelComponent(
				tourSpec.offsets.secondText
		);
		blindsLabel.setLocation(blindsLabel.getX() + tourSpec.offsets.getOffset(), blindsLabel.getY());
		blindsPanel.add(blindsLabel);
		timeLabel = factory.createTextLabelComponent(
				tourSpec.offsets.thirdText
		);
		timeLabel.setLocation(timeLabel.getX() + tourSpec.offsets.getOffset(), timeLabel.getY());
		blindsPanel.add(timeLabel);
		
		JLabel hintLabel = factory.createTextLabelComponent(tourSpec.hintText);
		// The hint and the icon use panel-wide coordinates, so the blind panel's position is
		// subtracted to place them inside it; for example, a hint at x 300 in a panel at x 250
		// lands at 50.
		hintLabel.setLocation(
				hintLabel.getX() - tourSpec.blindSpec.position.x,
				hintLabel.getY() - tourSpec.blindSpec.position.y
		);
		blindsPanel.add(hintLabel);
		
		Image icon = tourSpec.iconSpec.image;
		
		ImagePanel iconPanel = new ImagePanel(icon);
		iconPanel.setBounds(
				tourSpec.iconSpec.getX() - tourSpec.blindSpec.position.x, 
				tourSpec.iconSpec.getY() - tourSpec.blindSpec.position.y,
				icon.getWidth(this), icon.getHeight(this)
		);
		blindsPanel.add(iconPanel);
		
		return blindsPanel;
	}
	
	private JPanel buildPlayerPanel(PlayerRowPanel tourSpec, ComponentFactory factory) {
		// A fixed 260 by 100 box at the player row position.
		JPanel panel = factory.createPanel(
				new Rectangle(tourSpec.position.x, 
						tourSpec.position.y, 
						260, 
						100)
		);
		panel.setLayout(null);
		panel.setOpaque(false);
		
		levelTextLabel = factory.createImageLabel(tourSpec.nickName, tourSpec.playerIcon);
		// The nickname label is placed at the player icon's position.
		levelTextLabel.setLocation(tourSpec.playerIcon.position);
		panel.add(levelTextLabel);
		
		blindLevelLabel = factory.createTextLabelComponent(tourSpec.chipsHeader);
		panel.add(blindLevelLabel);
		blindSmallLabel = factory.createTextLabelComponent(tourSpec.chipValue);
		panel.add(blindSmallLabel);
		
		blindAnteLabel = factory.createTextLabelComponent(tourSpec.positionHeader);
		panel.add(blindAnteLabel);
		blindBigLabel = factory.createTextLabelComponent(tourSpec.positionValue);
		panel.add(blindBigLabel);
		return panel;
	}

	/**
	 * Builds the panel with the late registration ticker, the level labels, the emblem and the progress indicator.
	 * Children are positioned relative to the panel's origin.
	 */
	private JPanel buildCenterPanel(TourLayout tourSpec, ComponentFactory factory) {
		JPanel centerPanel = factory.createThreePartPanel(
				tourSpec.centerSpec.topImage, tourSpec.centerSpec.middleImage,
				tourSpec.centerSpec.bottomImage,
				new Rectangle(
						tourSpec.centerSpec.position.x,
						tourSpec.centerSpec.position.y,
						tourSpec.centerSpec.width,
						100
				),
				tourSpec.centerSpec
		);
		centerPanel.setLayout(null);
		centerPanel.setOpaque(false);
		BlindsPanel blindsParams = tourSpec.blinds;
		lateRegTickerLabel = factory.createTextLabelComponent(
				tourSpec.tickerText
		);
		// The ticker, the emblem and the progress box use panel-wide coordinates and are shifted
		// by the center panel's position.
		lateRegTickerLabel.setLocation(
				lateRegTickerLabel.getX() - tourSpec.centerSpec.position.x,
				lateRegTickerLabel.getY() - tourSpec.centerSpec.position.y
		);
		centerPanel.add(lateRegTickerLabel);
		registerLabel = factory.createTextLabelComponent(blindsParams.levelHeader);
		// The three level labels are instead shifted right by the blinds offset.
		registerLabel.setLocation(registerLabel.getX() + blindsParams.getOffset(), registerLabel.getY());
		centerPanel.add(registerLabel);
		levelLabel = factory.createTextLabelComponent(blindsParams.blindsText);
		levelLabel.setLocation(levelLabel.getX() + blindsParams.getOffset(), levelLabel.getY());
		centerPanel.add(levelLabel);
		// Read before any shrink, so it is the size the grow methods restore.
		fontSize = blindsParams.blindsText.fontInfo.font.getSize();
		
		nextLevelLabel = factory.createTextLabelComponent(blindsParams.ante);
		nextLevelLabel.setLocation(nextLevelLabel.getX() + blindsParams.getOffset(), nextLevelLabel.getY());
		centerPanel.add(nextLevelLabel);
		
		Image image = tourSpec.emblem.image;
		
		ImagePanel emblemPanel = new ImagePanel(image);
		emblemPanel.setBounds(
				tourSpec.emblem.getX() - tourSpec.centerSpec.position.x, 
				tourSpec.emblem.getY() - tourSpec.centerSpec.position.y,
				image.getWidth(this), image.getHeight(this)
		);
		centerPanel.add(emblemPanel);
		

		// The progress box is created at its panel-wide rectangle and then moved into center panel
		// coordinates.
		progressBar = factory.createColorBox(
				new Rectangle(
						tourSpec.progressSpec.position.x, 
						tourSpec.progressSpec.position.y, 
						tourSpec.progressSpec.size.width,
						tourSpec.progressSpec.size.height
				),
				tourSpec.progressSpec.lineColor,
				tourSpec.progressSpec.fillColor
		);
		progressBar.setLocation(
				progressBar.getX() - tourSpec.centerSpec.position.x, 
				progressBar.getY() - tourSpec.centerSpec.position.y
		);
		centerPanel.add(progressBar);
		
		return centerPanel;
	}
	
	@Override
	public void setMessage(String text) {
		messageLabel.setText(text);
	}

	@Override
	public void hideInfoPanel() {
		infoPanelLabel.setVisible(false);
		messageLabel.setVisible(false);
	}

	@Override
	public void showInfoPanel() {
		infoPanelLabel.setVisible(true);
		messageLabel.setVisible(true);
	}	
	
	@Override
	public void setLateRegTicker(String text) {
		lateRegTickerLabel.setText(text);
		lateRegTickerLabel.setVisible(true);
	}

	@Override
	public void hideLateRegTicker() {
		lateRegTickerLabel.setVisible(false);
	}

	@Override
	public void setProgress(double progress) {
		progressBar.setProgress(progress);
	}

	@Override
	public void hideProgress() {
		progressBar.setVisible(false);
	}

	@Override
	public void showProgress() {
		progressBar.setVisible(true);
	}

	@Override
	public void setRegisterText(String caption) {
		registerLabel.setText(caption);
	}
	@Override
	public void setUnregisterText(String caption) {
		unregisterLabel.setText(caption);
	}

	@Override
	public void setBonusCaption(String caption) {
		bonusLabel.setText(caption);
	}

	@Override
	public void setLevelText(String number) {
		levelLabel.setText(number);
	}

	@Override
	public void setBlindsText(String blinds) {
		blindsLabel.setText(blinds);
	}

	@Override
	public void setNextLevelText(String ante) {
		nextLevelLabel.setText(ante);
	}

	@Override
	public void setTimeText(String time) {
		timeLabel.setText(time);
	}

	@Override
	public void setGameInfoText(String gameInfo) {
		gameInfoLabel.setText(gameInfo);
	}

	@Override
	public void setBlindLevelText(String tableStruckture) {
		blindLevelLabel.setText(tableStruckture);
	}

	@Override
	public void setBlindSmallText(String prize) {
		blindSmallLabel.setText(prize);
	}

	@Override
	public void setBlindBigText(String payment) {
		blindBigLabel.setText(payment);
	}
	
	@Override
	public void showRunningDetails() {
		// Running details show the five player labels and hide the prize pool caption and the
		// status; showWaitingDetails does the reverse.
		blindLevelLabel.setVisible(true);
		blindSmallLabel.setVisible(true);
		blindAnteLabel.setVisible(true);
		blindBigLabel.setVisible(true);
		levelTextLabel.setVisible(true);
		prizePoolCaptionLabel.setVisible(false);
		statusLabel.setVisible(false);
	}
	
	@Override
	public void setStatusText(String status) {
		statusLabel.setText(status);
	}
	
	@Override
	public void showWaitingDetails() {
		blindLevelLabel.setVisible(false);
		blindSmallLabel.setVisible(false);
		blindAnteLabel.setVisible(false);
		blindBigLabel.setVisible(false);
		levelTextLabel.setVisible(false);
		prizePoolCaptionLabel.setVisible(true);
		statusLabel.setVisible(true);
	}
	
	@Override
	public void setInfoText(String info) {
		infoTextArea.setText(info);
	}
	
	@Override
	public void setInfoExtraText(String info) {
		infoExtraTextArea.setText(info);
	}
	
	@Override
	public void setSubtitle(String caption) {
		subtitleLabel.setText(caption);
	}
	
	@Override
	public void setBlindAnteText(String captionText) {
		// Writes the nickname label built from the player row spec.
		levelTextLabel.setText(captionText);
	}
	
	@Override
	public void growLevelFont() {
		// Restores the layout size only when the label's size differs from it; deriveFont with a
		// float changes only the size.
		if (levelLabel.getFont().getSize() != fontSize) {
			Font newFont = levelLabel.getFont().deriveFont(fontSize);
			levelLabel.setFont(newFont);
		}
	}
	
	@Override
	public void growBlindsFont() {
		if (blindsLabel.getFont().getSize() != fontSize) {
			Font newFont = blindsLabel.getFont().deriveFont(fontSize);
			blindsLabel.setFont(newFont);
		}
	}

	@Override
	public void shrinkLevelFont() {
		// Shrinks by one point only from the layout size, so repeated calls stay at fontSize minus
		// one; for example, 14 becomes 13 once.
		if (levelLabel.getFont().getSize() == fontSize) {
			Font newFont = levelLabel.getFont().deriveFont(fontSize - 1);
			levelLabel.setFont(newFont);
		}
	}

	@Override
	public void shrinkBlindsFont() {
		// The blinds label follows the same one-step rule.
		if (blindsLabel.getFont().getSize() == fontSize) {
			Font newFont = blindsLabel.getFont().deriveFont(fontSize - 1);
			blindsLabel.setFont(newFont);
		}
	}

}
