package unregister;

import skin.parse.BaseSkin;

/**
 * The unregister dialog. It has the base skin attributes only and gives the part its own type.
 */
public class UnregisterDialogLayout extends BaseSkin {}
