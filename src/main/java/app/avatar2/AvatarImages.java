/*
 * Maps avatar ids to skin images from the configured avatar icon list, plus a default shadow image
 * shown while an id is unknown.
 */
package app.avatar2;

import app.logging.Log;
import skin.AvatarSource;
import skin.parse.ImageSkin;

import java.awt.Image;
import java.util.List;

public class AvatarImages {
    private int count;
    private List avatars;
    private AvatarSource config;

    public AvatarImages(AvatarSource config) {
        this.config = config;
        this.avatars = config.uiLayout.avatarIcons.avatarArray;
        // PlayerSlotMapper is sized from count, so slot ids computed from non-negative ids fall
        // inside the list.
        this.count = this.avatars.size();
    }

    /**
     * Ids past the list are logged, then wrapped by modulo: with 8 icons, id 10 warns and returns
     * icon 2.
     */
    Image getAvatarImage(Integer avatarId) {
        if (avatarId >= count) {
            Log loggerLayer = Log.getInstance();
            loggerLayer.warn(this, "Requested avatar not available in conf, avatarId=" + avatarId);
        }

        return ((ImageSkin) avatars.get(avatarId % avatars.size())).image;
    }

    public Image getDefaultImage() {
        return config.uiLayout.avatarIcons.shadow.image;
    }

    public int getCount() {
        return count;
    }
}
