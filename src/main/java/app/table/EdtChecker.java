/*
 * Guards model access by thread: once enforcement is switched on, checkEdt logs an error and
 * throws IllegalThreadStateException outside the Swing event dispatch thread.
 */
package app.table;

import app.logging.Log;
import javax.swing.SwingUtilities;

public class EdtChecker
{

	private static boolean	enforced;


	public static void setEnforced(boolean value)
	{
		enforced = value;
	}


	public static void checkEdt()
	{
		if (enforced && !SwingUtilities.isEventDispatchThread())
		{
			String msg = "Must be on EDT when accessing game model";
			Log.getInstance().error(msg);
			throw new IllegalThreadStateException(msg);
		}
	}
}
