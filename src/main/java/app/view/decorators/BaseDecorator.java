/*
 * Holds a fixed priority for decorators, which defaults to 1 when none is given; subclasses supply
 * the views and the update logic.
 */
package app.view.decorators;

import app.view2.DecoratedView;

public abstract class BaseDecorator implements DecoratedView {
	private final Integer priority;
	
	public BaseDecorator() {
		this(Integer.valueOf(1));
	}
	
	public BaseDecorator(final Integer priority) {
		this.priority = priority;
	}
	
	@Override
	public Integer getPriority() {
		return this.priority;
	}
}
