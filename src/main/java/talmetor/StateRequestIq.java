/*
 * The empty query in the talmetor namespace, sent to ask the service for its current state.
 */
package talmetor;

import org.jivesoftware.smack.packet.IQ;

class StateRequestIq extends IQ {
    @Override
    public String getChildElementXML() {
        return "<query xmlns=\"com:ongame:poker:talmetor\"></query>";
    }
}
