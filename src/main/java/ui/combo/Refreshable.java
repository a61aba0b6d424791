/*
 * Something that can reload its state on request, as NamedComboBox does.
 */
package ui.combo;

public interface Refreshable {

	void refresh();
}
