/*
 * Catch-all handler that accepts every address and reports success from open without doing
 * anything.
 */
package app.browser;

import app.address.Address;
import app.address.OpenHandler;

public class AlwaysOpener implements OpenHandler {
	@Override
	public boolean accepts(Address address) {
		return true;
	}

	@Override
	public boolean open(Address address) {
		return true;
	}
}
