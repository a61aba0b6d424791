/*
 * Cancel action for the popup: it dismisses the HTML popup while the panel stays shown.
 */
package geolocation;

class HidePopupAction implements Runnable {

	final GeoLocationPanel panel;

	HidePopupAction(GeoLocationPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.htmlPopup.dismiss();
	}

}
