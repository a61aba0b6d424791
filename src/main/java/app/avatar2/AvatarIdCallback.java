/*
 * Receives an avatar id from a remote lookup, or null when the lookup returned none.
 */
package app.avatar2;

public interface AvatarIdCallback {

    void accept(Integer avatarId);
}
