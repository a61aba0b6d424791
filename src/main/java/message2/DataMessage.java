/*
 * A message wrapping a LoginError value, stored as given and returned unchanged by getData.
 */
package message2;

import app.session.LoginError;
import messaging.Message2;

public class DataMessage extends Message2
{
	private LoginError data;

	public DataMessage(LoginError data)
	{
		this.data = data;
	}

	public LoginError getData()
	{
		return data;
	}
}
