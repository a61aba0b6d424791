/*
 * Scheme named "handshake" whose content must be exactly one of ALLOWED_VALUES, which holds only
 * "retry". The check is case-sensitive, so "Retry" is rejected, with the content itself as the
 * exception message.
 */
package app.address;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class HandshakeScheme implements Scheme {

    public static final Set ALLOWED_VALUES = new HashSet(Arrays.asList(new String[] { "retry" }));

    @Override
    public String getName() {
        return "handshake";
    }

    @Override
    public void validate(String content) throws InvalidAddressException {
        if (!ALLOWED_VALUES.contains(content)) {
            throw new InvalidAddressException(content);
        }
    }

    @Override
    public String toString() {
        return getName();
    }

}
