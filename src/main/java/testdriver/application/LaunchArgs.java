/*
 * Turns command-line arguments into a parameter map and resolves launch settings from that map and
 * from environment variables.
 */
package testdriver.application;

import app.params.ParamBuilder;

import java.util.Iterator;
import java.util.Map;

public class LaunchArgs
{
	public static Map parseArgs(String[] args)
	{
		// Four options are defined. Any value left as an empty string is then replaced with null,
		// so callers can test for null.
		return clearEmptyValues(
			new ParamBuilder().
				define("-dir", "").
				define("-logDir", "").
				define("-lang", "").
				define("-brand", "JPC5").
				build().
				parse(args));
	}

	/**
	 * The params map is not consulted here: P5_CONFIG wins, and otherwise the name
	 * client.properties is used.
	 */
	public static String configFile(Map params)
	{
		String fromEnv = System.getenv("P5_CONFIG");
		if (fromEnv != null)
		{
			return fromEnv;
		}

		return "client.properties";
	}

	/**
	 * Precedence is P5_BRAND, then -brand, then an empty string.
	 */
	public static String brand(Map params)
	{
		String envParam = System.getenv("P5_BRAND");
		if (envParam != null)
		{
			return envParam;
		}

		String argParam = (String) params.get("-brand");
		if (argParam != null)
		{
			return argParam;
		}

		return "";
	}

	/**
	 * Here the argument beats the environment: -dir comes first, then P5_DIR, which may itself be
	 * null.
	 */
	public static String dir(Map params)
	{
		String fromArgs = (String) params.get("-dir");
		if (fromArgs != null)
		{
			return fromArgs;
		}

		return System.getenv("P5_DIR");
	}

	private static Map clearEmptyValues(Map params)
	{
		for (Iterator i = params.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();

			if (((String) entry.getValue()).equals(""))
			{
				// Setting the value through the entry changes the map in place, and that same map
				// is returned.
				entry.setValue(null);
			}
		}
		return params;
	}
}
