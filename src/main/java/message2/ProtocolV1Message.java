/*
 * A service request whose only parameter name is the fixed string "1.0", returned as a new array
 * on each call.
 */
package message2;

import app.http2.ServiceRequest;
import messaging.Message2;

public class ProtocolV1Message extends Message2 implements ServiceRequest
{
	@Override
	public String[] getParameterNames()
	{
		return new String[] {"1.0"};
	}
}
