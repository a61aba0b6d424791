/*
 * Holds the client-side rebuy terms and period state: fee, amount, chips, allowed count, chip
 * stack limit, period, time left and number performed. create builds an instance from raw values
 * and wraps fee and amount in Credits. The period flags, time left and performed number are pushed
 * in later through setters that notify the registered RebuyListener callbacks with a
 * RebuyEventType, while the term setters notify no one. An exception from a listener is caught for
 * that listener alone and sent to the ReportManager. NONE is a shared placeholder that never
 * reports a performed rebuy.
 */
package poker.game;

import app.bugreport.ReportManager;
import app.events2.ListenerRegistry;
import credits.Credits;
import credits.CreditsType;
import javax.swing.event.EventListenerList;
import model2.RebuyResponseValue;

public class RebuyInfo {
    private ReportManager logger;
    private long chipStackLimit = -1;
    private boolean noChipStackLimit = false;
    /**
     * Read by hasPerformed (non-zero) and by isUnlimited (-1), so a count of -1 satisfies both.
     */
    private int count = 0;
    private long period = -1;
    private Credits fee = null;
    private Credits amount = null;
    private long chips = -1;
    /**
     * The two period flags are stored separately. isPeriodActive needs started to be true and
     * ended to be false, so once ended is set the period stays inactive even if started is set
     * again.
     */
    private boolean periodStarted = false;
    private boolean periodEnded = false;
    private long timeLeft = 0;
    private int performedNumber = 0;
    
    private EventListenerList listeners = new ListenerRegistry();

    /**
     * Shared placeholder built without a ReportManager.
     */
    public static final RebuyInfo NONE = new NullRebuyInfo(null);
    
    public RebuyInfo(ReportManager l ) {
        logger = l;
    }

    /**
     * The CreditsType is applied only to the fee; amount goes through the one-argument Credits
     * constructor.
     */
    public static RebuyInfo create(long fee, long chips, int count, long period, long chipStackLimit, boolean noChipStackLimit, long amount, CreditsType type, ReportManager l) {
        RebuyInfo rebuy = new RebuyInfo(l);
        rebuy.setFee(new Credits(fee, type));
        rebuy.setChips(chips);
        rebuy.setCount(count);
        rebuy.setPeriod(period);
        rebuy.setChipStackLimit(chipStackLimit);
        rebuy.setNoChipStackLimit(noChipStackLimit);
        rebuy.setAmount(new Credits(amount));

        return rebuy;
    }

    public Credits getAmount() {
        return amount;
    }

    public long getChipStackLimit() {
        return chipStackLimit;
    }

    public boolean isNoChipStackLimit() {
        return noChipStackLimit;
    }

    public int getCount() {
        return count;
    }
    
    public boolean hasPerformed() {
        return count != 0;
       
    }
    
    public boolean isUnlimited() {
        return count == -1;
       
    }

    public long getPeriod() {
        return period;
    }

    public Credits getFee() {
        return fee;
    }

    public long getChips() {
        return chips;
    }

    public boolean isPeriodActive() {
        return (periodStarted && !periodEnded);
    }

    public boolean isPeriodEnded() {
        return periodEnded;
    }

    public boolean isPeriodStarted() {
        return periodStarted;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public int getPerformedNumber() {
        return performedNumber;
    }
    
    public void addListener(RebuyListener l) {
        listeners.add(RebuyListener.class, l);
    }

    public void removeListener(RebuyListener l) {
        listeners.remove(RebuyListener.class, l);
    }
    
    void notifyListeners(RebuyEventType eventType) {
        Object[] list = listeners.getListenerList();
        // Walks the class/listener pairs from the end, two entries per step, so listeners run in
        // reverse order of registration; a throwing listener is logged and the loop continues.
        for (int i = list.length - 2; i >= 0; i -= 2) {
            try {
                if (list[i] == RebuyListener.class) {
                    RebuyListener p = (RebuyListener) list[i + 1];
                    p.onRebuyEvent(new RebuyEvent(eventType));
                }
            }
            catch (Exception e) {
                logger.reportException("RebuyInfo listener exception", e);
            }
        }
    }

    public void setPeriodStarted(boolean periodStarted) {
        this.periodStarted = periodStarted;
        // Only a true value fires PERIOD_STARTED; clearing the flag is silent.
        if( periodStarted ) {
            notifyListeners(RebuyEventType.PERIOD_STARTED);
        }
    }

    public void setPeriodEnded(boolean periodEnded) {
        this.periodEnded = periodEnded;
        // Likewise, only a true value fires PERIOD_ENDED.
        if( periodEnded ) {
            notifyListeners(RebuyEventType.PERIOD_ENDED);
        }
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
        // Fires REBUY_TIME_LEFT on every call, even when the value is unchanged.
        notifyListeners(RebuyEventType.REBUY_TIME_LEFT);
    }

    public void setFee(Credits fee) {
        this.fee = fee;
    }

    public void setAmount(Credits amount) {
        this.amount = amount;
    }

    /**
     * These boxed setters unbox into primitive fields, so a null argument throws
     * NullPointerException.
     */
    public void setChips(Long chips) {
        this.chips = chips;
    }

    public void setChipStackLimit(Long chipStackLimit) {
        this.chipStackLimit = chipStackLimit;
    }

    public void setNoChipStackLimit(Boolean noChipStackLimit) {
        this.noChipStackLimit = noChipStackLimit;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }
    
    public void setPerformedNumber(int n) {
        this.performedNumber = n;
        // Like setTimeLeft, this notifies on every call, with no change check.
        notifyListeners(RebuyEventType.PERFORMED_NUMBER);
    }

    /**
     * Maps a response code to a RebuyResult: for example, 2 gives EXCEEDED_QUOTA, 8 maps
     * explicitly to ERROR, and 7 or any other unlisted code falls through to ERROR.
     */
    public static RebuyResult toRebuyResult(RebuyResponseValue value) {
        switch (value.getValue()) {
            case 0:
                return RebuyResult.SUCCESS;
            case 1:
                return RebuyResult.NOT_ENOUGH_FUNDS;
            case 2:
                return RebuyResult.EXCEEDED_QUOTA;
            case 3:
                return RebuyResult.EXCEEDED_CHIPSTACK_LIMIT;
            case 4:
                return RebuyResult.REBUY_PERIOD_ENDED;
            case 5:
                return RebuyResult.NOT_ALLOWED_PENDING_CASHIER_RESPONSE;
            case 6:
                return RebuyResult.SERVICE_TEMPORARILY_UNAVAILABLE;
            case 8:
                return RebuyResult.ERROR;
            case 9:
                return RebuyResult.WITHDRAW_LIMIT_EXCEEDED;
            case 10:
                return RebuyResult.SUPERVISOR_DENIED;
            case 11:
                return RebuyResult.SUPERVISOR_UNAVAILABLE;
        }

        return RebuyResult.ERROR;
    }

}
