/*
 * Contract for managing one lobby's query subscriptions, covering subscribe, resubscribe,
 * membership tests, passivating all, stopping and listener registration.
 */
package app.lobby5;

import lobby2.SubscriptionListener;

import lobby3.LobbySubscription;

import app.lobby4.LobbyId;

import java.util.Set;

public interface LobbySubscriptions {
    void addListener(SubscriptionListener subscriptionListener);

    void subscribe(Set lobbyQueries);

    void resubscribe();

    boolean isSubscribed(LobbySubscription subscription);

    LobbyId getLobbyId();

    void passivateAll();

    public void stop();
}
