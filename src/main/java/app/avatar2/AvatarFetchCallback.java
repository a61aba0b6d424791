/*
 * Handles the chat server's reply about the logged-in player. It moves the repository from the
 * offline listener to AvatarService, storing the server's avatar, or a slot-derived default, in
 * between.
 */
package app.avatar2;

import chat.Avatar;
import chat.UserInfoCallback;

class AvatarFetchCallback implements UserInfoCallback {
    final int avatarId;
    final InitListener outer;

    AvatarFetchCallback(InitListener outer, int playerId) {
        this.outer = outer;
        // avatarId holds the player id passed in; it feeds slotFor below.
        this.avatarId = playerId;
    }

    @Override
    public void onUserInfo(Avatar userInfo) {
        // outer.cache is the UnavailableChatStore, so detaching it first stops the
        // chat-unavailable error for avatar changes from now on.
        outer.repository.removeListener(outer.cache);
        boolean serverAvatarPresent = userInfo != null && userInfo.getAvatar() != null;
        if (serverAvatarPresent) {
            outer.repository.setAvatar(userInfo.getAvatar());
        } else {
            outer.repository.setAvatarDefault(outer.manager.slots.slotFor(avatarId));
        }
        outer.repository.addListener(outer.manager.service);
    }
}
