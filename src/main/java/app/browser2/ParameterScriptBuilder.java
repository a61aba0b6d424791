/*
 * Builds a JavaScript snippet that fills a parameters object from a map of strings and passes it
 * to a named function.
 */
package app.browser2;

import java.util.Iterator;
import java.util.Map;

public class ParameterScriptBuilder  {

	public static String buildScript(final Map parameters, final String callbackName) {
		String parameterString = "";
		for (Iterator it = parameters.keySet().iterator(); it.hasNext(); ) {
			String name = (String)it.next();
			parameterString += " parameters[\"" + escape(name) + "\"] = \"" + escape((String)parameters.get(name)) + "\";";
		}
		// Example: map {a: x} with callback cb gives parameters = {};  parameters["a"] = "x";
		// cb(parameters); a null value becomes the text null inside quotes.
		return "parameters = {}; " + parameterString + " " + callbackName + "(parameters);";
	}

	// Escapes text for use inside a double-quoted JavaScript string literal; null stays null.
	private static String escape(final String text) {
		if (text == null) {
			return null;
		}
		// Backslashes are doubled first, so those added by the later replacements are not doubled
		// again.
		return text.replace("\\", "\\\\")
				.replace("\"", "\\\"")
				.replace("\n", "\\n")
				.replace("\r", "\\r")
				.replace("\u2028", "\\u2028")
				.replace("\u2029", "\\u2029");
	}
}
