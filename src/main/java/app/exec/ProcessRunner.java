/*
 * Pairs a CommandBuilder with a timeout and an optional stdout terminator; execute starts the
 * process and hands it to ProcessExecutor.runProcess.
 */
package app.exec;

import app.command.CommandBuilder;
import app.error.ExecutionException;
import app.error.ExecutionResult;

public class ProcessRunner {
	private CommandBuilder commandBuilder;
	private int timeoutMillis;
	private String terminator;

	/**
	 * With no terminator, stdout is read to end of stream and the exit code comes from waitFor.
	 */
	public ProcessRunner(int timeoutMillis, CommandBuilder commandBuilder) {
		this.commandBuilder = commandBuilder;
		this.timeoutMillis = timeoutMillis;
		terminator = null;
	}

	public ProcessRunner(int timeoutMillis, CommandBuilder commandBuilder, String terminator) {
		this.timeoutMillis = timeoutMillis;
		this.commandBuilder = commandBuilder;
		this.terminator = terminator;
	}

	public ExecutionResult execute() throws ExecutionException {
		return ProcessExecutor.runProcess(commandBuilder.start(), timeoutMillis, terminator);
	}
}
