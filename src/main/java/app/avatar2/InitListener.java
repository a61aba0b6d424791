/*
 * Reacts to the chat login started by AvatarManager. On success it looks up the own player's
 * stored avatar and hands the reply to AvatarFetchCallback. On failure it sets the repository
 * default avatar from the player's slot, so a player without chat still gets one.
 */
package app.avatar2;

import app.prefs3.Preferences;
import app.prefs3.PreferencesAdapter;
import app.table.PlayerInfo;
import chat.ChatConnection;
import chat.LoginCallback;

class InitListener implements LoginCallback {
    final PlayerInfo session;
    final ChatConnection avatarService;
    final Preferences repository;
    /**
     * Holds the UnavailableChatStore adapter, not AvatarCache; AvatarFetchCallback detaches it
     * after login succeeds.
     */
    final PreferencesAdapter cache;
    final AvatarManager manager;

    InitListener(AvatarManager outer, PlayerInfo session, ChatConnection avatarService, Preferences repository, PreferencesAdapter preferencesAdapter) {
        this.manager = outer;
        this.session = session;
        this.avatarService = avatarService;
        this.repository = repository;
        this.cache = preferencesAdapter;
    }

    @Override
    public void onSuccess() {
        int playerId = session.getPlayerId();
        avatarService.lookupUser(Integer.toString(playerId), new AvatarFetchCallback(this, playerId));
    }

    @Override
    public void onFailure() {
        repository.setAvatarDefault(manager.slots.slotFor(session.getPlayerId()));
    }
}
