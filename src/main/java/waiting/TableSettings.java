package waiting;

import skin.parse.BaseSkin;

/**
 * The table's waiting-for-players panel. It has the base skin attributes only and gives the part its own type.
 */
public class TableSettings extends BaseSkin {}
