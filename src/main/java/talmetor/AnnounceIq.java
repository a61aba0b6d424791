package talmetor;

import org.jivesoftware.smack.packet.IQ;

/**
 * Holds one announced player; player is null when the body had no talmetor element.
 */
class AnnounceIq extends IQ {
    private PlayerInfo player;

    public AnnounceIq(PlayerInfo player) {
        this.player = player;
    }

    public PlayerInfo getPlayer() {
        return player;
    }

    @Override
    public String getChildElementXML() {
        return "";
    }
}
