/*
 * Wires the avatar subsystem: skin images, a slot mapper sized to the image count, a per-player
 * cache and a chat-backed service. requestAvatar answers from the cache. On a miss it shows the
 * default image and fetches remotely, and the reply reaches the caller again through the cache's
 * waiters. Construction also registers repository listeners and starts the chat connection, whose
 * InitListener later swaps the offline listener for AvatarService.
 */
package app.avatar2;

import app.logging.Log;
import app.prefs3.Preferences;
import app.prefs3.PreferencesAdapter;
import app.table.PlayerInfo;
import chat.ChatConnection;
import skin.AvatarSource;

public class AvatarManager extends PreferencesAdapter {

    private Preferences repository;
    PlayerSlotMapper slots;
    AvatarCache cache;
    private AvatarImages images;
    AvatarService service;

    public AvatarManager() {
    }

    public static AvatarManager create(AvatarSource config, ChatConnection chatService, Preferences repository, PlayerInfo session) {
        return new AvatarManager(config, chatService, repository, session);
    }

    public AvatarManager(AvatarSource config, ChatConnection chatService, Preferences repository, PlayerInfo session) {
        images = new AvatarImages(config);
        slots = new PlayerSlotMapper(images.getCount());
        cache = new AvatarCache(session, this.images);

        repository.addListener(cache);
        // Until login succeeds, avatar changes reach this adapter, which only logs that central
        // saving is unavailable.
        PreferencesAdapter preferencesAdapter = new UnavailableChatStore(this);
        this.repository = repository;
        this.repository.addListener(preferencesAdapter);

        service = new AvatarService(chatService);
        chatService.connect(new InitListener(this, session, chatService, repository, preferencesAdapter));
    }

    void log(String msg) {
        Log loggerLayer = Log.getInstance();
        loggerLayer.debug(this, msg);
    }

    public void requestAvatar(long playerId, ImageCallback returnTo) {
        log("Getting avatar, playerId=" + playerId);
        Integer avatarInStore = cache.lookupAvatar(playerId, returnTo);
        // On a miss the caller gets the default image at once. PlayerAvatarCallback then caches
        // the remote or slot id, and the waiter registered by lookupAvatar receives the real
        // image.
        if (avatarInStore == null) {
            // defaults
            returnTo.accept(this.images.getDefaultImage());
            // remote fetch and cache
            service.requestAvatar(playerId, new PlayerAvatarCallback(this, playerId));
        } else {
            returnTo.accept(this.images.getAvatarImage(avatarInStore));
        }
    }

    public void onDeckTypeChanged(ImageCallback imageCallback) {
        this.cache.onDeckTypeChanged(imageCallback);
    }

}
