/*
 * Contract for turning one Address into another before it is opened; it may throw if the result
 * fails validation.
 */
package app.browser;

import app.address.Address;
import app.address.InvalidAddressException;

public interface AddressMapper {
	Address map(Address address) throws InvalidAddressException;
}
