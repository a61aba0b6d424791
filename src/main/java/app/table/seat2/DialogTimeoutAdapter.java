/*
 * Passes only the close callback on, calling onAutoAction on the wrapped dialog.
 */
package app.table.seat2;

import app.buyin.NoOpBuyInListener;

public class DialogTimeoutAdapter extends NoOpBuyInListener {
	private BaseActionDialog dialog;
	
	public DialogTimeoutAdapter(BaseActionDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClosed() {
		dialog.onAutoAction();
	}
	
}
