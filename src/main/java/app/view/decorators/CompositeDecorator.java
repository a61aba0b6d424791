/*
 * Groups several single-view decorators so that they update together. After each update, at most
 * one of their views stays visible: the first one, in list order, that its own decorator left
 * visible. The list order therefore sets precedence.
 */
package app.view.decorators;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import app.view2.DecoratedView;
import app.view2.PlayerState;
import app.view2.StateProvider;

public class CompositeDecorator extends BaseDecorator {
	private final List decorators;
	
	public CompositeDecorator(final List decorators, final StateProvider provider) {
		this.checkSingleView(decorators);
		this.decorators = decorators;
		this.update(provider.getCurrentState());
	}
	
	private void checkSingleView(final List decorators) {
		for(final Iterator iter = decorators.iterator(); iter.hasNext(); ) {
			final DecoratedView decorator = (DecoratedView)iter.next();
			// This check runs only when assertions are enabled. updateVisibility reads index 0 of
			// each view list, so an empty list would fail there.
			assert (decorator.getViews().size() == 1):"Exactly one view is expected for each contained decorator";
		}
	}
	
	@Override
	public List getViews() {
		// A new list is built on every call, holding the contained decorators' views in order.
		final List views = new LinkedList();
		
		for(Iterator iter = this.decorators.iterator(); iter.hasNext();) {
			final DecoratedView decorator = (DecoratedView) iter.next();
			views.addAll(decorator.getViews());
		}
		
		return views;
	}

	@Override
	public void update(final PlayerState state) {
		for(Iterator iter = this.decorators.iterator(); iter.hasNext();) {
			final DecoratedView decorator = (DecoratedView)iter.next();
			decorator.update(state);
		}
		// Trimming must come after all child updates, because each child may have just made its
		// own view visible again.
		this.updateVisibility();
	}

	// Only the first visible view stays visible; all views after it are hidden.
	private void updateVisibility() {
		// For example, views that are hidden, visible, visible end up as hidden, visible, hidden.
		boolean otherVisible = false;
		for(Iterator iter = this.decorators.iterator(); iter.hasNext();) {
			final DecoratedView decorator = (DecoratedView)iter.next();
			if (otherVisible) {
				final JComponent component = (JComponent) decorator.getViews().get(0);
				component.setVisible(false);
			} else {
				final JComponent component = (JComponent) decorator.getViews().get(0);
				if (component.isVisible()) {
					otherVisible = true;
				}
			}
		}
	}
}
