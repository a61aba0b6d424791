/*
 * Configures a command line, an executable plus its arguments, and launches it as an operating
 * system process.
 */
package app.command;

import app.error.ExecutionException;

import java.io.File;
import java.util.ArrayList;

public interface CommandBuilder {
	void setExecutable(String executablePath);
	void setExecutable(File executableFile);
	void setArguments(String[] parameters);
	void setArguments(ArrayList parameterList);
	Process start() throws ExecutionException;
}
