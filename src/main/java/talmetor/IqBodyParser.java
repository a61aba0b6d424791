/*
 * One implementation per message type; parse continues reading where TalmeTorIqProvider stopped
 * and returns the finished IQ.
 */
package talmetor;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

interface IqBodyParser {
    IQ parse(XmlPullParser parser) throws XmlPullParserException, IOException;
}
