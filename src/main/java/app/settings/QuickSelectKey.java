package app.settings;

/**
 * The request parameter that names what a link-server lookup is keyed by: an image id for CRM
 * images, a link id for everything else.
 */
public enum QuickSelectKey {
    IMAGE_ID_KEY("imageId"),
    LINK_ID_KEY("linkId");

    private final String key;

    QuickSelectKey(String key) {
        this.key = key;
    }

    public String toString() {
        return key;
    }
}
