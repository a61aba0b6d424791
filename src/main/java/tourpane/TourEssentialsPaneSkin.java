package tourpane;

import skin.parse.BaseSkin;

/**
 * The tournament essentials pane. It has the base skin attributes only and gives the part its own type.
 */
public class TourEssentialsPaneSkin extends BaseSkin {}
