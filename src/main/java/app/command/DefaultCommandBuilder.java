/*
 * Builds an argument vector with the executable path first and the arguments after it, then
 * launches it through a privileged ExecAction so the caller gets a running Process. Setters only
 * store state and nothing runs until start; launch failures reach the caller as an
 * ExecutionException.
 */
package app.command;

import app.error.ErrorCode;
import app.error.ExecutionException;

import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class DefaultCommandBuilder implements CommandBuilder {
	private String executablePath;
	private String[] arguments;

	public DefaultCommandBuilder() {
		arguments = new String[0];
	}

	public void setExecutable(String executablePath) {
		this.executablePath = executablePath;
	}

	public void setExecutable(File executableFile) {
		executablePath = executableFile.getAbsolutePath();
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show up in the next launch.
	 */
	public void setArguments(String[] parameters) {
		arguments = parameters;
	}

	/**
	 * Copies the list in iteration order; every element must be a String or the cast throws
	 * ClassCastException.
	 */
	public void setArguments(ArrayList parameterList) {
		String[] parameters = new String[parameterList.size()];
		int index = 0;
		for (Iterator iterator = parameterList.iterator(); iterator.hasNext();) {
			String parameter = (String) iterator.next();
			parameters[index] = parameter;
			index++;
		}

		setArguments(parameters);
	}

	public Process start() throws ExecutionException {
		return startProcess();
	}

	private Process startProcess() throws ExecutionException {
		String[] commandLine = buildCommandLine();
		return execute(commandLine);
	}

	/**
	 * PrivilegedActionException is unwrapped to its cause, such as the IOException from
	 * Runtime.exec, before being wrapped with ErrorCode.REF.
	 */
	public static Process execute(String[] commandLine) throws ExecutionException {
		try {
			ExecAction action = new ExecAction(commandLine);
			return (Process) AccessController.doPrivileged(action);
		} catch (PrivilegedActionException error) {
			throw new ExecutionException(ErrorCode.REF, error.getCause());
		} catch (SecurityException error) {
			throw new ExecutionException(ErrorCode.REF, error);
		} catch (Throwable t) {
			throw new ExecutionException(ErrorCode.REF, t);
		}
	}

	/**
	 * For example, executable chmod with arguments a+x and /tmp/f gives {chmod, a+x, /tmp/f}.
	 */
	private String[] buildCommandLine() {
		String[] commandLine = new String[arguments.length + 1];
		commandLine[0] = executablePath;
		System.arraycopy(arguments, 0, commandLine, 1, arguments.length);
		return commandLine;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("ResourceProcessBuilder{");
		buffer.append("m_executablePath='").append(executablePath).append('\'');
		buffer.append(", m_parameters=").append(arguments == null ? null : Arrays.asList(arguments));
		buffer.append('}');
		return buffer.toString();
	}
}
