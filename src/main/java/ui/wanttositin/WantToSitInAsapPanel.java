package ui.wanttositin;

import skin.parse.BaseSkin;

/**
 * The table's want-to-sit-in-asap panel. It has the base skin attributes only and gives the part its own type.
 */
public class WantToSitInAsapPanel extends BaseSkin {}
