package model;

import messaging.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A message to the player from the instant-message channel: an HTML text whose ${name}
 * placeholders stand for its links. Filled by the channel's XML router.
 */
public class DirectPlayerMessage extends Message {
    private String text = "";
    private List<Link> links = new ArrayList<Link>();

    public String getText() {
        return text;
    }

    public List getLinks() {
        return links;
    }
}
