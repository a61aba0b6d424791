/*
 * Outcome of a buy-in check; each invalid outcome is tied to the localization key for its error
 * text, and VALID uses the no-argument constructor, so its key is null.
 */
package app.buyin;

import app.messages.LocalizationKey;

enum ValidationStatus {
    VALID,
    BELOW(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_BELOW_MIN_ERROR),
    OVER(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_EXCEEDS_MAX_ERROR),
    NOT_DIVISABLE_BY_SMALLEST_CHIP(LocalizationKey.TABLE_ERRORS_ERROR);

    private final LocalizationKey errorText;

    ValidationStatus(LocalizationKey errorText) {
        this.errorText = errorText;
    }

    ValidationStatus() {
        errorText = null;
    }

    public LocalizationKey getErrorText() {
        return errorText;
    }
}
