/*
 * Keeps the last known avatar id for each player and pushes images to registered callbacks when an
 * id arrives. cacheAvatar stores the id, then asks AvatarWaiters to notify that player's
 * callbacks. lookupAvatar registers the caller as a waiter before reading, so a caller that gets
 * null still receives the image once cacheAvatar runs for that player.
 */
package app.avatar2;

import app.logging.Log;
import app.prefs3.PreferencesAdapter;
import app.table.PlayerInfo;

import java.util.HashMap;
import java.util.Map;

class AvatarCache extends PreferencesAdapter {
    private PlayerInfo session;
    private AvatarWaiters waiters;
    /**
     * Keys are boxed Long because every put and get passes a long, so int player ids widened by
     * callers still match.
     */
    private Map avatarsByPlayer = new HashMap();

    public AvatarCache(PlayerInfo session, AvatarImages avatarImages) {
        this.session = session;
        this.waiters = new AvatarWaiters(avatarImages);
    }

    public void cacheAvatar(long playerId, Integer avatarId) {
        Log loggerLayer = Log.getInstance();
        loggerLayer.debug(this, "Caching avatar, playerId=" + playerId + ", avatar=" + avatarId);
        avatarsByPlayer.put(playerId, avatarId);
        waiters.notifyWaiters(playerId, avatarId);
    }

    @Override
    public void onAvatarChanged(int avatarId) {
        cacheAvatar(session.getPlayerId(), avatarId);
    }

    public Integer lookupAvatar(long playerId, ImageCallback onLoaded) {
        waiters.addWaiter(playerId, onLoaded);
        return (Integer)avatarsByPlayer.get(playerId);
    }

    public void onDeckTypeChanged(ImageCallback imageCallback) {
        waiters.removeWaiter(imageCallback);
    }
}
