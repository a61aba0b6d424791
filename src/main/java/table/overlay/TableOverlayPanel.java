/*
 * Overlay layer holding the rake, your-bet, total-pot caption and amount labels, a SeatInfoPane
 * for hand rankings, and the tile and similar-game buttons. bindSeat builds every child from a
 * TableTemplate and must run before any setter, click or onFractionChanged. Hand-ranking setters
 * wrap a Set*Task in a RunOnceTask and queue it on the ModifierRunner under QueueKey.DEFAULT,
 * while clearTop and clearBottom act on the pane at once. onFractionChanged resizes the panel and
 * places each child by interpolating between the small-table and large-table layouts. Button
 * clicks reach the button listener as string commands.
 */
package table.overlay;

import animation.Modifier;
import animation.ModifierRunner;
import animation.QueueKey;
import app.layout2.InterpolationUtil;
import app.messages.LocalizationKey;
import app.model.convert.LayoutConstants;
import app.model.convert.OffsetUtils;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import credits.Credits;
import credits.CreditsFormatter;
import ui.potdisplay.PotDisplayPanel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * TableOverlayPanel is a layer of a table window. It displays the rake, the
 * pot texts, the hand rankings, the tile button and the "Open Similar Game"
 * button.
 * 
 * @see TableOverlayPresenter
 * @see SeatInfoPane
 */
public class TableOverlayPanel extends ImagePanel implements ActionListener
{
	// Handlers
	private StringListener buttonListener;

	// State
	private JLabel rakeLabel;
	/**
	 * Built from the yourBet template; setPotAmount fills it with the formatted call amount.
	 */
	private JLabel potLabel;
	private JLabel potNameLabel;
	/**
	 * Built from the totalPotAmount template; it receives the pot text through setLowHandText.
	 */
	private JLabel lowHandLabel;
	/**
	 * Package-private so the Set*Task runnables can reach it from their run methods.
	 */
	SeatInfoPane handInfoPanel;
	private TableTemplate seat;
	private JButton tileButton;
	private JButton similarGamesButton;
	/**
	 * Queue that runs the hand-ranking tasks.
	 */
	private ModifierRunner overlayManager;


	public TableOverlayPanel(ComponentFactory components, ModifierRunner overlayManager)
	{
		super(false, components, new DefaultButtonFactory());
		this.overlayManager = overlayManager;
	}


	public void setButtonListener(StringListener listener)
	{
		this.buttonListener = listener;
	}


	public void bindSeat(TableTemplate seat)
	{
		// Set bounds.
		setBounds(LayoutConstants.CONTENT_BOUNDS);

		// Set references.
		this.seat = seat;

		// Rake label.
		rakeLabel = getComponentFactory().createLabel(seat.rake);
		rakeLabel.setVisible(false);
		add(rakeLabel);

		// Your bet label.
		potLabel = getComponentFactory().createLabel(seat.yourBet);
		potLabel.setVisible(false);
		add(potLabel);

		potNameLabel = getComponentFactory().createLabel(seat.totalPot);
		potNameLabel.setVisible(false);
		// The caption text is set once here from localization; later updates only toggle its
		// visibility.
		potNameLabel.setText(getMessages().format(LocalizationKey.POTNAME_TOTALPOT));
		add(potNameLabel);

		// Total pot amount label.
		lowHandLabel = getComponentFactory().createLabel(seat.totalPotAmount);
		lowHandLabel.setVisible(false);
		add(lowHandLabel);

		// Create info text component.
		PotDisplayPanel ui = seat.ui.handEvaluationPanel;
		handInfoPanel = new SeatInfoPane(seat, getComponentFactory());

		// This starting location is replaced as soon as SeatInfoPane repositions itself on a text
		// or scale change.
		handInfoPanel.setLocation(OffsetUtils.translatePoint(LayoutConstants.DIALOG_ORIGIN_A, ui.highLabel));
		// Stays hidden until SeatInfoPane.updateVisibility finds an active, visible label.
		handInfoPanel.setVisible(false);
		add(handInfoPanel);

		// Tiling button
		tileButton = getComponentFactory().createImageButton(seat.tile);
		// Both buttons share this panel as their listener, and actionPerformed tells them apart by
		// event source.
		tileButton.addActionListener(this);
		add(tileButton);
		
		// "Open Similar Game" button
		similarGamesButton = getComponentFactory().createImageButton(seat.openSimilarTable);
		similarGamesButton.addActionListener(this);
		add(similarGamesButton);
	}


