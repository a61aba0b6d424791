/*
 * Rebuy and addon dialog commands; the dialog parses them back with valueOf.
 */
package app.addon;

enum RebuyAction {

	CANCEL_REBUY,
	CANCEL_ADDON,

	DECLINE_REBUY,
	REQUEST_REBUY,

	REQUEST_ADDON,

	REQUEST_ADDON_AND_REBUY,

	SELECT_REBUY,
	DESELECT_REBUY,
	
	;
}
