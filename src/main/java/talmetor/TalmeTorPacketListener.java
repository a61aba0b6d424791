/*
 * Receives every IQ that passes TalmeTorFilter and routes it by type. A state reply updates the
 * games and, when it lists players, the player state; an announce passes the player's nick on. It
 * is registered through AsyncConnection, so it runs on the Swing event thread.
 */
package talmetor;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

class TalmeTorPacketListener implements PacketListener {
    private TalmeTorCallback listener;
    final TalmeTorManager owner;

    public TalmeTorPacketListener(final TalmeTorManager owner, final TalmeTorCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void processPacket(final Packet packet) {
        if (packet instanceof TalmeTorStateIq) {
            TalmeTorManager.LOG.info("star player openfire state packet=" + packet);
            final TalmeTorStateIq state = (TalmeTorStateIq) packet;
            TalmeTorManager.LOG.info("cashgames=" + state.getCashgames());
            TalmeTorManager.LOG.info("tournaments=" + state.getTournaments());
            // Called for every state, even with both lists empty; a state from DefaultBodyParser
            // ends up here too, and with TalmeTorCallbackImpl it clears the repository's tables
            // and tournaments.
            listener.onGamesState(state.getCashgames(), state.getTournaments());
            // A reply without players skips onPlayerState, so it cannot activate the tracker.
            if (state.hasPlayers()) {
                listener.onPlayerState(state.getPlayers());
            }

        } else if (packet instanceof AnnounceIq) {
            TalmeTorManager.LOG.info("star player openfire announce packet=" + packet);
            // Null when the announce held no talmetor element; such an announce is dropped.
            final PlayerInfo playerInfo = ((AnnounceIq) packet).getPlayer();
            if (playerInfo != null) {
                listener.onAnnounce(playerInfo.nick);
            }
        } else {
            // Reached by IQs from the service that TalmeTorIqProvider did not produce.
            TalmeTorManager.LOG.error(this, "Got a package from openfire that is not a known star player package");
        }
    }
}
