package ticketdialog;

import skin.parse.BaseSkin;

/**
 * The tournament ticket dialog. It has the base skin attributes only and gives the part its own type.
 */
public class TicketDialogLayout extends BaseSkin {}
