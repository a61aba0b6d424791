/*
 * Defines a fixed set of five log levels as constants; the private constructor prevents other
 * instances, so filters can compare levels by identity, and toString supplies the name shown in
 * each log line.
 */
package app.logging;

public class Level {
    public static final Level SYSTEM_INFO = new Level("SYSTEM_INFO");
    public static final Level ERROR = new Level("ERROR");
    public static final Level WARNING = new Level("WARNING");
    public static final Level INFO = new Level("INFO");
    public static final Level DEBUG = new Level("DEBUG");

    private final String name;

    private Level(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
