/*
 * Contract for binding to a JComponent and later undoing that binding.
 */
package app.ui.actions;

import javax.swing.JComponent;

public interface ComponentBinder {
	void attachTo(JComponent n);
	void detach();
}
