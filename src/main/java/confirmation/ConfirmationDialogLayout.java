package confirmation;

import skin.parse.BaseSkin;

/**
 * The registration confirmation dialog. It has the base skin attributes only and gives the part its own type.
 */
public class ConfirmationDialogLayout extends BaseSkin {}
