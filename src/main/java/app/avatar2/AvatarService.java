/*
 * Bridges avatar ids to the chat connection. It saves the own avatar whenever the preferences
 * report a change, and it looks up another player's avatar by id.
 */
package app.avatar2;

import app.prefs3.PreferencesAdapter;
import chat.ChatConnection;
import chat.ChatException;

class AvatarService extends PreferencesAdapter {
    private ChatConnection service;

    public AvatarService(ChatConnection service) {
        this.service = service;
    }

    @Override
    public void onAvatarChanged(int avatarId) {
        try {
            service.saveAvatar(new AvatarIdResult(this, avatarId));
        } catch (ChatException exception) {
            throw new RuntimeException(exception);
        }
    }

    public void requestAvatar(long playerId, AvatarIdCallback callback) {
        // The player id is sent as its decimal string.
        service.lookupUser(Long.toString(playerId), new AvatarLoadCallback(this, callback));
    }
}
