package navigation;

import app.address.ProcessCommandRunner;
import app.logging.Log;

import java.io.IOException;

/**
 * Started without a working folder, the client hands over to the patcher: it runs the program at
 * the path that patcher.executable.root and patcher.executable.name make up.
 */
public class NavigationHandler {
	private final String path;

	public NavigationHandler(String path) {
		this.path = path;
	}

	public void open() {
		try {
			new ProcessCommandRunner().run(new String[] { path });
		} catch (IOException e) {
			Log.getInstance().error(this, "Could not start " + path + ": " + e);
		}
	}
}
