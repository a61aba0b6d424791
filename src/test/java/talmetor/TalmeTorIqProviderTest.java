/*
 * Exercises talmetor IQ parsing, service filtering and request building through Smack. A
 * TalmeTorManager created before each test hooks the provider into Smack. The parse helper wraps a
 * query body in a result IQ from the talmetor service and hands it to Smack's packet parser, which
 * returns whatever typed IQ the provider builds. The tests cover a state reply's tournaments, cash
 * games and players, announce bodies, a non-numeric table id, the service filter, and the XML for
 * create and delete requests.
 */
package talmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

public class TalmeTorIqProviderTest {
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The connection is only constructed here, never connected; its chat.local domain is the
     * server that the filter test and the parsed user ids refer to.
     */
    private XMPPConnection connection = new XMPPConnection(new ConnectionConfiguration("chat.local", 5222));
    private AsyncConnection async = new AsyncConnection(executor, connection);

    @Before
    public void registerProvider() {
        // The manager registers the provider for the service's query namespace.
        new TalmeTorManager(async, null);
    }

    @After
    public void stop() {
        // shutdownNow stops the single worker thread that each test instance creates.
        executor.shutdownNow();
    }

    @Test
    public void stateReplyCarriesGamesAndPlayers() throws Exception {
        // User id 42 appears twice with different nicks, and the assertions below check which nick
        // is kept.
        IQ iq = parse("<message type='state'><tournament ref='t1'/><talrotix gcid='7'/>"
                + "<talmetor user='42@chat.local' nick='Bob'/><talmetor user='42@chat.local' nick='Bobby'/></message>");

        TalmeTorStateIq state = (TalmeTorStateIq) iq;
        assertEquals(Collections.singletonList("t1"), state.getTournaments());
        // The cash game id is read from the gcid attribute as a Long.
        assertEquals(Arrays.asList(Long.valueOf(7)), state.getCashgames());
        // players are keyed by the numeric user id; a repeated id keeps the last nick
        assertEquals(1, state.getPlayers().size());
        assertEquals("Bobby", ((PlayerInfo) state.getPlayers().get(Integer.valueOf(42))).nick);
    }

    @Test
    public void announceBodies() throws Exception {
        AnnounceIq announce = (AnnounceIq) parse("<message type='announce'><talmetor user='7@chat.local' nick='Star'/></message>");
        assertEquals("Star", announce.getPlayer().nick);

        // An announce without a talmetor child yields a null player instead of failing.
        assertNull(((AnnounceIq) parse("<message type='announce'/>")).getPlayer());

        // an unknown message type reads as an empty state
        TalmeTorStateIq empty = (TalmeTorStateIq) parse("<message type='other'/>");
        assertTrue(empty.getTournaments().isEmpty());
        assertFalse(empty.hasPlayers());
    }

    @Test(expected = NumberFormatException.class)
    public void tableWithoutNumericIdIsRejected() throws Exception {
        // The gcid value "x" cannot be read as a number, so parsing throws the
        // NumberFormatException the test expects.
        parse("<message type='state'><talrotix gcid='x'/></message>");
    }

    @Test
    public void filterTakesOnlyTheTalmeTorServiceOfThisServer() {
        IQ iq = TalmeTorIqFactory.createStateRequest();
        // TalmeTor.chat.local/res is accepted, so the match allows a different case and a resource
        // suffix.
        iq.setFrom("TalmeTor.chat.local/res");
        assertTrue(new TalmeTorFilter(async).accept(iq));
        // A talmetor service on another server is refused.
        iq.setFrom("talmetor.other.server");
        assertFalse(new TalmeTorFilter(async).accept(iq));
    }

    @Test
    public void tournamentUpdatesCarryTheExpiryOnlyOnCreate() {
        // Only CREATE is given an expiry time; DELETE passes null.
        String create = TalmeTorIqFactory.createTournamentRequest(OperationType.CREATE, "t1", Long.valueOf(123)).getChildElementXML();
        String delete = TalmeTorIqFactory.createTournamentRequest(OperationType.DELETE, "t1", null).getChildElementXML();
        assertEquals("<query xmlns=\"com:ongame:poker:talmetor\" action=\"create\"><tournament ref=\"t1\" expiryTime=\"123\"/></query>", create);
        // Both strings are compared exactly, including the space left before the closing slash
        // when there is no expiryTime attribute.
        assertEquals("<query xmlns=\"com:ongame:poker:talmetor\" action=\"delete\"><tournament ref=\"t1\" /></query>", delete);
    }

    private IQ parse(String body) throws Exception {
        XmlPullParser parser = new MXParser();
        // Namespace processing lets the parser report the query element's namespace, which Smack
        // uses to choose the registered provider.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader("<iq type='result' id='s1' from='talmetor.chat.local' to='42@chat.local/client'>"
                + "<query xmlns='com:ongame:poker:talmetor'>" + body + "</query></iq>"));
        // next moves the parser onto the iq start tag, the position from which parseIQ reads.
        parser.next();
        return PacketParserUtils.parseIQ(parser, connection);
    }
}
