/*
 * Contract for turning a string into an Address, optionally with a fallback scheme name.
 */
package app.address;

public interface AddressParser {
	Address parse(String addrString) throws InvalidAddressException;
	Address parseWith(String defaultScheme, String addrString)
			throws InvalidAddressException;
}
