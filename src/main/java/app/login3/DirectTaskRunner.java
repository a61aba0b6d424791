/*
 * Task runner that runs the action at once on the calling thread.
 */
package app.login3;

class DirectTaskRunner implements TaskRunner {
	public DirectTaskRunner() {
	}

	@Override
	public void execute(Runnable action) {
		action.run();
	}
}
