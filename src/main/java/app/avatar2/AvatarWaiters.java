/*
 * Holds, per player id, the image callbacks waiting for that player's avatar. Callbacks stay
 * registered after being notified, so each later cacheAvatar for the same player calls them again
 * until removeWaiter drops them.
 */
package app.avatar2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class AvatarWaiters {
    private Map waiters = new HashMap();
    private AvatarImages images;

    public AvatarWaiters(AvatarImages avatarImages) {
        this.images = avatarImages;
    }

    public void addWaiter(long playerId, ImageCallback onLoaded) {
        if(onLoaded == null) {
            return;
        }
        if(waiters.containsKey(playerId)) {
            List existingWaitersForPlayer = (List) waiters.get(playerId);
            existingWaitersForPlayer.add(onLoaded);
        } else {
            // The list is copied into a LinkedList because singletonList is immutable, and later
            // adds for the same player would fail.
            waiters.put(playerId, new LinkedList(Collections.singletonList(onLoaded)));
        }
    }

    public void notifyWaiters(long playerId, Integer avatarId) {
        if(!waiters.containsKey(playerId)) {
            return;
        }

        List playerQueue = (List) waiters.get(playerId);
        Iterator iterator = playerQueue.iterator();

        while(iterator.hasNext()) {
            ImageCallback elem = (ImageCallback) iterator.next();
            // Callbacks run one after another in registration order, on the thread that called
            // cacheAvatar.
            elem.accept(images.getAvatarImage(avatarId));
        }
    }

    public void removeWaiter(ImageCallback callback) {
        if(callback == null) {
            return;
        }

        Collection coll = waiters.values();
        Iterator iterator = coll.iterator();

        while(iterator.hasNext()) {
            List playerQueue = (List)iterator.next();
            // The callback is removed from every player's list because the caller need not know
            // which player it waited on; emptied lists stay in the map.
            playerQueue.remove(callback);
        }
    }

}
