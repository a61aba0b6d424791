/*
 * Three-valued hand status, where UNDEFINED means no setter has run yet.
 */
package app.table;

public enum InPlayState
{

	UNDEFINED, IN_HAND, NOT_IN_HAND
}
