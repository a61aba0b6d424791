/*
 * A plain pair of a timestamp and a label, set once in the constructor; it is not a Message2.
 */
package message2;

public class TimestampedLabel
{
	private String label;
	private long timestamp;

	public TimestampedLabel(long timestamp, String label)
	{
		this.timestamp = timestamp;
		this.label = label;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public String getLabel()
	{
		return label;
	}
}
