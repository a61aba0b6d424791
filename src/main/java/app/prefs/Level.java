/*
 * Two-step level setting whose text form, from toText, is the constant's name, LOW or HIGH.
 */
package app.prefs;

public enum Level {

    LOW, HIGH;

    public String toText() {
        return name();
    }
}
