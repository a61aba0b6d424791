/*
 * Read-only view of a server, identified by a numeric id and a name.
 */
package app.model;

public interface ServerInfo {
	long getId();
	String getName();
}
