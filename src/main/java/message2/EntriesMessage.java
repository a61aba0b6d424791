/*
 * Parses a semicolon-separated list of entries into Entry objects. Each entry has four
 * comma-separated fields: id, name, type and capacity.
 */
package message2;

import tickets.Entry;
import messaging.Message2;

import java.util.StringTokenizer;

public class EntriesMessage extends Message2
{

	private Entry[] entries;

	public EntriesMessage(String text)
	{	
		
		this.entries = parseEntries(text);
	}

	public Entry[] getEntries()
	{
		return entries;
	}

	private Entry[] parseEntries(String raw)
	{

		String unparsed = raw.trim();
		// Whitespace-only input also ends up empty: the trimmed text yields no tokens, so the
		// array has length 0 and the loop is skipped.
		if(raw.length() == 0){
			return new Entry[0];			
		}
		StringTokenizer entryTokenizer = new StringTokenizer(unparsed, ";");
		Entry[] entries = new Entry[entryTokenizer.countTokens()];

		int i = 0;
		while(entryTokenizer.hasMoreTokens())
		{
			String entry = entryTokenizer.nextToken().trim();
			// "1,Main,A,6" gives Entry(1, "Main", "A", 6). Fields past the fourth are ignored.
			// Fewer fields throw NoSuchElementException, and a non-numeric id or capacity throws
			// NumberFormatException. Only the whole entry is trimmed, not each field, and empty
			// segments such as ";;" are skipped by the tokenizer.
			StringTokenizer attrTokenizer = new StringTokenizer(entry, ",");
			int id = Integer.parseInt(attrTokenizer.nextToken());
			String name = attrTokenizer.nextToken();
			String type = attrTokenizer.nextToken();
			int capacity = Integer.parseInt(attrTokenizer.nextToken());
			entries[i] = new Entry(id,name,type,capacity);
			i++;
		}
		return entries;
	}

}
