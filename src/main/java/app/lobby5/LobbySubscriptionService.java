package app.lobby5;

import app.logging.Log;

import messaging.MessageSender;

import clock.Clock;

import clock.Instant;

import app.scheduler.api.Scheduler;

import app.scheduler.api.ScheduledTask;

import lobby3.LobbySubscription;

import app.lobby4.LobbyId;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Maintains the subscribed queries of one lobby. Each call to {@code subscribe()} passivates the previously active
 * queries; passive queries beyond the limit are flushed, and passive queries older than the expiry time are removed
 * by a periodically scheduled task.
 */
public class LobbySubscriptionService extends AbstractLobbySubscriptions {

    /**
     * Queries from the latest subscribe() call.
     */
    private Set activeSubscriptions = new HashSet();
    /**
     * Newest entries are at the head (addFirst) and the oldest at the tail, so both flushing and
     * expiry take from the tail.
     */
    private LinkedList passiveSubscriptions = new LinkedList();
    private int limit;
    private long expiryMillis;
    private Clock timeSource;

    private int checkIntervalMillis = 1000;
    private ScheduledTask scheduler;

    /**
     * Create a {@code LobbySubscriptionService} and schedule a repeating task that removes passive subscriptions
     * exceeding the expiry time.
     *
     * @param channel     the channel to send subscription queries on
     * @param lobbyId     the lobbyId maintained by this instance
     * @param limit       the limit of active subscriptions to maintain
     * @param expiryMills expiry time in millis
     * @param timeSource  the clock to use for expiry calculations
     * @param scheduler   the scheduler to schedule the expiry task on
     **/
    public LobbySubscriptionService(MessageSender channel, LobbyId lobbyId, int limit, long expiryMills, Clock timeSource, Scheduler scheduler) {
        super(channel, lobbyId);
        this.limit = limit;
        this.timeSource = timeSource;
        this.expiryMillis = expiryMills;
        Log.getInstance().debug(this, "Creating LobbySubscriptionService. Lobby:" + lobbyId + " limit:" + limit + " expiresAfter:" + expiryMills + " millis.");
        ExpiryTask onExpiry = new ExpiryTask(this);
        // The handle is kept so that stop() can cancel the repeating task.
        this.scheduler = scheduler.scheduleRepeating(checkIntervalMillis, onExpiry);
    }

    /**
     * Subscribe the specified queries on the channel passed to constructor.
     *
     * @param lobbyQueries the queries to subscribe
     */
    @Override
    public void subscribe(Set lobbyQueries) {

        String errorString = "Cannot subscribe on " + lobbyQueries.size() + "queries. Limit is:" + limit + " lobbyId: " + getLobbyId();
        // Which queries are ignored depends on HashSet iteration order. For example, with 7
        // queries and a limit of 5, two are ignored. The caller's set is left untouched because a
        // copy replaces it.
        if (lobbyQueries.size() > limit) {
            Log.getInstance().error(this, errorString);
            // Shave off excessive subscriptions
            Set tmp = new HashSet();
            tmp.addAll(lobbyQueries);
            Set ignoredTmp = new HashSet();
            Iterator ignoreIter = tmp.iterator();
            for (int i = 0; i < lobbyQueries.size() - limit; i++) {
                ignoredTmp.add(ignoreIter.next());
            }
            tmp.removeAll(ignoredTmp);
            lobbyQueries = tmp;
            Log.getInstance().error(this, "Ignored the following subscriptions: " + ignoredTmp);
        }
        // This runs before any state changes, so a subscribe query goes out only for queries that
        // are neither active nor passive.
        Set newSubscriptions = newSubscriptions(lobbyQueries);
        // Re-requested queries leave the active set first, so moveToPassive() below does not
        // passivate them.
        activeSubscriptions.removeAll(lobbyQueries);
        // If any of this passive subscription are topical again, they are promoted
        promoteSubscriptions(lobbyQueries);
        // All active go passive
        moveToPassive();
        // The given queries become active; passive ones beyond the limit are flushed
        activeSubscriptions.addAll(lobbyQueries);
        // Active and passive entries count together against the limit. For example, with a limit
        // of 5, 3 active and 4 passive, size is 7 and the two oldest passive entries are flushed.
        int size = activeSubscriptions.size() + passiveSubscriptions.size();
        // Active never exceeds the limit after the trim above, so size - limit is never more than
        // the passive count.
        if (size > limit && !passiveSubscriptions.isEmpty()) {
            flushExcess(size);
        }
        if (Log.isDebug(this)) Log.getInstance().debug(this, "new subscriptions: " + newSubscriptions);
        releaseQueries(newSubscriptions);
    }


