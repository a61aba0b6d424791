package talmetor;

import org.jivesoftware.smack.packet.IQ;

import xml.XmlParser;

final class DefaultBodyParser implements IqBodyParser {
    @Override
    public IQ parse(XmlParser parser) {
        // Reading has already passed the closing query, so this returns an empty state.
        return new TalmeTorStateIq();
    }
}
