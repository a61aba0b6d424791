/*
 * One-shot view listener registered by StrobeRoundListener.onTimestampedEvent. On the table
 * configuration message it asks the container factory for a game session for each listed player,
 * keyed by the table's numeric id and the player's session id, then unregisters itself.
 */
package dalrino;

import java.util.Iterator;

import poker.model.SessionSnapshot;
import poker.model.TableConfigMessage;
import app.visitor.ReserveEventListener;
import poker.session.TableSettings;
import app.game2.GameSessionKey;

class RoundPlayersListener extends ReserveEventListener {

    final StrobeRoundListener owner;
    private TableSettings context;

    RoundPlayersListener(StrobeRoundListener owner) {
        this.owner = owner;
    }

    @Override
    public void setSettings(TableSettings context) {
        // Must be set before visit runs, because visit reads the table's numeric id from these
        // settings.
        this.context = context;
    }

    @Override
    public void visit(TableConfigMessage evt) {
        for (Iterator i = evt.getPlayers().iterator(); i.hasNext();) {
            SessionSnapshot player = (SessionSnapshot) i.next();
            GameSessionKey key = new GameSessionKey(
                    context.getTable().getNumericId(), player.getSessionId());
            owner.containerFactory.createContainer(key);
        }
        owner.broadcaster.onViewRemoved(context.getTable().getNumericId(), this);
    }

}
