/*
 * Wraps a single avatar id as a chat Avatar so AvatarService can hand it to
 * ChatConnection.saveAvatar.
 */
package app.avatar2;

import chat.Avatar;

class AvatarIdResult implements Avatar {
    final int avatarId;
    final AvatarService outer;

    AvatarIdResult(AvatarService outer, int avatarId) {
        this.outer = outer;
        this.avatarId = avatarId;
    }

    @Override
    public Integer getAvatar() {
        return avatarId;
    }
}
