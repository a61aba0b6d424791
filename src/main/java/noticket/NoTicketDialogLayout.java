package noticket;

import skin.parse.BaseSkin;

/**
 * The no-ticket dialog. It has the base skin attributes only and gives the part its own type.
 */
public class NoTicketDialogLayout extends BaseSkin {}
