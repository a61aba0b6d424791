/*
 * Pairs a subscription with the Instant it became passive, so expiry can be tested against that
 * moment and shown in toString.
 */
package app.lobby5;

import app.messages.DefaultTimeFormatter;

import lobby3.LobbySubscription;

import clock.Instant;

public class PassiveSubscription {
    private LobbySubscription subscription;
    /**
     * Holds the Instant passed at construction; isExpired measures elapsed time from it.
     */
    private Instant timeSource;

    public PassiveSubscription(LobbySubscription subscription, Instant timeSource) {
        this.subscription = subscription;
        this.timeSource = timeSource;
    }

    public LobbySubscription getSubscription() {
        return subscription;
    }

    public boolean isExpired(Instant now, long expiryMillis) {
        // Elapsed time is durationMinutes() times 60000. Example: with expiryMillis 120000, 2
        // minutes gives 120000 and is not expired, while 3 minutes gives 180000 and is.
        if (timeSource.until(now).durationMinutes() * 60000 > expiryMillis) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(subscription.toString()).append(", expirationTime = ").append(new DefaultTimeFormatter().formatDateTime(timeSource));
        return builder.toString();
    }

}
