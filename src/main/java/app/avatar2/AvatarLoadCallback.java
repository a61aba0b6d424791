/*
 * Adapts the chat lookupUser reply into an AvatarIdCallback call. A null reply becomes a null id,
 * so the receiver can fall back to a slot default.
 */
package app.avatar2;

import chat.Avatar;
import chat.UserInfoCallback;

class AvatarLoadCallback implements UserInfoCallback {
    final AvatarIdCallback callback;
    final AvatarService service;

    AvatarLoadCallback(AvatarService service, AvatarIdCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onUserInfo(Avatar model) {
        Integer id = model != null ? model.getAvatar() : null;
        callback.accept(id);
    }
}
