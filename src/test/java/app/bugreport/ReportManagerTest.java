/*
 * Starts a local HTTP server once for the class on port 0, reads back its HTTP port, and points a
 * report manager at its bugreport path, counting arrivals with the server's bugReports counter.
 * One test sends one exception report, then six generic-scope reports and a problem report, and
 * waits for the total to rise by seven. The other test installs a capturing sink on the global log
 * and checks that the exception's context text and its type and message are written there.
 */
package app.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.logging.AllowAllFilter;
import app.logging.Log;
import app.logging.LogSink;
import app.table.PlayerInfo;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.server.StandinServer;

/**
 * Bug reports go to the report URL (link.exceptionReportUrl) of the stand-in, as the bootstrap
 * builds the report manager.
 */
public class ReportManagerTest {
	private static StandinServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandinServer.start(0, false);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void aReportedExceptionIsSentAndEachScopeSendsAtMostFive() throws Exception {
		ReportManager reports = new ReportManager("http://127.0.0.1:" + server.getHttpPort() + "/bugreport", true, "JPC5",
				null, new ClientSettings());
		reports.setContext(new PlayerInfo(null));
		int before = server.bugReports();

		reports.reportException("lobby failed", new IllegalStateException("boom"));
		awaitReports(before + 1);

		for (int i = 0; i < 6; i++) {
			reports.getReporter(ReportScope.GENERIC).report("table failed", new IllegalStateException("boom " + i));
		}
		// problem reports have no limit and are sent after the bug reports, on the same thread
		reports.getProblemReporter().report("sound queue full", "20 sounds");
		// Seven in all: the first exception, five of the six generic reports because that scope
		// sends at most five, and the problem report.
		awaitReports(before + 7);
		reports.shutdown();
	}

	@Test
	public void aReportedExceptionIsWrittenToTheLog() {
		final StringBuilder log = new StringBuilder();
		Log.getInstance().configure(new AllowAllFilter(), new LogSink() {
			public void append(String line) {
				log.append(line).append('\n');
			}
		});
		try {
			new ReportManager(null, false, "JPC5", null, new ClientSettings()).reportException("lobby failed",
					new IllegalStateException("boom"));
		} finally {
			// Reset in finally so the capturing sink does not stay installed for later tests, even
			// if reportException throws.
			Log.getInstance().reset();
		}
		assertTrue(log.toString(), log.toString().contains("lobby failed"));
		assertTrue(log.toString(), log.toString().contains("IllegalStateException: boom"));
	}

	/**
	 * Polls up to 100 times at 100 ms intervals, about ten seconds, then asserts the exact count.
	 * A count still short, or one already past the target, fails.
	 */
	private static void awaitReports(int count) throws InterruptedException {
		for (int i = 0; i < 100 && server.bugReports() < count; i++) {
			Thread.sleep(100);
		}
		assertEquals(count, server.bugReports());
	}
}
