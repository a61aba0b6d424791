/*
 * Receives expand and collapse notifications from the drawer's forwarders.
 */
package ui.drawer;

public interface ExpansionCallback {
	void onExpand();

	void onCollapse();
}
