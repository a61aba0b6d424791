/*
 * Layered pane that shows hand-ranking texts for a seat in two label pairs, top (labels 0 and 1)
 * and bottom (labels 2 and 3), placed left to right by a FlowLayout with a 4-pixel gap. Text
 * setters, the bottom visibility setter and setScale call reposition, which interpolates a target
 * between the small-table and large-table positions and centres the row horizontally. Visibility
 * setters and setActive call updateVisibility, so the pane itself shows only while it is active
 * and at least one label is visible. Painting fills the labels' minimum layout area at half alpha
 * before the children paint.
 */
package table.overlay;

import app.layout2.InterpolationUtil;
import app.model.convert.LayoutConstants;
import app.tabletemplate.TableTemplate;
import app.text.layout.GraphicsUtils;
import app.ui.actions.ComponentFactory;
import ui.potdisplay.PotDisplayPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;

class SeatInfoPane extends JLayeredPane
{
	private TableTemplate seat;
	private FlowLayout layout;
	private JLabel[] labels;
	private double scale;
	private Point location;
	private boolean active = true;

	
	/**
	 * Starts at anchor DIALOG_ORIGIN_B and scale 1.0 with a fixed 500x100 size; the location is
	 * not set until the first reposition.
	 */
	SeatInfoPane(TableTemplate seat, ComponentFactory components)
	{
		this.seat = seat;
		this.layout = new FlowLayout(FlowLayout.LEFT, 4, 0);
		this.location = LayoutConstants.DIALOG_ORIGIN_B;
		this.scale = 1.0;

		setLayout(layout);
		setDoubleBuffered(true);
		setSize(500, 100);
		
		buildLabels(seat, components);
	}


	private void buildLabels(TableTemplate seat, ComponentFactory components)
	{
		// store references to labels
		PotDisplayPanel ui = seat.ui.handEvaluationPanel;

		// Labels 0 and 1 come from the high templates and 2 and 3 from the low templates; the top
		// and bottom setters address these fixed indices, and every label starts hidden.
		labels = new JLabel[4];
		// top texts
		labels[0] = components.createLabel(ui.highLabel);
		labels[0].setVisible(false);
		add(labels[0]);
		labels[1] = components.createLabel(ui.high);
		labels[1].setVisible(false);
		add(labels[1]);
		
		// bottom texts
		labels[2] = components.createLabel(ui.lowLabel);
		labels[2].setVisible(false);
		add(labels[2]);
		labels[3] = components.createLabel(ui.low);
		labels[3].setVisible(false);
		add(labels[3]);
	}
	
	
	public void setTopTexts(String t1, String t2)
	{
		labels[0].setText(t1);
		labels[1].setText(t2);
		
		reposition();
	}
	
	
	public void setTopVisible(boolean visible)
	{
		labels[0].setVisible(visible);
		labels[1].setVisible(visible);
	
		updateVisibility();
	}
	
	
	public void setBottomTexts(String t1, String t2)
	{
		labels[2].setText(t1);
		labels[3].setText(t2);
		
		reposition();
	}
	
	
	public void setBottomVisible(boolean visible)
	{
		labels[2].setVisible(visible);
		labels[3].setVisible(visible);
		
		// Showing the bottom row moves the anchor to DIALOG_ORIGIN_C and hiding it restores
		// DIALOG_ORIGIN_B; reposition must follow so the new anchor takes effect.
		if (visible)
		{
			location = LayoutConstants.DIALOG_ORIGIN_C;
		}
		else
		{
			location = LayoutConstants.DIALOG_ORIGIN_B;
		}

		reposition();
		updateVisibility();
	}
	
	
	@Override
	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;
		
		GraphicsUtils.applyQualityHints(g2);
		GraphicsUtils.applyAlpha(g2, 0.5f);

		// The backdrop covers only the minimum layout size from the origin, so its width follows
		// the current label texts.
		Rectangle r = layoutBounds();
		g2.fillRect(r.x, r.y, r.width, r.height);
		
		GraphicsUtils.resetAlpha(g2);

		super.paintComponent(g);
	}


	/**
	 * Returns as soon as one visible label is found while active; when inactive the loop never
	 * returns early, so the pane hides whatever its labels show.
	 */
	private void updateVisibility()
	{
		for (JLabel label : labels)
		{
			if (label.isVisible())
			{
				if (active)
				{
					setVisible(true);
					return;
				}
			}
		}
		setVisible(false);
	}
	

	/**
	 * Returns the bounds of the minimum layout size of the labels.
	 */
	private Rectangle layoutBounds()
	{
		Dimension d = layout.minimumLayoutSize(this);
		
		return new Rectangle(0, 0, d.width, d.height);
	}


	/**
	 * Called from TableOverlayPanel.onFractionChanged with the same fraction used for the other
	 * overlay components.
	 */
	public void setScale(double scale)
	{
		this.scale = scale;
		reposition();
	}


	private void reposition()
	{
		Point posSmall = seat.smallTable.ui.handEvaluationLayout.position;
		Point posLarge = seat.largeTable.uiPanel.handEvaluation.position;
		
		Point target = InterpolationUtil.interpolatePoint(posSmall, location, posLarge, scale);
		
		// center horizontally within the scaled content width
		setLocation(scaledPosition(target));
	}


	/**
	 * Only the target's y is kept; x centres the label row within the content width multiplied by
	 * scale. For example, a content width of 800, scale 0.5 and row width 200 give x = (400 - 200)
	 * / 2 = 100.
	 */
	private Point scaledPosition(Point target)
	{
		int w = LayoutConstants.CONTENT_BOUNDS.width;
		int lw = layoutBounds().width;
		
		int x = (int)((w * scale - lw) / 2.0);
		int y = target.y;

		return new Point(x, y);
	}


	public void setActive(boolean active)
	{
		this.active = active;
		updateVisibility();
	}
	
}
