/*
 * Presenter state for the add-on dialog: whether the rebuy box is ticked, the enabled and
 * requested flags, and whether a combined rebuy is available. Tournament events are forwarded to
 * the current AddonState as request, cancel or complete calls that receive this presenter. Each
 * change to a flag calls dismiss so the view can re-render.
 */
package app.addon;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.rebuy.addon.AddonIdleState;
import app.rebuy.addon.AddonState;
import app.table.RankedParticipant;
import app.table.Tournament;
import app.view.StateListener;
import credits.Credits;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import table.TableContext;

public class AddonPresenter extends RebuyPresenter implements TournamentEventListener {

    protected AddonCallback callback;
    private boolean selected = false;
    private boolean addonEnabled = true;
    private boolean requested = false;

    public AddonPresenter(StateListener listener, Tournament game, AddonCallback callback, TableContext table) {
        // Starts in the idle add-on state. The super constructor has already registered the game
        // and hand-context listeners.
        super(listener, game, table, new AddonIdleState());
        this.table = table;
        this.callback = callback;
    }

    /**
     * Used after the add-on request is sent. Unlike stop, it also flags the tournament as waiting,
     * and that hides the button in ActionStatePresenter.
     */
    public void dispose() {
        ((AddonState) getState()).cancelAddon(this);
        getGame().setAddonWaiting(true);
    }

    public void stop() {
        ((AddonState) getState()).cancelAddon(this);
    }

    /**
     * Returns the add-on info's start time, which AddonDialog shows as the remaining figure in its
     * headline.
     */
    public long getRemaining() {
        return getAddonState().getStartTime();
    }

    public Credits getAddonCost() {
        return getAddonState().getCost();
    }

    public void setSelected(boolean checked) {
        if (selected != checked) {
            selected = checked;
            dismiss();
        }
    }

    AddonInfo getAddonState() {
        return getGame().getAddonInfo();
    }

    public boolean hasRebuysLeft() {
        int count = getRebuyInfo().getCount();
        // A count of -1 means there is no rebuy limit. Otherwise a rebuy is left while the allowed
        // count exceeds the rebuys made; for example, count 2 with 2 made gives false.
        if (count == -1) {
            return true; // unlimited
        }
        return count > getGame().getRebuyCount();
    }

    public long getAmount() {
        return getGame().getAddonTimer().getRemainingTime();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Cancelling the add-on disables it; the view re-renders on a change.
     */
    public void setAddonEnabled(boolean enabled) {
        if (addonEnabled != enabled) {
            addonEnabled = enabled;
            dismiss();
        }
    }

    public boolean isAddonEnabled() {
        return addonEnabled;
    }

    /**
     * Set while the add-on request is the current state; the view re-renders on a change.
     */
    public void setRequested(boolean requested) {
        if (this.requested != requested) {
            this.requested = requested;
            dismiss();
        }
    }

    public boolean isRequested() {
        return requested;
    }

    public boolean isAvailable() {
        // All four must hold: rebuy info exists, its period is active, a rebuy is left and the
        // chip stack is within the limit.
        return (!getRebuyInfo().equals(RebuyInfo.NONE) && getRebuyInfo().isPeriodActive() && hasRebuysLeft() && hasEnoughChips());
    }

    private boolean hasEnoughChips() {
        // True when there is no chip-stack limit, or when this player's chips are known and at
        // most that limit.
        RankedParticipant me = getGame().getMyPlayer();
        return (getRebuyInfo().isNoChipStackLimit() || me != null && me.hasChips() && me.getChips().getAmount() <= getRebuyInfo().getChipStackLimit());
    }

    public void notifyChanged() {
        callback.refresh();
    }

    @Override
    public void onTournamentEvent(TournamentEvent event) {
        // An ended add-on, a failed rebuy, an add-on success and the tournament's finish each
        // cancel the state. A successful rebuy completes it. Not enough funds marks started and
        // requests again.
        if (event.getType() == TournamentEventType.ADDON_STARTED) {
            onStarted();
        } else if (event.getType() == TournamentEventType.ADDON_ENDED) {
            onEnded();
        } else if (event.getType() == TournamentEventType.REBUY_FAILED) {
            onEnded();
        } else if (event.getType() == TournamentEventType.REBUY_SUCCEEDED) {
            onRebought();
        } else if (event.getType() == TournamentEventType.ADDON_SUCCESS) {
            onEnded();
        } else if (event.getType() == TournamentEventType.ADDON_FAIL_NOT_ENOUGH_FUNDS) {
            fail();
        } else if (event.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
            onEnded();
        }
    }

    void onStarted() {
        // Acts only when the offer is for the player at this table: my seat holds my player.
        if (getGame().getMyPlayerId() == getTable().getClientPlayer().getId()) {
            requestClose();
        }
    }

    void onEnded() {
        ((AddonState) getState()).cancelAddon(this);
    }

    void onRebought() {
        ((AddonState) getState()).completeAddon(this);
    }

    public void requestClose() {
        ((AddonState) getState()).requestAddon(this);
    }

    public void fail() {
        // The started flag makes BaseRebuyDialog.updateCost show the not-enough-funds text and
        // disable the buy button on the next render.
        setStarted(true);
        requestClose();
    }
}
