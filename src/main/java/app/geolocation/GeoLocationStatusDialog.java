/*
 * Blocks real-money actions while the client's location is not suitable, and explains why in a
 * popup. isBlocked defers to GeoLocationChecker. onBlocked shows a Retry/Cancel option dialog when
 * the location is still unknown and retries remain, and a Cancel-only info dialog otherwise. The
 * instance registers for status changes and hands each one to the UI executor as a StatusUpdate.
 * That update runs the pending action when the status becomes suitable, or rebuilds the popup when
 * it is unsuitable. RetryAction and CloseAction drive the buttons and share the retryPending flag
 * and the dialog fields.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationService;
import com.melvanix.client.components.geolocator.api.GeoLocationStatusListener;
import com.melvanix.client.components.geolocator.api.GeoLocationStatusState;

import app.block.ExecutionBlocker;
import app.logging.Log;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.popup.OptionDialog;
import app.popup.PopupManager;
import app.popup.PopupMessage;
import app.wiring.EdtRunnerLauncher;
import app.view.PanelLayer;
import credits.MonetaryType;

import java.util.ArrayList;
import java.util.List;

public class GeoLocationStatusDialog extends ExecutionBlocker implements GeoLocationStatusListener {

    final GeoLocationService geoService;
    private final GeoLocationChecker suitabilityChecker;
    private PopupManager dialogs;
    private MessageFormatter strings;
    /**
     * Package-private so that StatusUpdate can check whether either popup is visible.
     */
    PanelLayer optionsDialog;
    PanelLayer infoDialog;
    /**
     * Set by RetryAction and cleared by StatusUpdate; while it is true, the next unsuitable status
     * rebuilds the popup even if none is showing.
     */
    boolean retryPending = false;
    private EdtRunnerLauncher uiExecutor;
    /**
     * Ids passed to PopupManager.trigger to show the option popup and the info popup.
     */
    public static String optionDialogId = "GEOLOCATION_LOBBY_OPTION_DIALOG_ID";
    public static String infoDialogId = "GEOLOCATION_LOBBY_INFO_DIALOG_ID";

    /**
     * Uses a default EdtRunnerLauncher; the second constructor lets the UI executor be supplied.
     */
    public GeoLocationStatusDialog(PopupManager dialogs, MessageFormatter strings, GeoLocationService geoService, PanelLayer optionsDialog, PanelLayer infoDialog) {
        this(dialogs, strings, geoService, optionsDialog, infoDialog, new EdtRunnerLauncher());
    }

    public GeoLocationStatusDialog(PopupManager dialogs, MessageFormatter strings, GeoLocationService geoService, PanelLayer optionsDialog, PanelLayer infoDialog, EdtRunnerLauncher uiExecutor) {
        this.dialogs = dialogs;
        this.strings = strings;
        this.optionsDialog = optionsDialog;
        this.infoDialog = infoDialog;
        this.geoService = geoService;
        this.uiExecutor = uiExecutor;
        suitabilityChecker = new GeoLocationChecker(geoService);
        // Registration is the last step, after every field that statusChanged and StatusUpdate
        // read has been set.
        geoService.addStatusListener(this);
    }

    @Override
    protected void onBlocked() {
        GeoLocation geoLocation = geoService.getGeoLocation();
        // Example: an unknown location with 3 max retries and 1 made leaves 2 attempts, so the
        // option dialog with Retry is shown; with 3 made, or with a known location, the info
        // dialog with only Cancel is shown.
        if (geoLocation.isUnknown() && canRetry()) {
            dialogs.trigger(optionDialogId, buildOptionDialog(geoLocation.getState()));
        } else {
            dialogs.trigger(infoDialogId, buildInfoDialog(geoLocation.getState()));
        }
    }

    @Override
    protected void cleanup() {
        // Both popups are dismissed whichever one is showing, so StatusUpdate can call this before
        // onBlocked to swap in a fresh one.
        optionsDialog.dismiss();
        infoDialog.dismiss();
    }

    @Override
    protected boolean isBlocked(MonetaryType action) {
        // These asserts run only when assertions are enabled; the checker blocks nothing but
        // REAL_MONEY.
        assert action != null;
        assert action != MonetaryType.DONT_CARE;
        assert action != MonetaryType.NULL;
        return suitabilityChecker.isBlocked(action);
    }

    private PopupMessage buildInfoDialog(List status) {
        // The plain-text info dialog separates the status texts with blank lines.
        String message = joinWithSeparator(toStatusTexts(status, strings), "\n\n");
        String button = strings.format(LocalizationKey.CANCEL);
        return new PopupMessage(strings.format(LocalizationKey.GEOLOCATION_TITLE), message, closeAction(), button);
    }

    private OptionDialog buildOptionDialog(List status) {
        // The option dialog text uses HTML line breaks and ends with the attempts left, e.g. the
        // status text, "<br/><br/>", the ATTEMPTS_LEFT text, a space and 2.
        String message = retryMessage(toStatusTexts(status, strings));
        String retry = strings.format(LocalizationKey.RETRY);
        String cancel = strings.format(LocalizationKey.CANCEL);
        return new OptionDialog(strings.format(LocalizationKey.GEOLOCATION_TITLE), message, retry, retryAction(), cancel, closeAction());
    }

    private Runnable retryAction() {
        return new RetryAction(this);
    }

    private Runnable closeAction() {
        return new CloseAction(this);
    }

    /**
     * Builds one localized line per state, in the list's order; the raw list is cast so that each
     * element is read as a GeoLocationStatusState.
     */
    private List toStatusTexts(List status, MessageFormatter fmt) {
        List strs = new ArrayList();
        for ( GeoLocationStatusState geoStatus : (List<GeoLocationStatusState>)status )
            strs.add(statusMessage(geoStatus));
        return strs;
    }

    private String statusMessage(GeoLocationStatusState status) {
        // Several error states share the UNCONFIRM_BOUNDARY text, and OK maps to the UNSUITABLE
        // text.
        switch ( status ) {
            case OK: return strings.format(LocalizationKey.GEOLOCATION_UNSUITABLE);
            case BLOCKED_SERVICE: return strings.format(LocalizationKey.GEOLOCATION_BLOCKED_SERVICE);
            case BLOCKED_SOFTWARE: return strings.format(LocalizationKey.GEOLOCATION_BLOCKED_SOFTWARE);
            case LOCATING: return strings.format(LocalizationKey.GEOLOCATION_LOCATING);
            case GEOCOMPLY_SDK_ERROR:
            case GEOLOCATION_SERVICE_INTERNAL_ERROR:
            case COMPONENT_GEOLOCATOR_ERROR:
            case UNCONFIRM_BOUNDARY:
            case NOT_STARTED: return strings.format(LocalizationKey.GEOLOCATION_UNCONFIRM_BOUNDARY);
            // An unlisted state trips the assert when assertions are enabled; otherwise it is
            // logged as an error and falls back to the UNCONFIRM_BOUNDARY text.
            default:
                assert false;
                Log.getInstance().error(this, "Reached unhandled geolocation state");
                return strings.format(LocalizationKey.GEOLOCATION_UNCONFIRM_BOUNDARY);
        }
    }

    private String retryMessage(List statusStr) {
        String str = joinWithSeparator(statusStr, "<br/><br/>");
        return str + strings.format(LocalizationKey.ATTEMPTS_LEFT) + " " + attemptsLeft();
    }

    /**
     * Every entry, the last one included, is followed by sep: ["a","b"] with "\n\n" gives
     * "a\n\nb\n\n", and an empty list gives an empty string. In retryMessage the trailing
     * separator parts the statuses from the attempts-left text.
     */
    private String joinWithSeparator(List list, String sep) {
        StringBuilder builder = new StringBuilder();
        for ( String str : (List<String>)list ) {
            builder.append(str);
            builder.append(sep);
        }
        return builder.toString();
    }

    /**
     * Clamped at zero: 3 max with 5 made gives 0, not -2; 3 max with 1 made gives 2.
     */
    private int attemptsLeft() {
        return Math.max(0, geoService.getMaxRetries() - geoService.getRetriesMade());
    }

    private boolean canRetry() {
        return attemptsLeft() > 0;
    }

    @Override
    public void statusChanged(GeoLocation status) {
        uiExecutor.execute(new StatusUpdate(this, status));
    }
}
