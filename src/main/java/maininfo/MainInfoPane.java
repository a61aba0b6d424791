package maininfo;

import skin.parse.BaseSkin;

/**
 * The main info tab of the tournament info pane. It has the base skin attributes only and gives the part its own type.
 */
public class MainInfoPane extends BaseSkin {}
