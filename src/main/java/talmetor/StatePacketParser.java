/*
 * Reads a state body from where TalmeTorIqProvider left the parser until the closing query tag,
 * collecting tournament refs, talrotix ids and players into one TalmeTorStateIq. The provider
 * makes a new parser for each IQ, so the state field starts empty for every reply.
 */
package talmetor;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class StatePacketParser implements IqBodyParser {
    TalmeTorStateIq state = new TalmeTorStateIq();

    @Override
    public IQ parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        boolean done = false;
        while (!done) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG && "tournament".equals(parser.getName())) {
                // A tournament without a ref attribute adds null to the list.
                state.addTournament(parser.getAttributeValue("", "ref"));
            } else if (eventType == XmlPullParser.START_TAG && "talrotix".equals(parser.getName())) {
                // addTalrotix parses gcid as a long, so a missing or non-numeric value throws.
                state.addTalrotix(parser.getAttributeValue("", "gcid"));
            } else if (eventType == XmlPullParser.START_TAG && "talmetor".equals(parser.getName())) {
                String user = parser.getAttributeValue("", "user");
                String nick = parser.getAttributeValue("", "nick");
                int userId = PlayerIdParser.parseUserId(user);
                // A repeated user id replaces the earlier entry because players is keyed by id;
                // "42@host" is stored under 42.
                state.addPlayer(userId, user, nick);
            } else if (eventType == XmlPullParser.END_TAG && "query".equals(parser.getName())) {
                done = true;
            }
        }
        return state;
    }
}
