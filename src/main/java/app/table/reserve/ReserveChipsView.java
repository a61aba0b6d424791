package app.table.reserve;

import app.view.MessageListener2;

/**
 * Receives the reserve-chips outcome: proceed after an amount is sent, or a failure message.
 */
public interface ReserveChipsView extends MessageListener2 {

    /**
     * Called after an amount was sent, unless the player is busted.
     */
    void onProceed();

    /**
     * Shows a titled message; used when the player lacks credits.
     */
    void showMessage2(String message, String text);
}
