package app.model;

public interface ServerInfo {
	long getTimestamp();
	String getName();
}
