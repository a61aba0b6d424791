/*
 * A state-consuming decorator that exposes its Swing views and a priority.
 */
package app.view2;

import java.util.List;

public interface DecoratedView extends StateConsumer {
	List getViews();
	
	/**
	 * Decorator priority.
	 */
	Integer getPriority();
}
