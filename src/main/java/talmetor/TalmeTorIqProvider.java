package talmetor;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;

import xml.XmlParser;
import xml.XmlParserException;

class TalmeTorIqProvider implements IQProvider {

    @Override
    public IQ parseIQ(XmlParser parser) throws XmlParserException, IOException {
        final IqBodyParser bodyParser = parseBody(parser);
        return bodyParser.parse(parser);
    }

    // event 2 opens an element, event 3 closes one
    private IqBodyParser parseBody(XmlParser parser) throws XmlParserException, IOException {
        boolean done = false;
        while (!done) {
            int eventType = parser.next();
            // A message of any other type is skipped and the scan goes on.
            if (eventType == 2 && "message".equals(parser.getName())) {
                String type = parser.getAttributeValue("", "type");
                if ("state".equals(type)) {
                    return new StatePacketParser();
                } else if ("announce".equals(type)) {
                    return new AnnounceParser();
                }
            } else if (eventType == 3 && "query".equals(parser.getName())) {
                // With no recognised message, DefaultBodyParser turns this into an empty state IQ.
                done = true;
            }
        }
        return new DefaultBodyParser();
    }
}
