/*
 * Rebuilds an address with a fixed scheme and the same content; the new scheme validates that
 * content and may throw InvalidAddressException.
 */
package app.browser;

import app.address.Address;
import app.address.InvalidAddressException;
import app.address.Scheme;

public class SchemeAddressMapper implements AddressMapper {

    private final Scheme scheme;

    public SchemeAddressMapper(Scheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public Address map(Address address) throws InvalidAddressException {
        return new Address(scheme, address.getContent());
    }

}