    /**
     * Every entry passivated in one call gets the same timestamp.
     */
    private void moveToPassive() {
        Instant now = new Instant(timeSource.millis());
        for (Iterator iter = activeSubscriptions.iterator(); iter.hasNext(); ) {
            LobbySubscription lobbySubscription = (LobbySubscription) iter.next();
            passiveSubscriptions.addFirst(new PassiveSubscription(lobbySubscription, now));
            if (Log.isDebug(this)) Log.getInstance().debug(this, "passivating: " + lobbySubscription);
        }
        activeSubscriptions.clear();
    }

    /**
     * Removes the size - limit oldest passive entries and reports them through dropQueries().
     */
    private void flushExcess(int size) {
        // Passive to flush now!
        Set queries = new HashSet();
        for (int i = 0; i < size - limit; i++) {
            PassiveSubscription passiveSubscription = (PassiveSubscription) passiveSubscriptions.removeLast();
            queries.add(passiveSubscription.getSubscription());
        }
        if (Log.isDebug(this)) Log.getInstance().debug(this, "flushing: " + queries);
        dropQueries(queries);
    }


    /**
     * Resubscribe all subscriptions
     */
    @Override
    public void resubscribe() {
        // Sends queries again for every active and passive subscription without changing either
        // set.
        if (Log.isDebug(this)) Log.getInstance().debug(this, "resubscribing on all subscriptions: activeSet: " + activeSubscriptions + "passiveSet: " + passiveSubscriptions);
        releaseQueries(activeSubscriptions);
        releaseQueries(toSubscriptions(passiveSubscriptions));
    }

    /**
     * @param subscription the subscription to test
     * @return true if the specified subscription is being maintained in an managed set.
     */
    @Override
    public boolean isSubscribed(LobbySubscription subscription) {
        return activeSubscriptions.contains(subscription) || isPassive(subscription);
    }

    /**
     * Linear scan that matches on equals().
     */
    private boolean isPassive(LobbySubscription subscription) {
        for (Iterator iter = passiveSubscriptions.iterator(); iter.hasNext(); ) {
            PassiveSubscription passiveSubscription = (PassiveSubscription) iter.next();
            if (passiveSubscription.getSubscription().equals(subscription)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the queries in lobbyQueries that are neither active nor passive.
     */
    private Set newSubscriptions(Set lobbyQueries) {
        // Subscriptions exists somewhere, no need to add again
        Set newQueries = new HashSet();
        newQueries.addAll(lobbyQueries);
        newQueries.removeAll(activeSubscriptions);
        newQueries.removeAll(toSubscriptions(passiveSubscriptions));
        return newQueries;
    }

    /**
     * Drops matching passive entries so they are not also held as active after the re-add.
     */
    private void promoteSubscriptions(Set newSubscriptions) {
        Iterator iter = passiveSubscriptions.iterator();
        while (iter.hasNext()) {
            PassiveSubscription passiveSubscription = (PassiveSubscription) iter.next();
            if (newSubscriptions.contains(passiveSubscription.getSubscription())) {
                iter.remove();
                Log.getInstance().debug(this, "promoting to active: " + passiveSubscription.getSubscription());
            }
        }
    }

    private static Set toSubscriptions(LinkedList passiveSubscriptions) {
        Set subscriptions = new HashSet();
        for (Iterator iter = passiveSubscriptions.iterator(); iter.hasNext(); ) {
            PassiveSubscription passiveSubscription = (PassiveSubscription) iter.next();
            subscriptions.add(passiveSubscription.getSubscription());
        }
        return subscriptions;
    }


    /**
     * Called by ExpiryTask. It scans from the tail and stops at the first unexpired entry, which
     * relies on the list being ordered by passivation time.
     */
    public void removeExpired() {
        Set expiredQueries = new HashSet();

        while (passiveSubscriptions.size() > 0) {
            PassiveSubscription candidate = (PassiveSubscription) passiveSubscriptions.getLast();
            if (candidate.isExpired(new Instant(timeSource.millis()), expiryMillis)) {
                expiredQueries.add(candidate.getSubscription());
                passiveSubscriptions.removeLast();
            } else {
                // The rest are younger so we don't check them
                break;
            }
        }
        // Listeners and the channel are notified only when something expired.
        if (expiredQueries.size() > 0) {
            if (Log.isDebug(this)) Log.getInstance().debug(this, "removing old subscriptions: " + expiredQueries);
            dropQueries(expiredQueries);
        }
    }

    /**
     * Cancel the periodic expiry task.
     */
    @Override
    public void stop() {
        // Only the periodic task stops; the active and passive sets are kept.
        scheduler.cancel();
    }

    @Override
    public void passivateAll() {
        // Sends no queries. Flushing waits for the next subscribe(), while expiry applies on the
        // next task run.
        moveToPassive();
    }

}
