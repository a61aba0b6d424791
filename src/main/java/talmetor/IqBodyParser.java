package talmetor;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;

import xml.XmlParser;
import xml.XmlParserException;

/**
 * Continues reading from where the provider stopped and returns the finished IQ.
 */
interface IqBodyParser {
    IQ parse(XmlParser parser) throws XmlParserException, IOException;
}
