package enoughmoney;

import skin.parse.BaseSkin;

/**
 * The enough-money dialog. It has the base skin attributes only and gives the part its own type.
 */
public class EnoughMoneyDialogLayout extends BaseSkin {}
