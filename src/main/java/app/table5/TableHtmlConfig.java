package app.table5;

import skin.parse.PropertyMap;
import config.PropertyKey;

/**
 * Configuration container for HTML dialog panels displayed beside the table:
 * size constraints, behavior flags and display title.
 */
public class TableHtmlConfig {

    /**
     * Display title shown in the panel header.
     */
    private String title;

    /**
     * Minimum height when panel is collapsed (pixels).
     */
    private int minHeight;

    /**
     * Maximum height when panel is fully expanded (pixels).
     */
    private int maxHeight;

    /**
     * Preferred height for resizable panels (pixels).
     */
    private int preferredHeight;

    /**
     * Whether the panel can be closed by the user.
     */
    private boolean closable;

    /**
     * Whether the panel should start in closed/collapsed state.
     */
    private boolean startClosed;

    /**
     * Whether to replace the browser instance when panel is hidden.
     */
    private boolean disposeOnHide;

    /**
     * Creates a HTML configuration loaded from application settings.
     *
     * @param settings application settings containing HTML panel configuration
     */
    TableHtmlConfig(PropertyMap settings) {
        // Every value comes from the TABLEHTML_HTML1 keys. Heights must parse as integers, and
        // nothing checks that min <= preferred <= max.
        this(readString(settings, PropertyKey.TABLEHTML_HTML1_TITLE),
                readInt(settings,PropertyKey.TABLEHTML_HTML1_MIN_HEIGHT),
                readInt(settings, PropertyKey.TABLEHTML_HTML1_MAX_HEIGHT),
                readInt(settings, PropertyKey.TABLEHTML_HTML1_PREFERRED_HEIGHT),
                readBoolean(settings, PropertyKey.TABLEHTML_HTML1_CLOSABLE),
                readBoolean(settings, PropertyKey.TABLEHTML_HTML1_START_CLOSED),
                readBoolean(settings, PropertyKey.TABLEHTML_HTML1_DISPOSE_ON_HIDE)
        );
    }

    /**
     * Creates a HTML configuration with explicit values.
     */
    TableHtmlConfig(String title, int minHeight, int maxHeight,
            int preferredHeight, boolean closable,
            boolean startClosed, boolean disposeOnHide) {
        this.title = title;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.preferredHeight = preferredHeight;
        this.closable = closable;
        this.startClosed = startClosed;
        this.disposeOnHide = disposeOnHide;
    }

    private static boolean readBoolean(PropertyMap settings, PropertyKey key) {
        // Boolean.parseBoolean gives true only for "true" in any letter case. Null or any other
        // text reads as false.
        return Boolean.parseBoolean(settings.get(key));
    }

    private static int readInt(PropertyMap settings, PropertyKey key) {
        // A null or non-numeric value makes Integer.parseInt throw NumberFormatException, which
        // aborts construction.
        return Integer.parseInt(settings.get(key));
    }

    private static String readString(PropertyMap settings, PropertyKey key) {
        return settings.get(key);
    }

    public String getTitle() {
        return title;
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isStartClosed() {
        return startClosed;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getPreferredHeight() {
        return preferredHeight;
    }

    public boolean isDisposeOnHide() {
        return disposeOnHide;
    }

}
