/*
 * Holds the client-side state of a table addon: cost, refund, timing, quota, count and permission
 * flags, plus a list of StatusEventListener callbacks. Values arrive through the setters, either
 * one by one or through create, which sets cost, refund, start time and duration in that order.
 * Only setActive and setClientPerformed fire events, and only when their flag actually changes.
 * notifyListeners gives each registered listener a fresh StatusEvent and reports any exception to
 * the ReportManager. NONE is a shared instance whose isActivated is fixed to false.
 */
package poker.game;

import app.bugreport.ReportManager;
import app.events2.ListenerRegistry;
import app.events2.StatusEvent;
import app.events2.StatusEventListener;
import app.events2.StatusEventType;
import credits.Credits;
import javax.swing.event.EventListenerList;
import model2.AddonResponseValue;

public class AddonInfo {
    /**
     * Typed as EventListenerList so that notifyListeners can read the flat class/listener pair
     * array through getListenerList.
     */
    private EventListenerList listeners = new ListenerRegistry();
    private Credits cost = null;
    private Credits refund = null;
    /**
     * The numeric fields default to -1, so isActivated stays false until a positive start time is
     * set.
     */
    private long startTime = -1;
    private long endTime = -1;
    private long duration = -1;
    private boolean active = false;
    private boolean pending = false;
    private boolean clientPerformed = false;
    private int count = 0;
    private long remainingTime = -1;
    private long quota = -1;
    private boolean allowed = false;
    private ReportManager logger;

    /**
     * Shared placeholder built without a ReportManager; its isActivated always returns false.
     */
    public static final AddonInfo NONE = new NullAddonInfo(null);
    
    public AddonInfo(ReportManager l) {
        logger = l;
    }

    /**
     * startTime and duration are boxed, and the setters unbox them into long fields, so passing
     * null throws NullPointerException.
     */
    public static AddonInfo create(Credits cost, Credits refund, Long startTime, Long duration, ReportManager l) {
        AddonInfo addon = new AddonInfo(l);
        addon.setCost(cost);
        addon.setRefund(refund);
        addon.setStartTime(startTime);
        addon.setDuration(duration);
        return addon;
    }

    public Credits getCost() {
        return cost;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isActivated() {
        // A start time of 0 also counts as not activated, as does the -1 default; a start time of
        // 1 returns true.
        return startTime > 0;
    }

    public boolean isActive() {
        return active;
    }

    public Credits getRefund() {
        return refund;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isClientPerformed() {
        return clientPerformed;
    }
    
    public int getCount() {
        return count;
    }

    public boolean isPending() {
        return pending;
    }

    public long getQuota() {
        return quota;
    }
    
    public boolean isAllowed() {
        return allowed;
    }
    
    public long getRemainingTime() {
        return remainingTime;
    }

    public void addListener(StatusEventListener l) {
        listeners.add(StatusEventListener.class, l);
    }

    public void removeListener(StatusEventListener l) {
        listeners.remove(StatusEventListener.class, l);
    }

    public void notifyListeners(StatusEventType eventType) {
        Object[] list = listeners.getListenerList();
        // getListenerList returns class and listener entries in alternation, so the loop steps
        // back two at a time from the last pair and calls listeners in reverse order of
        // registration.
        for (int i = list.length - 2; i >= 0; i -= 2) {
            // The try sits inside the loop so that one throwing listener does not stop the rest
            // from being called.
            try {
                if (list[i] == StatusEventListener.class) {
                    StatusEventListener p = (StatusEventListener) list[i + 1];
                    p.onStatusEvent(new StatusEvent(eventType));
                }
            }
            catch (Exception e) {
                logger.reportException("AddonInfo listener exception", e);
            }
        }
    }

    public void setCost(Credits cost) {
        this.cost = cost;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRefund(Credits refund) {
        this.refund = refund;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setActive(boolean active) {
        // Because of the change check, repeated calls with the same value fire no
        // PERIOD_ACTIVE_STATUS event.
        if (this.active != active) {
            this.active = active;
            notifyListeners(StatusEventType.PERIOD_ACTIVE_STATUS);
        }

    }

    public void setClientPerformed(boolean clientPerformed) {
        // Follows the same change-only rule as setActive, firing
        // CLIENT_HAS_PERFORMED_ADDON_STATUS.
        if ( this.clientPerformed != clientPerformed ) {
            this.clientPerformed = clientPerformed;
            notifyListeners(StatusEventType.CLIENT_HAS_PERFORMED_ADDON_STATUS);
        }
    }
    
    public void setCount(int count) {
        this.count = count;
    }

    public void setQuota(long quota) {
        this.quota = quota;
    }

    /**
     * Maps the response code to an AddonResult: for example, 3 gives
     * NOT_ALLOWED_PENDING_CASHIER_RESPONSE, while 6 and any other unlisted code fall through to
     * ERROR.
     */
    public static AddonResult toAddonResult(AddonResponseValue value) {
        switch (value.getValue()) {
            case 0:
                return AddonResult.SUCCESS;
            case 1:
                return AddonResult.NOT_ENOUGH_FUNDS;
            case 2:
                return AddonResult.ADDON_NOT_ACTIVE;
            case 3:
                return AddonResult.NOT_ALLOWED_PENDING_CASHIER_RESPONSE;
            case 4:
                return AddonResult.SERVICE_TEMPORARILY_UNAVAILABLE;
            case 5:
                return AddonResult.NOT_ALLOWED_COLLUDER;
            case 7:
                return AddonResult.WITHDRAW_LIMIT_EXCEEDED;
            case 8:
                return AddonResult.SUPERVISOR_DENIED;
            case 9:
                return AddonResult.SUPERVISOR_UNAVAILABLE;
        }

        return AddonResult.ERROR;
    }

}
