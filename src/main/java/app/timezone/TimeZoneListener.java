/*
 * Receives a no-argument callback after a new time zone has been applied.
 */
package app.timezone;

public interface TimeZoneListener
{
	void onTimeZoneChanged();
}
