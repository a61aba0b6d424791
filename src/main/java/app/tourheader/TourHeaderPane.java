package app.tourheader;

import skin.parse.BaseSkin;

/**
 * The header of a tournament panel. It has the base skin attributes only and gives the part its own type.
 */
public class TourHeaderPane extends BaseSkin {}
