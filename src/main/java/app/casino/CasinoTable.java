/*
 * Pairs a launch URL with the Process running a casino table, with equality and hashing over both
 * fields so a hash set holds each pair once.
 */
package app.casino;

public class CasinoTable
{
	private String launchUrl;
	private Process tableProcess;

	public CasinoTable(String launchUrl, Process tableProcess)
	{
		this.launchUrl = launchUrl;
		this.tableProcess = tableProcess;
	}

	public Process getTableProcess()
	{
		return tableProcess;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CasinoTable that = (CasinoTable) o;

		if (launchUrl != null ? !launchUrl.equals(that.launchUrl) : that.launchUrl != null) return false;
		if (tableProcess != null ? !tableProcess.equals(that.tableProcess) : that.tableProcess != null) return false;

		return true;
	}

	public int hashCode()
	{
		int result;
		// A null field contributes 0; with a null URL the hash reduces to 31 * 0 plus the process
		// hash, which is just the process hash.
		result = (launchUrl != null ? launchUrl.hashCode() : 0);
		result = 31 * result + (tableProcess != null ? tableProcess.hashCode() : 0);
		return result;
	}

	public String toString()
	{
		return "CasinoTable{" +
				"launchUrl='" + launchUrl + '\'' +
				", tableProcess=" + tableProcess +
				'}';
	}
}
