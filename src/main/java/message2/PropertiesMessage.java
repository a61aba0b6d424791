/*
 * Pairs an Endpoint with a property map. The map reference is kept as given, so later changes by
 * the caller show through getProperties.
 */
package message2;

import app.model.Endpoint;
import messaging.Message2;

import java.util.Map;

public class PropertiesMessage extends Message2
{
	private final Endpoint info;

	private final Map properties;

	public PropertiesMessage(Endpoint info, Map properties)
	{
		this.info = info;
		this.properties = properties;
	}

	public Endpoint getInfo()
	{
		return info;
	}

	public Map getProperties()
	{
		return properties;
	}
}
