/*
 * Holds the hint text and clears it when the client's hand context reports something that takes
 * its place. It registers with the hand context on construction, and unregister must be called to
 * remove it.
 */
package app.hint;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.view.PanelController;
import app.view.StateListener;
import table.TableContext;

public class HintPresenter extends PanelController implements ClientStatusListener {

    private TableContext context;
    private String text = "";

    public HintPresenter(StateListener listener, TableContext context) {
        super(listener);
        this.context = context;
        register();
    }

    void register() {
        context.getTable().getHandContext().addListener(this);
    }

    void unregister() {
        context.getTable().getHandContext().removeListener(this);
    }

    public void updateText(String newText) {
        text = newText;
        // Visible only with non-empty text while the player is not away. dismiss then pushes the
        // text to the view.
        setVisible(!"".equals(text) && !context.getTable().getHandContext().isPlayerAway());
        dismiss();
    }

    public void clear() {
        updateText("");
    }

    @Override
    public void onClientStatus(ClientEvent event) {
        if (event.getType() == ClientStatusType.AUTO_ACTIONS) {
            // Auto actions, betting options or a swap-cards option each clear the hint when
            // present. A change in away status re-applies the current text so visibility is
            // recomputed.
            if (!context.getTable().getHandContext().getAutoActions().isEmpty()) {
                updateText("");
            }
        } else if (event.getType() == ClientStatusType.BETTING_OPTIONS) {
            if (context.getTable().getHandContext().getBettingOptions().isPresent()) {
                updateText("");
            }
        } else if (event.getType() == ClientStatusType.PLAYER_SWAP_CARDS_OPTION_CHANGED) {
            if (context.getTable().getHandContext().getSwapCardsOption()) {
                updateText("");
            }
        } else if (event.getType() == ClientStatusType.PLAYER_AWAY) {
            updateText(text);
        }
    }

    public String getText() {
        return text;
    }
}
