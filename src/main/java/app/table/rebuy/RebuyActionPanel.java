/*
 * Model for a rebuy option whose text, enabled flag and visibility follow the tournament's rebuy
 * info. The constructor registers it with the hand context, the table and the tournament, and its
 * refresh task removes those registrations when the tournament ends. Rebuy events, visibility
 * changes, seat index changes, and the tournament's waiting and started events all run
 * refreshState. refreshState shows the option only for a seated client when rebuy info is present,
 * then recomputes the caption.
 */
package app.table.rebuy;

import app.messages.LocalizationKey;
import app.table.ClientInfo;
import app.table.Table;
import app.table.Tournament;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.view.StateListener;
import poker.game.RebuyEvent;
import poker.game.RebuyInfo;
import poker.game.RebuyListener;
import table.TableContext;
import app.table4.DialogOptionModel;

public class RebuyActionPanel extends DialogOptionModel implements RebuyListener,
        TournamentEventListener, ClientStatusListener {

    private final RebuyRefreshTask refreshTask;
    private final Tournament table;
    private final TableContext game;
    private boolean rebuyAllowed;

    public RebuyActionPanel(StateListener r, String s, TableContext game) {
        super(r, s, game.getMessageFormatter());
        this.refreshTask = new RebuyRefreshTask(this);
        this.game = game;
        // The table's variant is cast to Tournament, so this panel can only be built for
        // tournament tables.
        table = (Tournament) game.getTable().getVariant();
        rebuyAllowed = false;
        register();
    }

    void register() {
        Table t = game.getTable();
        t.getHandContext().addListener(this);
        t.addGameListener(refreshTask);
        table.addTournamentListener(this);
        table.getRebuyInfo().addListener(this);
    }

    /**
     * Called by RebuyRefreshTask when the tournament ends; removes the four registrations made by
     * register.
     */
    void unregister() {
        table.removeTournamentListener(this);
        table.getRebuyInfo().removeListener(this);
        Table t = game.getTable();
        t.removeGameListener(refreshTask);
        t.getHandContext().removeListener(this);
    }

    @Override
    public void onVisibilityChanged() {
        refreshState();
    }

    public boolean isRebuyEnabled() {
        return rebuyAllowed;
    }

    void updateCaption() {
        Table t = game.getTable();
        Tournament rt = (Tournament) t.getVariant();

        RebuyInfo ri = rt.getRebuyInfo();
        boolean performed = ri.hasPerformed();
        // Both performed and canRebuy must hold; the result decides the final visibility below and
        // is what isRebuyEnabled reports.
        rebuyAllowed = performed && rt.canRebuy(t);

        // A count of -1 means unlimited and passes through unchanged; otherwise the rebuys already
        // made are subtracted, e.g. count 3 with 1 rebuy gives 2 and a caption showing "2", while
        // 3 with 3 gives 0 and the none-left caption.
        int count = (ri.getCount() != -1 ? ri.getCount() - rt.getRebuyCount() : -1);
        boolean startPeriod = ri.isPeriodStarted();
        boolean endPeriod = ri.isPeriodEnded();
        boolean waiting = rt.isRebuyWaiting();
        // An ended period takes precedence over every other flag. Otherwise the option starts
        // enabled and the checks below may disable it; while waiting, or outside a started period,
        // the text is left as it was.
        if (endPeriod) {
            setText(getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_ENDED_CAPTION));
            setEnabled(false);
        } else {
            setEnabled(true);
            if (startPeriod) {
                if (waiting) {
                    setEnabled(false);
                } else if (count == -1) {
                    setText(getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_UNLIMITED_CAPTION));
                } else if (count == 0) {
                    setText(getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_NONE_LEFT_CAPTION));
                    setEnabled(false);
                } else if (count > 0) {
                    setText(getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_CAPTION,
                            String.valueOf(count)));
                }
            } else {
                setEnabled(false);
            }
        }
        // Overrides the visibility refreshState just set, so the option is shown only when
        // rebuyAllowed holds.
        setVisible(rebuyAllowed);
    }

    @Override
    public void onClientStatus(ClientEvent evt) {
        if (evt.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
            refreshState();
        }
    }

    private void refreshState() {
        Table t = game.getTable();
        RebuyInfo ri = ((Tournament) t.getVariant()).getRebuyInfo();
        ClientInfo status = t.getHandContext();
        // With RebuyInfo.NONE or no seat, the option is hidden and the caption is not recomputed.
        boolean enabled = !ri.equals(RebuyInfo.NONE)
                && status.hasSeat();
        setVisible(enabled);
        if (enabled) {
            updateCaption();
        }
    }

    @Override
    public void onRebuyEvent(RebuyEvent evt) {
        refreshState();
    }

    @Override
    public void onTournamentEvent(TournamentEvent evt) {
        // Other tournament event types are ignored.
        if (evt.getType() == TournamentEventType.REBUY_WAITING_FOR_RESPONSE
                || evt.getType() == TournamentEventType.TOURNAMENT_STARTED) {
            refreshState();
        }
    }
}
