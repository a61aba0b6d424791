/*
 * CallbackHandler whose accepts returns false for every address.
 */
package app.browser2;

import app.address.Address;

class RejectAllNavigationInterceptor extends CallbackHandler {
    @Override
    public boolean accepts(final Address address) {
        return false;
    }
}
