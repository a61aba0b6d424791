/*
 * Callback contract for being told that a set of subscriptions was made.
 */
package lobby2;

import java.util.Set;

public interface SubscriptionListener {
	public void onSubscribed(Set s);
}
