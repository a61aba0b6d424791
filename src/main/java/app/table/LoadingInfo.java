/*
 * Holds background loading progress, a percentage from 0 to 100 plus a LoadingState, and notifies
 * BackgroundLoadingListeners on updates and on completion. Exceptions thrown by a listener are
 * sent to the ReportManager and do not stop delivery to the other listeners.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.BackgroundLoadingEvent;
import app.events2.BackgroundLoadingEventType;
import app.events2.BackgroundLoadingListener;
import app.events2.ListenerRegistry;
import app.util.Preconditions;
import javax.swing.event.EventListenerList;

public class LoadingInfo {
    private ReportManager context;
    private EventListenerList listeners = new ListenerRegistry();
    private int percent = 0;
    private LoadingState state = LoadingState.LOADING_DETERMINATE;

    public LoadingInfo(ReportManager context) {
        this.context = context;
    }

    public void setPercent(int percent) {
        // A value outside 0..100 throws before any field changes or any event fires.
        Preconditions.checkArgument(percent >= 0 && percent <= 100, "Percent quota not within valid values.");
        this.percent = percent;
        // The state is not changed here, so setPercent after setDone still fires UPDATED while
        // isDone stays true.
        this.fireEvent(BackgroundLoadingEventType.BACKGROUND_LOADING_UPDATED, this.percent);
    }

    public void setIndeterminate() {
        // No event fires for this change, so listeners learn of it only through later events.
        this.state = LoadingState.LOADING_INDETERMINATE;
    }

    public void setDone() {
        // Completion always reports 100, whatever the last percent was.
        this.percent = 100;
        this.state = LoadingState.LOADING_DONE;
        this.fireEvent(BackgroundLoadingEventType.BACKGROUND_LOADING_DONE, this.percent);
    }

    public boolean isDone() {
        return this.state == LoadingState.LOADING_DONE;
    }

    public void addListener(BackgroundLoadingListener listener) {
        this.listeners.add(BackgroundLoadingListener.class, listener);
    }

    public void removeListener(BackgroundLoadingListener listener) {
        this.listeners.remove(BackgroundLoadingListener.class, listener);
    }

    private void fireEvent(BackgroundLoadingEventType eventType, int percent) {
        // Listeners are copied into an array first, so one added or removed during dispatch
        // affects only the next event.
        BackgroundLoadingListener[] listeners = this.listeners.getListeners(BackgroundLoadingListener.class);
        BackgroundLoadingEvent loadingEvent = new BackgroundLoadingEvent(eventType, percent);
        for (BackgroundLoadingListener listener : listeners) {
            this.notifyListener(listener, loadingEvent);
        }
    }

    private void notifyListener(BackgroundLoadingListener listener, BackgroundLoadingEvent loadingEvent) {
        try {
            // Only Exception is caught; an Error from a listener still propagates.
            listener.onBackgroundLoading(loadingEvent);
        } catch (Exception e) {
            this.context.reportException("LoadingInfo Listener exception", e);
        }
    }
}
