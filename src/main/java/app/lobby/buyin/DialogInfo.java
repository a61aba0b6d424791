/*
 * Holds, read-only, the eight values that one buy-in dialog state needs, as filled in by
 * BuyInDialogFactory. Seven constructor parameters are Strings, so argument order alone decides
 * which slot a text lands in, and swapping two still compiles.
 */
package app.lobby.buyin;

/**
 * The texts and the confirm button of one state of the tournament buy-in dialog.
 */
public class DialogInfo {

    private final String detailsText;
    private final String detailsContentText;
    private final String costText;
    private final String costContentText;
    /**
     * Holds the terms, an empty string at a tournament table, or the deposit message.
     */
    private final String statusText;
    private final String confirmText;
    /**
     * Set by the factory to its CONFIRM or DEPOSIT string.
     */
    private final String confirmCommand;
    private final boolean confirmEnabled;

    public DialogInfo(String detailsText, String detailsContentText, String costText, String costContentText,
            String statusText, String confirmText, String confirmCommand, boolean confirmEnabled) {
        this.detailsText = detailsText;
        this.detailsContentText = detailsContentText;
        this.costText = costText;
        this.costContentText = costContentText;
        this.statusText = statusText;
        this.confirmText = confirmText;
        this.confirmCommand = confirmCommand;
        this.confirmEnabled = confirmEnabled;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public String getDetailsContentText() {
        return detailsContentText;
    }

    public String getCostText() {
        return costText;
    }

    public String getCostContentText() {
        return costContentText;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getConfirmCommand() {
        return confirmCommand;
    }

    public boolean isConfirmEnabled() {
        return confirmEnabled;
    }
}
