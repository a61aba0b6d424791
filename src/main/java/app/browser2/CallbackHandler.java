/*
 * Final handler that accepts every address and loads its content into the browser given to
 * setBrowser, which must be called before open.
 */
package app.browser2;

import app.address.Address;
import app.address.OpenHandler;

public class CallbackHandler implements OpenHandler  {

	private Browser browser = null;

	void setBrowser(Browser browser) {
		this.browser = browser;
	}
	
	public boolean accepts(Address address) {
		return true;
	}

	public boolean open(Address url) {
		browser.load(url.getContent());
		return true;
	}


}
