package notenoughmoney;

import skin.parse.BaseSkin;

/**
 * The not-enough-money dialog. It has the base skin attributes only and gives the part its own type.
 */
public class NotEnoughMoneyDialogLayout extends BaseSkin {}
