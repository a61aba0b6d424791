/*
 * Drains a child's stdout on its own thread, stores the exit code and running flag in the shared
 * ExecutionResult, and releases the latch that runProcess waits on.
 */
package app.exec;

import app.error.ExecutionResult;
import app.features.CompletionLatch;
import app.log2.Log;

import java.io.IOException;

class ProcessWaiter implements Runnable {
	private Process process;
	private ExecutionResult result;
	private final CompletionLatch latch;
	private String terminator;

	public ProcessWaiter(Process process, ExecutionResult result, CompletionLatch latch, String terminator) {
		this.process = process;
		this.result = result;
		this.latch = latch;
		this.terminator = terminator;
	}

	public void run() {
		try {
			drainOutput();
		} finally {
			// Counted down even when draining throws, so the caller waits no longer than needed.
			latch.countDown();
		}
	}

	private void drainOutput() {
		// runProcess treats this flag still being true after its wait as a stuck child.
		result.setRunning(true);

		try {
			process.getOutputStream().close();
		} catch (IOException e) {
			Log.logException(e);
		}

		if(terminator == null){
			new StreamPump(process.getInputStream(), result.getStdoutStream()).run();
		} else {
			new TerminatedStreamCopier(process.getInputStream(), result.getStdoutStream(), terminator).run();
		}

		// Records the child's exit code; 0 if it cannot be read yet.
		int returnValue = 0;
		try {
			// After a terminator the child may still be running; exitValue then throws and 0 is
			// kept.
			returnValue = terminator == null ? process.waitFor() : process.exitValue();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			Log.logException(e);
		} catch (IllegalThreadStateException e) {
			Log.logException(e);
		}
		result.setReturnValue(returnValue);
		result.setRunning(false);
	}
}
