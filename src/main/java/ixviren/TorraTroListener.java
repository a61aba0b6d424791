package ixviren;

/**
 * Called from {@link TorraTroModel}
 */
public interface TorraTroListener {

	/**
	 * On Clear
	 */
	void restoreSelections();
	
	/**
	 * Called when the quick seat table list changes.
	 */
	void updateInfo();
	
	void showWelcome();
	
	/**
	 * Called when the model is refreshed.
	 */
	void refreshSeats();
	
}
