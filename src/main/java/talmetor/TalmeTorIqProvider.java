/*
 * Registered for talmetor queries, it scans the query until a message start tag whose type
 * attribute is state or announce, then picks the matching body parser. That parser reads the rest
 * of the same query, starting just after the message tag, so both share one pass over the XML.
 */
package talmetor;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class TalmeTorIqProvider implements IQProvider {

    @Override
    public IQ parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException {
        final IqBodyParser bodyParser = parseBody(parser);
        return bodyParser.parse(parser);
    }

    // event 2 opens an element, event 3 closes one
    private IqBodyParser parseBody(XmlPullParser parser) throws XmlPullParserException, IOException {
        boolean done = false;
        while (!done) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG && "message".equals(parser.getName())) {
                String type = parser.getAttributeValue("", "type");
                if ("state".equals(type)) {
                    return new StatePacketParser();
                } else if ("announce".equals(type)) {
                    return new AnnounceParser();
                }
            } else if (eventType == XmlPullParser.END_TAG && "query".equals(parser.getName())) {
                done = true;
            }
        }
        // Reached only when the query ended without a state or announce message; message tags of
        // any other type are passed over.
        return new DefaultBodyParser();
    }
}
