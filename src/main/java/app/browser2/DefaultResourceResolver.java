/*
 * Parses nothing: both methods ignore their arguments and return a fresh Address from its
 * no-argument constructor.
 */
package app.browser2;

import app.address.Address;
import app.address.AddressParser;

class DefaultResourceResolver implements AddressParser {

	public Address parse(String uri) {
		return new Address();
	}

	public Address parseWith(String uri, String base) {
		return new Address();
	}

}
