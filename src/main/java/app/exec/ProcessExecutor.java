package app.exec;

import app.error.ExecutionResult;
import app.features.CompletionLatch;

public class ProcessExecutor {
	/**
	 * Runs a Process
	 *
	 * @param process       the process to run
	 * @param timeoutMillis maximum time to wait for completion
	 * @return the process result
	 */
	static ExecutionResult runProcess(Process process, int timeoutMillis, String terminator) {
		ExecutionResult result = new ExecutionResult(terminator);
		CompletionLatch latch = new CompletionLatch();
		// stderr drains on its own thread so a full error pipe cannot block stdout.
		Thread errPump = new Thread(new StreamPump(process.getErrorStream(), result.getStdErrStream()), "ESG");
		errPump.start();   //stderr
		new Thread(createWaiter(process, result, latch, terminator), "BPR").start();   //normal output
		// Waits at most timeoutMillis; only the stdout waiter counts the latch down.
		latch.await(timeoutMillis);
		// Still running after the wait means stdout did not finish in time; the process is
		// destroyed so both threads can end.
		if (result.isRunning()) {
			result.setDeadlocked(true);
			process.destroy();
		}
		try {
			errPump.join(timeoutMillis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}

		return result;
	}

	private static Runnable createWaiter(Process process, ExecutionResult result, CompletionLatch latch, String terminator) {
		return new ProcessWaiter(process, result, latch, terminator);
	}
}
