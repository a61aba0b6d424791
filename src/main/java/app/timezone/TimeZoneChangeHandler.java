/*
 * On a successful login, when built to expect one, reads a time zone ID from the login map under
 * "timezone", applies it to LocaleSource and then notifies registered listeners in the order they
 * were added. A missing entry logs an error and notifies no one.
 */
package app.timezone;

import app.logging.Log;

import app.session.LoginListener;

import app.locale.LocaleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TimeZoneChangeHandler implements LoginListener
{
	private boolean expectTimeZone;
	List listeners;

	public TimeZoneChangeHandler(boolean expectTimeZone)
	{
		this.expectTimeZone = expectTimeZone;

		listeners = new ArrayList(); 		
	}

	public void addListener(TimeZoneListener listener)
	{
		listeners.add(listener);
	}

	public void onLoginSuccess(String playerType, int reconnectTimeout, String playerPersonalId, long tocken, Map loginSuccessMessage)
	{
		if (expectTimeZone)
		{
			String timeZone = (String) loginSuccessMessage.get("timezone");
			if (timeZone != null)
			{
				// TimeZone.getTimeZone falls back to GMT for an unrecognised ID, so a bad value
				// still yields a zone and listeners are still notified.
				LocaleSource.setTimeZone(TimeZone.getTimeZone(timeZone));
				notifyListeners();
			}
			else
				Log.getInstance().error(this, "Timezone was expected from server, but not included in loginSuccessful.");
		}
	}

	private void notifyListeners()
	{
		if (listeners.size() == 0)
		{
			Log.getInstance().debug(this, "Tried notifying listeners of time zone change, "
					+ "but no one cared. Listeners list size == 0.");
		}

		for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
		{
			TimeZoneListener listener = (TimeZoneListener) iterator.next();

			listener.onTimeZoneChanged();
		}
	}
}
