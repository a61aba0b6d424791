/*
 * The three outcomes of the penalty blind prompt; only POST_BLIND counts as posting.
 */
package app.table.seat2;

enum BlindChoice {
	POST_BLIND(true),
	WAIT_FOR_BIG_BLIND(false),
	SIT_OUT(false);
	
	private boolean postBlind;
	
	private BlindChoice(boolean postBlind) {
		this.postBlind = postBlind;
	}

	public boolean isPostBlind() {
		return postBlind;
	}
}
