/*
 * Builds the filter and sink for Log from settings read out of the client context at construction.
 * The global filter name and each per-package level name are looked up in a table of named filters
 * and combined in a PackageFilter. The sink is a CompositeAppender with an optional console
 * appender and a file appender; when the file opens, System.out and System.err are redirected into
 * it. applyOverrides must run before configure for a directory override to take effect.
 */
package app.logging;

import files.LogDirectory;

import params.ClientContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Call configure with a log to set the logging
 * filters and sinks.
 */
public class LogConfigurer {
	private Map levels;
	private final LogSettings settings = new LogSettings();

    public LogConfigurer(ClientContext context) {
		new LogSettingsReader(context).read(settings);
		levels = new HashMap();
		levels.put("everything", new AllowAllFilter2());
		levels.put("debug", new AllowAllFilter());
		levels.put("standard", new ExcludeLevelFilter());
		levels.put("no_logging", new DenyAllFilter());
		levels.put("error", new LevelFilter());
		levels.put("warn", new LevelListFilter());
	}
	
	public void configure(Log log) {
		log.configure(buildFilter(), buildSink());		
	}
	
	/**
	 * Takes the "-logDir" entry, or else the P5_LOGDIR environment variable; if both are absent,
	 * null is stored and logDirectory uses the default directory.
	 */
	public void applyOverrides(Map overrides) {
		String dir = (String) overrides.get("-logDir");
		if (dir == null) dir = System.getenv("P5_LOGDIR");
		settings.setExtra(dir);		
	}
	
	/**
	 * The global filter becomes the default of the PackageFilter, used for null sources and for
	 * sources in no configured package.
	 */
	private LogFilter buildFilter() {
		LogFilter globalFilter = levelFilter(settings.getLogFilter());
		Map levels = settings.getLevels();
		PackageFilter packageFilters = new PackageFilter(globalFilter);
		addPackageFilters(levels, packageFilters);
		return packageFilters;
	}

	private void addPackageFilters(Map levels, PackageFilter packageFilters) {
		Iterator i = levels.keySet().iterator();
		while (i.hasNext()) {
			String thisKey = (String) i.next();
			packageFilters.addFilter(thisKey, levelFilter((String) levels.get(thisKey)));
		}
	}

	/**
	 * Each name maps to one shared instance. An unknown or null name yields a new
	 * ExcludeLevelFilter rather than failing, so a misspelled level still produces a filter.
	 */
	LogFilter levelFilter(String filter) {
		LogFilter result = (LogFilter) levels.get(filter);
		if (result == null) return new ExcludeLevelFilter();
		return result;
	}
		
	/**
	 * The file name is logDir plus ".log", which gives "jpc5.log" with the defaults. When
	 * isLogToConsole is false, a "_" and a fourteen-digit yyyyMMddHHmmss stamp go before the
	 * extension.
	 */
	private LogSink buildSink() {
		String path = settings.getLogDir();
		String timeStamp = "";
		if (!settings.isLogToConsole()) {
			Date d = new Date(System.currentTimeMillis());
			SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
			timeStamp =  "_" +fmt.format(d);
		}
		String name = path + timeStamp + ".log";
		CompositeAppender result = new CompositeAppender();
		// This ConsoleAppender captures System.out now, before the redirect below, so it keeps
		// printing to the original console.
		if (settings.isLogToSingleFile())
			result.add(new ConsoleAppender());
		String fullPath = logDirectory() + name;
		FileAppender fileAppender = new FileAppender(fullPath);
		// If the file cannot open, the composite may hold no sink at all, and messages that pass
		// the filter are then dropped.
		if (fileAppender.isOpen()) {
			// Both streams wrap the same file stream, so stray prints and stack traces, including
			// those from FileAppender, end up in the log file.
			System.setErr(fileAppender.toPrintStream());
			System.setOut(fileAppender.toPrintStream());
			result.add(fileAppender);
		} else {
			System.out.println("Warning: could not redirect system out, check file permissions. Logging will be disabled");
		}
		
		return result;
	}

	/**
	 * A failure in the default directory lookup is logged through Log with whatever filter and
	 * sink it has at that moment, and the result is then empty, which leaves a relative file name.
	 */
	private String logDirectory() {
		String result = "";
		try {
			if(settings.getExtra() == null){
				result = LogDirectory.defaultDir();
			} else {
				result = settings.getExtra() + File.separator;
			}
		} catch (Exception e) {
			Log.getInstance().error( e );
		}

		return result;
	}
}