	public void setRakeText(String text)
	{
		rakeLabel.setText(text);
	}


	public void setRakeVisible(boolean visible)
	{
		rakeLabel.setVisible(visible);
	}


	public void setPotAmount(Credits callAmount)
	{
		// The call amount is truncated by CreditsFormatter.TRUNCATED and inserted into the yourBet
		// key's pattern.
		String text = getMessages().formatPattern(seat.yourBet.key, CreditsFormatter.TRUNCATED.format(callAmount));
		potLabel.setText(text);
	}


	public void setPotVisible(boolean visible)
	{
		potLabel.setVisible(visible);
	}


	public void setLowHandText(String text)
	{
		lowHandLabel.setText(text);
	}


	public void setLowHandVisible(boolean visible)
	{
		// Caption and amount show and hide together.
		lowHandLabel.setVisible(visible);
		potNameLabel.setVisible(visible);
	}


	private void addOverlay(Modifier modifier)
	{
		overlayManager.addToQueue(QueueKey.DEFAULT, modifier);
	}


	public void clearTop()
	{
		// Applied at once rather than queued, so it can take effect before set tasks still waiting
		// in the queue run.
		handInfoPanel.setTopTexts("", "");
		handInfoPanel.setTopVisible(false);
	}


	public void setTopTexts(String t1, String t2)
	{
		// Queued, so the texts change only when the ModifierRunner reaches this task.
		addOverlay(new RunOnceTask(new SetTopTextsTask(this, t1, t2)));
	}


	public void setTopVisible(boolean visible)
	{
		addOverlay(new RunOnceTask(new SetTopVisibleTask(this, visible)));
	}


	public void setBottomTexts(String t1, String t2)
	{
		addOverlay(new RunOnceTask(new SetBottomTextsTask(this, t1, t2)));
	}


	public void clearBottom()
	{
		handInfoPanel.setBottomTexts("", "");
		handInfoPanel.setBottomVisible(false);
	}


	public void setBottomVisible(boolean visible)
	{
		addOverlay(new RunOnceTask(new SetBottomVisibleTask(this, visible)));
	}


	public void setTileButtonVisible(boolean visible)
	{
		tileButton.setVisible(visible);
	}


	public void actionPerformed(ActionEvent e)
	{
		// Determines which button has been clicked.
		Object start = e.getSource();

		// Triggers TILE action.
		if (start.equals(tileButton))
		{
			// buttonListener must be set through setButtonListener before any click; the command
			// strings are matched in TableOverlayPresenter.accept.
			buttonListener.accept("TILE_BUTTON");
		}
		else if (start.equals(similarGamesButton))
		{
			buttonListener.accept("OPEN_SIMILAR_GAME_BUTTON");
		}
	}


	public void onFractionChanged(double fraction)
	{
		// The superclass handles the fraction first, then each child is placed for the same
		// fraction.
		super.onFractionChanged(fraction);

		rescaleSelf(fraction);
		rescaleRakeLabel(fraction);
		rescalePotLabel(fraction);
		rescaleTileButton(fraction);
		rescaleSimilarButton(fraction);
		rescalePotNameLabel(fraction);
		rescaleLowHandLabel(fraction);
		// The info pane computes its own position from the fraction in SeatInfoPane.reposition.
		rescaleInfoPanel(fraction);
	}


