/*
 * Drives a tournament break countdown overlay. The constructor finds the table's tournament state,
 * connects a TableBreakController and a BreakInfoPanel, and builds a Swing timer that ticks every
 * 100 ms. setActive starts or stops that timer. Each tick runs updateCountdown, which pushes the
 * remaining break time and a 0–1 fraction into the panel. dismiss switches the panel between its
 * coming-up and running-break looks using the controller's onBreak flag.
 */
package app.breaks;

import app.messages.DefaultTimeFormatter;
import app.messages.TimeFormatter;
import app.table.Table;
import app.table.Tournament;
import app.view.PanelLayer;
import javax.swing.Timer;
import table.TableContext;

public class BreakCountdownView extends PanelLayer {

    private Tournament tableState;
    private final TimeFormatter formatter = new DefaultTimeFormatter();
    private Timer timer;
    /**
     * False unless bindTable found a tournament variant; updateCountdown does nothing while it is
     * false.
     */
    private boolean hasTable;


    public BreakCountdownView(TableContext context) {
        super(false, PanelLayer.ZORDER_10, context.getMessageFormatter());
        bindTable(context);
        setController(new TableBreakController(this, context));
        setLayer(new BreakInfoPanel(context.getComponentFactory(), context.getAvatarSource()));

        TimerTickListener tick = new TimerTickListener(this);
        timer = new Timer(100, tick);
        // A zero initial delay makes the first update run as soon as start is called rather than
        // 100 ms later.
        timer.setInitialDelay(0);
    }


    private void bindTable(TableContext context) {
        hasTable = false;

        if (context != null) {
            Table table = context.getTable();
            if (table.getVariant().isTournament()) {
                tableState = (Tournament) table.getVariant();
                hasTable = true;
            }
        }
    }


    @Override
    public void setActive(boolean active) {
        super.setActive(active);

        if (active) {
            timer.start();
        } else {
            timer.stop();

        }
    }


    final void updateCountdown() {
        if (!hasTable) {
            return;
        }

        double remaining = tableState.getBreakTimer().getRemainingMillis();
        // Example: 30000 ms left of a 60000 ms interval gives 0.5; anything outside 0..1 is
        // clamped below.
        double progress = remaining / tableState.getBreakSchedule().getInterval();

        if (progress < 0.000000) {
            progress = 0.000000;
        } else if (progress > 1.000000) {
            progress = 1.000000;
        }

        String text = formatter.formatElapsedShort((long) remaining);
        ((BreakInfoPanel) getLayer()).setCountdownText(text);
        ((BreakInfoPanel) getLayer()).setProgress(progress);
    }


    @Override
    public void dismiss() {
        ((BreakInfoPanel) getLayer()).setComingUp(!((TableBreakController) getController()).isOnBreak());
    }


}
