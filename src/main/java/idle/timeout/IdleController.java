package idle.timeout;

import app.clientlock.ClientLock;
import app.clientlock.LockStateListener;
import app.events2.Timer2;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.messages.DefaultTimeFormatter;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.messages.TimeFormatter;
import app.ui.IdleTimeoutScheduler;
import app.view.PanelLayer;
import clock.Clock;

import javax.swing.Timer;

/**
 * Manages the idle timeout process. When the user becomes idle, the IdleController shows a
 * countdown overlay. If the user becomes active before the countdown expires, the IdleController
 * clears the overlay.
 * <p>
 * The IdleController shows the warning window when the client locks.
 */
public class IdleController extends PanelLayer implements LoginStateListener {

    // formatter is not mutated
    private final TimeFormatter formatter;

    // Listeners

    final Timer2 timerListener; // countdown timer
    final Timer2 visibilityListener; // display warning window
    private final LockStateListener lockListener;
    private final ClientLock lockSource;

    // Timer
    private IdleTimeoutScheduler idleMonitor;
    private Clock clock;
    final Timer countdownTimer;

    // Configuration

    final long delayMillis; // idle -> countdown
    private final long timeoutMillis; // length of the countdown

    // State

    private long startMillis; // start of countdown

    /**
     * Registers two tasks with idleMonitor and a listener with lockSource; dispose removes exactly
     * these instances again.
     */
    public IdleController(
            IdleWarningWindow window,
            IdleTimeoutScheduler idleMonitor,
            long delayMillis,
            long timeoutMillis,
            Clock clock,
            MessageFormatter messageFormatter,
            ClientLock lockSource) {

        super(false, PanelLayer.ZORDER_30, messageFormatter);
        this.clock = clock;
        setLayer(window);

        this.formatter = new DefaultTimeFormatter();
        this.timeoutMillis = timeoutMillis;
        this.delayMillis = delayMillis;
        this.idleMonitor = idleMonitor;

        // Create tasks
        this.timerListener = createTimerListener();
        this.idleMonitor.addTask(timerListener);
        this.visibilityListener = createVisibilityListener();
        this.idleMonitor.addTask(visibilityListener);
        this.lockListener = createLockListener();
        this.lockSource = lockSource;
        this.lockSource.addStateListener(lockListener);

        // Ticks every 1000 ms. Each tick rewrites the whole message, so the display updates in
        // one-second steps.
        this.countdownTimer = new Timer(1000, new IdleTickListener(this));
    }

    public Timer2 createVisibilityListener() {
        return new IdleVisibilityListener(this);
    }

    /**
     * This timer2 listener is used to start and stop the count down timer.
     */
    public Timer2 createTimerListener() {
        return new IdleTimerListener(this);
    }

    private LockStateListener createLockListener() {
        return new IdleLockListener(this);
    }

    /**
     * True if the idle warning window is displaying.
     */
    @Override
    public boolean isShown() {
        // Assumes the view passed to setLayer in the constructor is an IdleWarningWindow.
        return ((IdleWarningWindow) getLayer()).isVisible();
    }

    /**
     * Removes all listeners and stops the countdown.
     */
    @Override
    public void dispose() {
        // Removes the same listener instances the constructor registered, then ends any running
        // countdown.
        idleMonitor.removeTask(timerListener);
        idleMonitor.removeTask(visibilityListener);
        lockSource.removeStateListener(lockListener);
        stopCountdown();
    }

    /**
     * Stops the countdown unless logged in or reconnecting; hides the window when logged out idle.
     */
    @Override
    public void onStateChanged(LoginStateEvent event) {
        // LOGGED_IN and RECONNECTING leave both countdown and window as they are. Every other
        // state stops the countdown, but only LOGGED_OUT_IDLE also hides the window.
        switch (event.getState()) {
            case LOGGED_IN:
            case RECONNECTING:
                break;
            case LOGGED_OUT_IDLE:
                stopCountdown();
                ((IdleWarningWindow) getLayer()).setVisible(false);
                break;
            default:
                stopCountdown();
                break;
        }
    }

    /**
     * Starts the countdown process.
     */
    final void startCountdown() {
        // A repeated start is ignored, so startMillis keeps the first start and the shown elapsed
        // time is not reset.
        if (countdownTimer.isRunning()) { // Only support one countdown proces
            return;
        }
        startMillis = clock.millis();
        // With no initial delay the text is filled in at once rather than one second after the
        // window appears.
        countdownTimer.setInitialDelay(0); // First tick immediately
        countdownTimer.restart();
    }

    /**
     * Stops any countdown that's running.
     */
    final void stopCountdown() {
        // Has no effect if no countdown is running.
        countdownTimer.stop();
    }

    /**
     * Updates the text displayed in the warning.
     */
    final void refreshText() {
        // Elapsed time comes from the clock rather than a tick count, so late ticks do not drift.
        // For example, start 10_000 and now 75_000 give 65_000 ms.
        long elapsed = clock.millis() - startMillis;
        String elapsedText = formatter.formatElapsedShort(elapsed);
        String limitText = formatter.formatElapsedShort(timeoutMillis);
        String message = formatMessage(LocalizationKey.IDLE_NOTIFICATION_TEXT, elapsedText, limitText);
        ((IdleWarningWindow) getLayer()).setMessage(message);
    }
}
