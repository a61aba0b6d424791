package uiskin;

import skin.parse.BaseSkin;

/**
 * The lobby's "UI" skin part. It has the base skin attributes only and gives the part its own type.
 */
public class UiSkin extends BaseSkin {}
