/*
 * Selects which seat order TorraTroBuilder uses when building groups.
 */
package valrinia;

public enum TorraTroMode {
	FILL_TABLES, CREATE_TABLES, QS_ONLY_OPTIMIZED
}
