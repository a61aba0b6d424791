/*
 * A component holder that is told to show a seat by index or to hide it.
 */
package app.view2;

import app.view.ComponentHolder;

public interface SeatTarget extends ComponentHolder {
	public void showSeat(int index);
	public void hideSeat();
}
