/*
 * Runs the panel's retryAction on each click, reading the field at click time so that later
 * showRetry calls take effect.
 */
package geolocation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RetryButtonListener implements ActionListener {

	final GeoLocationPanel panel;

	RetryButtonListener(GeoLocationPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.retryAction.run();
	}

}
