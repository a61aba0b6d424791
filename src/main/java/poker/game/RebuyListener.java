/*
 * Callback registered on RebuyInfo; each notification passes it a newly built RebuyEvent.
 */
package poker.game;

import java.util.EventListener;

public interface RebuyListener extends EventListener {

    public void onRebuyEvent(RebuyEvent e);
}
