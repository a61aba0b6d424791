package model;

/**
 * A link of a DirectPlayerMessage, shown in place of its ${name} placeholder.
 */
public class Link {
    private String name = "";
    private String href = "";
    private String target = "";
    private String linkText = "";

    public String getName() {
        return name;
    }

    public String getHref() {
        return href;
    }

    public String getTarget() {
        return target;
    }

    public String getLinkText() {
        return linkText;
    }
}
