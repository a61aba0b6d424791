/*
 * Open handler that leaves acceptance to the next handler. On open, it parses the address query
 * with the rewards deep-link parser and passes the resulting text to the listener, and it always
 * reports success.
 */
package app.chat2;

import app.address.Address;
import app.address.OpenHandler;

import deeplink.RewardsLinks;

import ui.rewards.RewardsDeepLinkView;

/**
 * Passes the text parsed from an opened address to the listener
 */
public class TextCommandHandler implements OpenHandler
{
    private OpenHandler next;
    private MessageListener2 listener;
    private final RewardsLinks renderer;

    public TextCommandHandler(OpenHandler next, MessageListener2 listener)
    {
        this(next, listener, new RewardsLinks());
    }

    /**
     * Package-private constructor lets a specific RewardsLinks be supplied; the public one creates
     * a new one.
     */
    TextCommandHandler(OpenHandler next, MessageListener2 listener, RewardsLinks renderer)
    {
        this.next = next;
        this.listener = listener;
        this.renderer = renderer;
    }

    @Override
    public boolean accepts(Address address)
    {
        return next.accepts(address);
    }

    @Override
    public boolean open(Address address)
    {
        String text = RewardsDeepLinkView.parseDeepLink(address.getQuery(), renderer);
        listener.onMessage(text);
        return true;
    }
}
