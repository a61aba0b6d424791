/*
 * Fixed pixel geometry for the screen layout: column and row size tables, bounds rectangles,
 * window sizes, origins, offsets and one background color. Several values are tied by arithmetic,
 * so editing one may require editing its partners.
 */
package app.model.convert;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class LayoutConstants {

    /**
     * Each column table sums to 480: 25+127+77+70+43+47+39+52 here, 25+90+135+77+50+43+60 for the
     * small one and 25+78+147+77+50+43+60 for the medium one.
     */
    public static final int[] DEFAULT_COLUMN_WIDTHS = {25, 127, 77, 70, 43, 47, 39, 52};
    public static final int[] SMALL_COLUMN_WIDTHS   = {25,  90, 135, 77, 50, 43, 60};
    public static final int[] MEDIUM_COLUMN_WIDTHS  = {25,  78, 147, 77, 50, 43, 60};
    /**
     * These six heights also sum to 480, the same total as the column tables.
     */
    public static final int[] ROW_HEIGHTS           = {25, 177, 107, 50, 61, 60};

    /**
     * Holds the same eight values as DEFAULT_COLUMN_WIDTHS but is a separate array.
     */
    public static final int[] ALT_COLUMN_WIDTHS = {25, 127, 77, 70, 43, 47, 39, 52};

    public static final Rectangle MAIN_BOUNDS = new Rectangle(0, 20, 755, 524);

    public static final int[] BUTTON_OFFSETS = {38, 90, 64, 30};
    /**
     * Integer division gives 35, 100 and 67; each of these halvings is exact.
     */
    public static final int[] ICON_OFFSETS = {70/2, 200/2, 134/2};
    public static final int[] LABEL_OFFSETS = {66, 44, 58, 58};
    public static final Rectangle FULL_FRAME_BOUNDS = new Rectangle(0, 0, 768, 564);

    public static final Dimension DEFAULT_WINDOW_SIZE = new Dimension(548, 402);
    /**
     * y 545 lies just below MAIN_BOUNDS, whose bottom edge is 20 + 524 = 544.
     */
    public static final Point BOTTOM_LEFT_ORIGIN = new Point(0, 545);
    public static final Dimension STATUS_BAR_SIZE = new Dimension(350, 18);

    public static final Color BACKGROUND_COLOR = Color.LIGHT_GRAY;

    public static final int[] SEPARATOR_OFFSETS = {32, 106, 95};
    public static final int[] TWO_PART_OFFSETS = {71, 162};

    public static final Rectangle LOGIN_PANEL_BOUNDS = new Rectangle(12, 4, 246, 202);

    public static final Rectangle TABLE_PANEL_BOUNDS = new Rectangle(7, 50, 248, 220);

    public static final Rectangle POPUP_BOUNDS = new Rectangle(0, 0, 250, 195);

    /**
     * x 780 equals the MEDIUM_WINDOW_SIZE width, and 780 + 243 = 1023 equals the LARGE_WINDOW_SIZE
     * width; height 564 matches both window sizes.
     */
    public static final Rectangle SIDEBAR_BOUNDS = new Rectangle(780, 0, 243, 564);

    public static final Rectangle COMPACT_SIDEBAR_BOUNDS = new Rectangle(780, 0, 243, 198);

    public static final Point DIALOG_ORIGIN_A = new Point(302, 265);
    public static final Point DIALOG_ORIGIN_B = new Point(300, 265);
    public static final Point DIALOG_ORIGIN_C = new Point(225, 265);

    /**
     * Same rectangle as FULL_FRAME_BOUNDS; CONTENT_BOUNDS_TALL differs only in height, 572 instead
     * of 564.
     */
    public static final Rectangle CONTENT_BOUNDS = new Rectangle(0, 0, 768, 564);

    public static final Rectangle CONTENT_BOUNDS_TALL = new Rectangle(0, 0, 768, 572);

    public static final Dimension LARGE_WINDOW_SIZE = new Dimension(1023, 564);
    public static final Dimension MEDIUM_WINDOW_SIZE = new Dimension(780, 564);

    public static final Rectangle PROGRESS_BOUNDS = new Rectangle(197, 431, 361, 86);

    public static final Dimension MARGIN_SIZE = new Dimension(10, 10);

    public static final Point LABEL_SHIFT = new Point(-18, 4);
}
