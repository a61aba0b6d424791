/*
 * Runnable that asks the given table view to show its results when run.
 */
package app.tasks;

import app.table5.TableView;

public class TargetRunner implements Runnable {

	private TableView target;

	public TargetRunner(  TableView target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.showResults();
	}

}
