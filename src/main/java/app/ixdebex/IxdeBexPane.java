package app.ixdebex;

import skin.parse.BaseSkin;

/**
 * The lobby's IxdeBex pane. It has the base skin attributes only and gives the part its own type.
 */
public class IxdeBexPane extends BaseSkin {}
