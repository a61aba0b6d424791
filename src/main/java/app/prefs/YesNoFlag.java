/*
 * Boolean setting that parses loosely and prints in lower case.
 */
package app.prefs;

public enum YesNoFlag {
    TRUE, FALSE;

    /**
     * Matching ignores case, so "TRUE", "Yes" and "no" all parse. Any other text throws
     * IllegalArgumentException, and a null string throws NullPointerException.
     */
    public static YesNoFlag parse(String s) {
        String low = s.toLowerCase();
        if (low.equals("true") || low.equals("yes"))
            return TRUE;
        if (low.equals("false") || low.equals("no"))
            return FALSE;
        throw new IllegalArgumentException(String.format("Bad argument, cannot handle value: %s", s));
    }

    /**
     * Unlike name(), which gives TRUE or FALSE, this gives lower-case text that parse reads back.
     */
    public String toText() {
        switch (this) {
            case TRUE:
                return "true";
            case FALSE:
                return "false";
            default:
                throw new IllegalArgumentException(String.format("Bad argument, cannot handle value: %s", name()));
        }
    }
}
