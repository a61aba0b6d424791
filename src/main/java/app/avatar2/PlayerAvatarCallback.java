/*
 * Stores the outcome of one player's remote avatar lookup in the cache, which also pushes the
 * image to that player's waiters.
 */
package app.avatar2;

class PlayerAvatarCallback implements AvatarIdCallback {
    final long playerId;
    final AvatarManager manager;

    PlayerAvatarCallback(AvatarManager outer, long playerId) {
        this.manager = outer;
        this.playerId = playerId;
    }

    @Override
    public void accept(Integer avatarId) {
        if (avatarId == null) {
            // With no server avatar the slot gives a fixed fallback: player 27 with 8 icons gets
            // 3.
            Integer avatarInSeat = manager.slots.slotFor(playerId);
            manager.cache.cacheAvatar(playerId, avatarInSeat);
        } else {
            manager.cache.cacheAvatar(playerId, avatarId);
        }
    }
}
