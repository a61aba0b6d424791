/*
 * Pairs two decorators so that the primary view, which is the first view of the first decorator,
 * shares a row with the second decorator's views. The primary view's original bounds are saved at
 * construction. Each state update forwards to both decorators and then recomputes the layout.
 * Shown and hidden events on any secondary view also recompute it, and only the width of the first
 * visible secondary view is used.
 */
package app.view.decorators;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import app.view2.DecoratedView;
import app.view2.PlayerState;
import app.view2.StateProvider;

/*
 * Lays out the primary view after the first visible secondary view,
 * and resizes it whenever one of the secondary views gets hidden or shown.
 */
public class SplitViewDecorator extends ComponentAdapter implements DecoratedView {
	private final JComponent primaryView;
	private final List secondaryViews;
	private final Dimension size;
	private final Point location;
	
	private final DecoratedView first;
	private final DecoratedView second;
	
	public SplitViewDecorator(final DecoratedView first, final DecoratedView second, final StateProvider provider) {
		this.first = first;
		this.second = second;
		
		this.primaryView = (JComponent) first.getViews().get(0);
		this.secondaryViews = second.getViews();
		
		for(final Iterator iter = this.secondaryViews.iterator(); iter.hasNext();) {
			final JComponent component = (JComponent)iter.next();
			component.addComponentListener(this);
		}
		
		// getSize and getLocation return copies, so later setBounds calls leave these saved values
		// intact. Each layout therefore starts from the original bounds instead of shrinking step
		// by step.
		this.size = this.primaryView.getSize();
		this.location = this.primaryView.getLocation();
		
		this.update(provider.getCurrentState());
	}
	
	@Override
	public Integer getPriority() {
		// The priority is a fixed 1, whatever the wrapped decorators report.
		return 1;
	}
	
	private void updateLayout() {
		boolean allHidden = true;
		for(Iterator iter = this.secondaryViews.iterator(); iter.hasNext();) {
			final JComponent component = (JComponent)iter.next();
			if (component.isVisible()) {
				allHidden = false;
				this.layoutAfter(component.getBounds());
				break;
			}
		}
		// This branch is also reached when there are no secondary views at all.
		if (allHidden) {
			this.resetLayout();
		}
	}

	private void resetLayout() {
		final Rectangle rectangle = new Rectangle(this.location, this.size);
		this.primaryView.setBounds(rectangle);
	}
	
	private void layoutAfter(final Rectangle bounds) {
		final Dimension secondarySize = bounds.getSize();
		
		// For example, saved bounds at (100, 20) sized 200 by 30 and a visible secondary 40 pixels
		// wide give the primary view (140, 20) sized 160 by 30. The secondary view's own position
		// is not used.
		final Point target = new Point(
				this.location.x + secondarySize.width,
				this.location.y
		);

		final Dimension dimension = new Dimension(
				this.size.width - secondarySize.width,
				this.size.height
		);
		
		final Rectangle afterIcons = new Rectangle(target, dimension);
		this.primaryView.setBounds(afterIcons);
	}
	
	@Override
	public void componentShown(final ComponentEvent event) {
		this.updateLayout();
	}

	@Override
	public void componentHidden(final ComponentEvent event) {
		this.updateLayout();
	}
	
	/*
	 * These handlers react to the hiding and showing of the secondary views,
	 * since Swing offers no separate visibility change event.
	 */

	@Override
	public List getViews() {
		final List result = new ArrayList();
		result.add(this.primaryView);
		result.addAll(this.secondaryViews);
		return result;
	}
	
	@Override
	public void update(final PlayerState state) {
		this.first.update(state);
		this.second.update(state);
		// The layout is recomputed here as well, because shown and hidden events fire only on an
		// actual change of visibility.
		this.updateLayout();
	}
}
