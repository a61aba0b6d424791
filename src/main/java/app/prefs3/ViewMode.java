/*
 * Two table view modes. fromString returns PLATES only for that text in any letter case; any other
 * text, null included, gives NORMAL.
 */
package app.prefs3;

public enum ViewMode {

	NORMAL,
	PLATES;

	public boolean isNormal() {
		return this == NORMAL ? true : false;
	}

	public static ViewMode fromString(String text) {
		if ("PLATES".equalsIgnoreCase(text)) return PLATES;
		else return NORMAL;
	}

	@Override
	public String toString() {
		if (this == PLATES) return "PLATES";
		else return "NORMAL";
	}

}
