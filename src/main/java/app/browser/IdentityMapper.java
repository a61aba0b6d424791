/*
 * AddressMapper that returns the Address it is given, unchanged.
 */
package app.browser;

import app.address.Address;

public class IdentityMapper implements AddressMapper {
	@Override
	public Address map(Address address) {
		return address;
	}
}