	private void rescaleInfoPanel(double fraction)
	{
		handInfoPanel.setScale(fraction);
	}


	public void setInfoActive(boolean active)
	{
		// Inactive hides the pane whatever its labels show; active restores it if any label is
		// visible.
		handInfoPanel.setActive(active);
	}


	private void rescaleLowHandLabel(double fraction)
	{
		Point posSmall = seat.totalPotAmount.position;
		Point posInter = seat.smallTable.totalPotAmount.position;
		Point posLarge = seat.largeTable.totalPotAmount.position;

		// As in the other label rescalers, the seat's own position is the middle argument, between
		// the smallTable and largeTable positions.
		lowHandLabel.setLocation(InterpolationUtil.interpolatePoint(posInter, posSmall, posLarge, fraction));
	}


	private void rescalePotNameLabel(double fraction)
	{
		Point posSmall = seat.totalPot.position;
		Point posInter = seat.smallTable.totalPot.position;
		Point posLarge = seat.largeTable.totalPot.position;

		potNameLabel.setLocation(InterpolationUtil.interpolatePoint(posInter, posSmall, posLarge, fraction));
	}


	private void rescaleTileButton(double fraction)
	{
		Point start = seat.tile.position;
		Point end = InterpolationUtil.interpolatePoint(seat.smallTable.tile.position, start, seat.largeTable.tile.position, fraction);

		double scale = seat.tile.scale;
		double rs = InterpolationUtil.interpolate(seat.smallTable.tile.scale, scale, seat.largeTable.tile.scale, fraction);

		// The size is the normal image's natural size times the interpolated scale, truncated to
		// int; for example a 40x20 image at scale 1.5 becomes 60x30.
		Dimension ds = new Dimension((int) (seat.tile.normalImage.getWidth(null) * rs), (int) (seat.tile.normalImage.getHeight(null) * rs));

		tileButton.setBounds(new Rectangle(end, ds));
	}


	private void rescaleSimilarButton(double fraction)
	{
		Point start = seat.openSimilarTable.position;
		Point end = InterpolationUtil.interpolatePoint(seat.smallTable.openSimilarTable.position, start, seat.largeTable.openSimilarTable.position, fraction);

		double scale = seat.openSimilarTable.scale;
		double rs = InterpolationUtil.interpolate(seat.smallTable.openSimilarTable.scale, scale, seat.largeTable.openSimilarTable.scale, fraction);

		Dimension ds = new Dimension((int) (seat.openSimilarTable.normalImage.getWidth(null) * rs), (int) (seat.openSimilarTable.normalImage.getHeight(null) * rs));

		// Uses the same position and size rule as the tile button, based on the openSimilarTable
		// template.
		similarGamesButton.setBounds(new Rectangle(end, ds));
	}


	private void rescaleRakeLabel(double fraction)
	{
		Point posSmall = seat.rake.position;
		Point posInter = seat.smallTable.rake.position;
		Point posLarge = seat.largeTable.rake.position;

		rakeLabel.setLocation(InterpolationUtil.interpolatePoint(posInter, posSmall, posLarge, fraction));
	}


	private void rescalePotLabel(double fraction)
	{
		Point posSmall = seat.yourBet.position;
		Point posInter = seat.smallTable.yourBet.position;
		Point posLarge = seat.largeTable.yourBet.position;

		potLabel.setLocation(InterpolationUtil.interpolatePoint(posInter, posSmall, posLarge, fraction));
	}


	private void rescaleSelf(double fraction)
	{
		// The panel always stays at the origin and takes the content size times the fraction; for
		// example an 800x600 content area at 0.5 gives 400x300.
		setBounds(0, 0, (int) (LayoutConstants.CONTENT_BOUNDS.width * fraction), (int) (LayoutConstants.CONTENT_BOUNDS.height * fraction));
	}


	public void setSimilarGamesVisible(boolean visible)
	{
		similarGamesButton.setVisible(visible);
	}

}
