package ui.sideburn;

import skin.parse.BaseSkin;

/**
 * The table's right sideburn panel. It has the base skin attributes only and gives the part its own type.
 */
public class RightSideburn extends BaseSkin {}
