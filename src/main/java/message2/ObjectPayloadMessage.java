/*
 * A mutable holder for an arbitrary payload, null until setPayload is called;
 * BalanceResponseParser returns it empty on failure.
 */
package message2;

import messaging.Message2;

public class ObjectPayloadMessage extends Message2
{
	private Object payload;

	public void setPayload(Object payload)
	{
		this.payload = payload;
	}

	public Object getPayload()
	{
		return payload;
	}
}
