/*
 * Outbound create or delete update whose whole query element is built up front by the two factory
 * methods and returned unchanged as the child XML; TalmeTorIqFactory sets the SET type.
 */
package talmetor;

import org.jivesoftware.smack.packet.IQ;

class TalmeTorRequestIq extends IQ {
    private String xml;

    public TalmeTorRequestIq(String xml) {
        this.xml = xml;
    }

    public static TalmeTorRequestIq tournamentRequest(final OperationType operation, final String ref, final Long time) {
        final StringBuilder builder = new StringBuilder("<query xmlns=\"com:ongame:poker:talmetor\" action=\"" + operation.getValue() + "\">");
        builder.append("<tournament ref=\"" + ref + "\" ");
        // Only creates carry a time, because removeTournament passes null: CREATE, "t1", 1000
        // gives <tournament ref="t1" expiryTime="1000"/> under action="create", while DELETE gives
        // <tournament ref="t1" /> under action="delete".
        if (time != null) {
            builder.append("expiryTime=\"" + time + "\"");
        }
        builder.append("/>");
        builder.append("</query>");
        return new TalmeTorRequestIq(builder.toString());
    }

    /**
     * E.g. DELETE, 7 gives action="delete" with <talrotix gcid="7"/>.
     */
    public static TalmeTorRequestIq talrotixRequest(final OperationType operation, final long gameContainer) {
        final String xml = "<query xmlns=\"com:ongame:poker:talmetor\" action=\"" + operation.getValue() + "\">"
                        + "<talrotix gcid=\"" + Long.toString(gameContainer) + "\"/>"
                        + "</query>";
        return new TalmeTorRequestIq(xml);
    }

    @Override
    public String getChildElementXML() {
        return xml;
    }

}
