/*
 * A payload request whose parameter names are QUERY and XML, in that order; payload storage is
 * inherited.
 */
package message2;

public class QueryXmlMessage extends AbstractPayloadMessage
{
	public QueryXmlMessage(Object payload)
	{
		super(payload);
	}

	public QueryXmlMessage()
	{
	}

	@Override
	public String[] getParameterNames()
	{
		return new String[] {"QUERY", "XML"};
	}
}
