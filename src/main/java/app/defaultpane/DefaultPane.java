package app.defaultpane;

import skin.parse.BaseSkin;

/**
 * The default pane of a lobby filter. It has the base skin attributes only and gives the part its own type.
 */
public class DefaultPane extends BaseSkin {}
