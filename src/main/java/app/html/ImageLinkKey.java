/*
 * Names each image or link that can be fetched, pairing a lookup name with a request type,
 * CRMIMAGES for images and CRMLINKS for links. Every name appears once under each type, so an
 * image and its link share a name and differ only by type. BatchLoader sends the type as the
 * request and the name as the setting value.
 */
package app.html;

public enum ImageLinkKey
{
    START_PANE_UPPER_LEFT_IMAGE("UpperLeft","CRMIMAGES"),
    START_PANE_UPPER_RIGHT_IMAGE("UpperRight","CRMIMAGES"),
    START_PANE_LOWER_LEFT_IMAGE("LowerLeft","CRMIMAGES"),
    START_PANE_LOWER_RIGHT_IMAGE("LowerRight","CRMIMAGES"),

    STROBE_LOBBY_UPPER_LEFT_IMAGE("StrobeUpperLeft","CRMIMAGES"),
    STROBE_LOBBY_UPPER_RIGHT_IMAGE("StrobeUpperRight","CRMIMAGES"),
    STROBE_LOBBY_LOWER_LEFT_IMAGE("StrobeLowerLeft","CRMIMAGES"),
    STROBE_LOBBY_LOWER_RIGHT_IMAGE("StrobeLowerRight","CRMIMAGES"),

    ACP_START_PANE_IMAGE("Start", "CRMIMAGES"),
    ACP_CASH_IMAGE("Cash", "CRMIMAGES"),
    ACP_SNG_IMAGE("Sitngo", "CRMIMAGES"),
    ACP_TOUR_IMAGE("Tour", "CRMIMAGES"),
    ACP_TRIALS_IMAGE("Trial", "CRMIMAGES"),
    ACP_STROBE_IMAGE("Strobe", "CRMIMAGES"),
    ACP_USERINFO_IMAGE("UserInfo", "CRMIMAGES"),

    START_PANE_UPPER_LEFT_LINK("UpperLeft","CRMLINKS"),
    START_PANE_UPPER_RIGHT_LINK("UpperRight","CRMLINKS"),
    START_PANE_LOWER_LEFT_LINK("LowerLeft","CRMLINKS"),
    START_PANE_LOWER_RIGHT_LINK("LowerRight","CRMLINKS"),

    STROBE_LOBBY_UPPER_LEFT_LINK("StrobeUpperLeft","CRMLINKS"),
    STROBE_LOBBY_UPPER_RIGHT_LINK("StrobeUpperRight","CRMLINKS"),
    STROBE_LOBBY_LOWER_LEFT_LINK("StrobeLowerLeft","CRMLINKS"),
    STROBE_LOBBY_LOWER_RIGHT_LINK("StrobeLowerRight","CRMLINKS"),

    ACP_START_PANE_LINK("Start", "CRMLINKS"),
    ACP_CASH_LINK("Cash", "CRMLINKS"),
    ACP_SNG_LINK("Sitngo", "CRMLINKS"),
    ACP_TOUR_LINK("Tour", "CRMLINKS"),
    ACP_TRIALS_LINK("Trial", "CRMLINKS"),
    ACP_STROBE_LINK("Strobe", "CRMLINKS"),
    ACP_USERINFO_LINK("UserInfo", "CRMLINKS");

    /**
     * Compared with the literal CRMIMAGES in BatchLoader to choose between image-id and link-id
     * lookup.
     */
    private String type;
    private String name;

    /**
     * Arguments are name then type, the reverse of the field order, and each constant lists its
     * name first.
     */
    private ImageLinkKey(String name, String type)
    {
        this.type = type;
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }
}
