/*
 * Produces the TableWindowServices for one table; configureTable calls it once per call.
 */
package tablewindow;

import table.TableContext;

/**
 * @see TableWindowServices
 */
public interface WindowServicesFactory {
	TableWindowServices create(TableContext table);
}
