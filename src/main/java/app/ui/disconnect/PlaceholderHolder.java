/*
 * Package-private class with only an empty constructor and no state or behavior.
 */
package app.ui.disconnect;

class PlaceholderHolder  {
	PlaceholderHolder() {
		super();
	}	
}
