package db;

import skin.parse.ImageSkin;
import skin.parse.TextSkin;

/**
 * Skin of a table panel: its title image, the frames of its animated chip image and the bounds
 * the animation takes.
 */
public class PanelLayout {
    public ImageSkin titleImage;
    public ImageSkin idleFrame;
    public ImageSkin activeFrame;
    public ImageSkin hoverFrame;
    public ImageSkin pressedFrame;
    public ImageSkin disabledFrame;
    public ImageSkin emptyFrame;
    public TextSkin bounds;
}
