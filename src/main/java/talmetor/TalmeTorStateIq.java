/*
 * Filled by StatePacketParser while it reads one reply and then read by TalmeTorPacketListener;
 * DefaultBodyParser returns it empty, with no tournaments, talrotix ids or players.
 */
package talmetor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

/**
 * Inbound state: tournament refs as String, talrotix ids as Long, players keyed by Integer user
 * id.
 */
class TalmeTorStateIq extends IQ {

    private List tournaments = new ArrayList();
    private ArrayList cashgames = new ArrayList();
    private Map players = new HashMap();


    @Override
    public String getChildElementXML() {
        return "";
    }

    public void addTournament(String ref) {
        tournaments.add(ref);
    }

    public List getTournaments() {
        return tournaments;
    }

    public void addTalrotix(String gcid) {
        // Stored as a Long, so "7" becomes 7L, the type TalmeTorCallbackImpl casts cashgames to.
        cashgames.add(Long.parseLong(gcid));
    }

    public ArrayList getCashgames() {
        return cashgames;
    }

    public void addPlayer(int userId, String user, String nick) {
        players.put(userId, new PlayerInfo(userId, user, nick));
    }

    public Map getPlayers() {
        return players;
    }

    public boolean hasPlayers() {
        // True only when at least one talmetor element was read.
        return players != null && !players.isEmpty();
    }
}
