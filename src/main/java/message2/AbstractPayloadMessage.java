/*
 * Base class for request messages that carry an arbitrary payload object; the no-argument
 * constructor leaves the payload null.
 */
package message2;

import app.http2.ServiceRequest;
import messaging.Message2;

public abstract class AbstractPayloadMessage extends Message2 implements ServiceRequest
{
	private Object payload;

	public AbstractPayloadMessage(Object payload)
	{
		this.payload = payload;

	}

	public AbstractPayloadMessage()
	{
	}

	public Object getPayload()
	{
		return payload;
	}
}
