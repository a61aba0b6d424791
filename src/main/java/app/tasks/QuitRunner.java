/*
 * Runnable that closes the given dialog model's dialog when run.
 */
package app.tasks;

import app.dialog2.DialogModel;

public class QuitRunner implements Runnable {

		private DialogModel target;
		
		public QuitRunner(  DialogModel target ) {
			this.target = target;
		}
		
		@Override
		public void run() {
			target.closeDialog();
		}

	}
