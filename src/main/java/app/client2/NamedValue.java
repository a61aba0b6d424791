/*
 * Holds a fixed name and an optional override; getName returns the override when it is non-null,
 * so setting null restores the name.
 */
package app.client2;

public class NamedValue {

    private final String name;
    private String override;

    public NamedValue(String name) {
        this.name = name;
    }
    
    public String getName() {
        if (override == null) {
            return name;
        }
        return override;
    }

    public void setOverride(String override) {
        this.override = override;
    }
}
