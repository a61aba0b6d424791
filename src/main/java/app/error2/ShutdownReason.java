/*
 * Two shutdown reasons; toString returns each one's description text instead of its constant name.
 */
package app.error2;

public enum ShutdownReason {
    INTERNAL_ERROR ("Internal error"),
    EXTERNALLY_INITIATED ("Externally initiated shutdown")
    ;

    private String description;

    ShutdownReason(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
