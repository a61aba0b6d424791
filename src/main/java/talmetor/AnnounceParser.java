/*
 * Reads an announce body from where TalmeTorIqProvider left the parser, just after the message
 * start tag, up to the closing query tag. It turns the talmetor element's user and nick attributes
 * into the PlayerInfo held by the returned AnnounceIq.
 */
package talmetor;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class AnnounceParser implements IqBodyParser {
    private PlayerInfo player;

    @Override
    public IQ parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        boolean done = false;
        while (!done) {
            int eventType = parser.next();
            // If there are several talmetor elements, the last one wins.
            if (eventType == XmlPullParser.START_TAG && "talmetor".equals(parser.getName())) {
                String user = parser.getAttributeValue("", "user");
                String nick = parser.getAttributeValue("", "nick");
                // A user of "42@host" gives id 42; a user without "@" or with a non-numeric part
                // before it makes parseUserId throw, and the exception leaves parse.
                int userId = PlayerIdParser.parseUserId(user);
                player = new PlayerInfo(userId, user, nick);

            } else if (eventType == XmlPullParser.END_TAG && "query".equals(parser.getName())) {
                done = true;
            }
        }
        // player stays null when no talmetor element appeared.
        return new AnnounceIq(player);
    }
}
