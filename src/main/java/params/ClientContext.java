package params;

import java.util.ArrayList;
import java.util.List;

/**
 * Named start parameters of the client: from the properties file in the desktop client, from the
 * page in the applet.
 */
public abstract class ClientContext {

	/**
	 * The value of the named parameter, or null when it has none.
	 */
	public abstract String get(String name);

	/**
	 * The comma-separated entries of the named parameter, trimmed; empty when it has none.
	 */
	public List getList(String name) {
		List result = new ArrayList();
		String value = get(name);
		if (value != null) {
			for (String entry : value.split(",")) {
				if (entry.trim().length() > 0) result.add(entry.trim());
			}
		}
		return result;
	}
}
