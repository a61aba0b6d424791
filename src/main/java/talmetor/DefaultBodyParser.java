/*
 * Fallback for a query without a state or announce message: yields an empty state IQ without
 * reading further.
 */
package talmetor;

import org.jivesoftware.smack.packet.IQ;

import org.xmlpull.v1.XmlPullParser;

final class DefaultBodyParser implements IqBodyParser {
    @Override
    public IQ parse(XmlPullParser parser) {
        return new TalmeTorStateIq();
    }
}
