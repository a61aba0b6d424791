/*
 * Keeps a hash set of casino tables and prunes it, either dropping those whose process has
 * terminated or destroying every process and emptying the set.
 */
package app.casino;

import app.logging.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CasinoTableManager
{
	private static final Log log = Log.getInstance();
	
	private Set tableProcesses = new HashSet();

	public void addTable(CasinoTable casinoTable)
	{
		tableProcesses.add(casinoTable);
	}

	public void removeExitedTables()
	{
		for (Iterator iterator = tableProcesses.iterator(); iterator.hasNext();)
		{
			CasinoTable casinoTable = (CasinoTable) iterator.next();

			try
			{
				// exitValue throws IllegalThreadStateException while the process is still running,
				// so the catch keeps live tables and only exited ones reach the removal.
				casinoTable.getTableProcess().exitValue();
				log.debug(this, "Removing casino table process");
				
				iterator.remove();
			}
			catch (IllegalThreadStateException e)
			{
			}
		}
	}

	public void killAllTables()
	{
		log.debug(this, "Killing all casino table processes");
		for (Iterator iterator = tableProcesses.iterator(); iterator.hasNext();)
		{
			CasinoTable casinoTable = (CasinoTable) iterator.next();

			casinoTable.getTableProcess().destroy();
			
			iterator.remove();
		}
	}

	public boolean hasTables()
	{
		return !tableProcesses.isEmpty();
	}
}
