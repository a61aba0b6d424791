package app.sng.views;

/**
 * The two lists of a sit-and-go tab: open (waiting for players) and running or finished. Each
 * status box carries its state's command.
 */
enum FilterState {
	OPEN("OPEN"),
	RUNNING_FINISHED("RUNNING_FINISHED");

	private final String command;

	FilterState(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}
}
