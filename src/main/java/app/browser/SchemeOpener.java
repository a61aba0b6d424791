/*
 * Base for openers bound to one scheme name. accepts compares that name with the name of the
 * address's scheme. open calls the subclass's doOpen only for accepted addresses and returns false
 * for all others.
 */
package app.browser;

import app.address.Address;
import app.address.OpenHandler;

import java.io.IOException;

public abstract class SchemeOpener implements OpenHandler {

    private final String scheme;

    public SchemeOpener(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public boolean accepts(Address address) {
        return scheme.equals(address.getScheme().getName());
    }

    @Override
    public boolean open(Address address) throws IOException {
        boolean opened = false;
        if (accepts(address)) {
            opened = doOpen(address);
        }
        return opened;
    }

    protected abstract boolean doOpen(Address address) throws IOException;

}
