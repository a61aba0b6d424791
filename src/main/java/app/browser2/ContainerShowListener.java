/*
 * Makes the owning SwingHtmlBrowser's container visible once a load reports ready; the browser
 * argument is ignored.
 */
package app.browser2;

class ContainerShowListener implements BrowserReadyCallback {
	final SwingHtmlBrowser owner;
	
	ContainerShowListener(SwingHtmlBrowser owner) {
		this.owner = owner;
	}

	public void onReady(final Browser browser) {
		owner.container.setVisible(true);
	}
}
