/*
 * Layer that shows a TextSource's text in a StatusPanel. The text is refreshed once at
 * construction, on each time-zone change, and repeatedly through the scheduler after
 * notifyController makes the panel visible. detach cancels the repeating refresh.
 */
package app.status;

import app.scheduler.api.NoopCancellable;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import app.timezone.TimeZoneListener;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;

public class StatusWindow extends PanelLayer implements TimeZoneListener
{
    private Scheduler scheduler;
    
    private ScheduledTask refreshHandle;
    
    private final TextSource textSource;
    
    private final int refreshInterval;

    public StatusWindow(final StatusPanel panel, final TextSource textSource, final ComponentFactory factory, 
            final int zOrder, final Scheduler scheduler, final int refreshInterval)
    {
        super(false, zOrder, factory.getContext());
        this.textSource = textSource;
        this.scheduler = scheduler;
        this.refreshInterval = refreshInterval;
        // Starts as a no-op handle, so detach can cancel even if notifyController was never
        // called.
        this.refreshHandle = new NoopCancellable();
        setLayer(panel);
        // Fills the label at once, so it is not blank until the first scheduled refresh.
        refresh();
    }
    
    public void notifyController()
    {
        ((StatusPanel) getLayer()).setVisible(true);
        scheduleRefresh();
    }

    public void detach()
    {
        refreshHandle.cancel();
        
    }
    
    public void onTimeZoneChanged()
    {
        refresh();
    }
    
    private void scheduleRefresh()
    {
        // The handle is kept so detach can cancel this repeating RefreshTask; refreshInterval is
        // passed unchanged.
        refreshHandle = scheduler.scheduleRepeating(refreshInterval, new RefreshTask(this));
    }

    /**
     * Reads the source afresh and pushes the text to the panel's label; it runs from the
     * scheduler, time-zone changes and construction.
     */
    final void refresh()
    {
        final String text = textSource.getText();
        ((StatusPanel) getLayer()).setStatusText(text);
    }
}
