package app.chat2;

import app.address.Address;
import app.address.OpenHandler;

/**
 * Leaves acceptance to the next handler and reports CASINO to the listener when an address is opened
 */
public class CasinoRedirectingHandler implements OpenHandler
{
    private OpenHandler next;
    private MessageListener2 listener;

    public CasinoRedirectingHandler(OpenHandler next, MessageListener2 listener)
    {
        this.next = next;
        this.listener = listener;
    }

    /**
     * Acceptance is delegated, so this handler claims the same addresses as next.
     */
    @Override
    public boolean accepts(Address address)
    {
        return next.accepts(address);
    }

    /**
     * Ignores the address and always reports CASINO. Returning true marks the open as handled.
     */
    @Override
    public boolean open(Address address)
    {
        listener.onMessage("CASINO");
        return true;
    }
}
