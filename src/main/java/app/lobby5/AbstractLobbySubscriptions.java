/*
 * Base for lobby subscription managers that holds the outgoing message channel, the lobby id and a
 * set of listeners. Subclasses call releaseQueries to send each subscription's query. They call
 * dropQueries to send each subscription's summary query and then pass the dropped set to every
 * listener.
 */
package app.lobby5;

import messaging.MessageSender;

import lobby2.SubscriptionListener;

import lobby3.LobbySubscription;

import app.lobby4.LobbyId;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractLobbySubscriptions implements LobbySubscriptions {
    /**
     * Raw HashSet, so adding the same listener twice keeps one entry, and the notification order
     * is not defined.
     */
    private Set listeners;
    private MessageSender channel;
    private LobbyId lobbyId;

    protected AbstractLobbySubscriptions(MessageSender channel, LobbyId lobbyId) {
        this.channel = channel;
        this.lobbyId = lobbyId;
        this.listeners = new HashSet();
    }

    @Override
    public void addListener(SubscriptionListener listener) {
        listeners.add(listener);
    }

    @Override
    public final LobbyId getLobbyId() {
        return lobbyId;
    }

    protected void releaseQueries(Set queries) {
        for (Iterator iter = queries.iterator(); iter.hasNext(); ) {
            LobbySubscription lobbySubscription = (LobbySubscription) iter.next();
            // Sends one message per subscription; an empty set sends nothing.
            channel.send(lobbySubscription.createQuery());
        }
    }

    protected void dropQueries(Set queries) {
        assert (queries != null);
        for (Iterator iter = queries.iterator(); iter.hasNext(); ) {
            LobbySubscription lobbySubscription = (LobbySubscription) iter.next();
            channel.send(lobbySubscription.createSummaryQuery());
        }
        // Listeners are notified only after all summary queries are sent, and each receives the
        // same set that was passed in.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            SubscriptionListener subscriptionListener = (SubscriptionListener) iterator.next();
            subscriptionListener.onSubscribed(queries);
        }
    }
}
