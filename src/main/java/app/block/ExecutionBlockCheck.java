/*
 * Decides whether actions for a given monetary type are blocked.
 */
package app.block;

import credits.MonetaryType;

public interface ExecutionBlockCheck {

    boolean isBlocked(MonetaryType monetaryType);

}
