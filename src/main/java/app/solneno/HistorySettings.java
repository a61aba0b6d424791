package app.solneno;

/**
 * Interface with settings for hand history algorithms.
 * 
 *
 */
public interface HistorySettings
{

    /**
     * @return <code>true</code> if history file name has suffix added,
     * <code>false</code> otherwise
     */
    boolean includesSuffix();
}
