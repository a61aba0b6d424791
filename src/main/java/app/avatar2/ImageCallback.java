/*
 * Receives an avatar image; may be called more than once as the default is replaced by the real
 * avatar.
 */
package app.avatar2;

import java.awt.Image;

public interface ImageCallback {
    void accept(Image avatarImage);
}
