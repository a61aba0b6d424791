/*
 * Button outcome of the auto-post blind dialog, each value carrying whether it posts the blind.
 */
package app.table.seat2;

enum BlindAction {
	POST_BLIND(true),
	SIT_OUT(false);
	
	private boolean postBlind;
	
	private BlindAction(boolean postBlind) {
		this.postBlind = postBlind;
	}

	public boolean isPostBlind() {
		return postBlind;
	}
}
