package app.notes.result;

import messaging.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * AliasListResult holds a list of container aliases, sent as a request to get note details.
 *
 */
public class AliasListResult extends Message {
    private java.util.List aliases;

    /**
     * Creates a new AliasListResult.
     *
     * @param set a set of unique aliases used to create an instance of this class.
     */
    public AliasListResult(Set set) {
        // Copies the set, so the list has no duplicates and follows the set's iteration order.
        aliases = new ArrayList(set);
    }

    /**
     * Gets the aliases list.
     *
     * @return the list of aliases
     */
    public List getAliases() {
        // Returns the internal list itself, so changes made by callers are visible here.
        return aliases;
    }
}
