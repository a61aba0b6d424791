/*
 * A message carrying an AuthenticationInfo result, stored as given and returned unchanged by
 * getResult.
 */
package message2;

import app.session2.AuthenticationInfo;
import messaging.Message2;

public class ResultObjectMessage extends Message2
{
	private AuthenticationInfo result;

	public ResultObjectMessage(AuthenticationInfo result)
	{
		this.result = result;
	}

	public AuthenticationInfo getResult()
	{
		return result;
	}
}
