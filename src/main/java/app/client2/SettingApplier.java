/*
 * Writes one setting's text into ClientSettings; SettingEntry calls it only with a non-null value.
 */
package app.client2;

interface SettingApplier {
    void apply(ClientSettings settings, String value);
}
