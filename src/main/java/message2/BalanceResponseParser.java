/*
 * Parses an XML balance response into a DualAmountMessage holding a real-money and a play-money
 * Credits value. parseBalance builds a DOM and asks findBalance for each monetary type.
 * findBalance scans the Balance elements and reads each one's MonetaryUnit attribute. For the
 * element whose type matches, parseBalanceElement turns the Amount attribute into Credits. Any
 * failure along the way yields an empty ObjectPayloadMessage.
 */
package message2;

import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import app.util.Preconditions;
import messaging.Message2;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class BalanceResponseParser
{
	public Message2 parseBalance(String xml)
	{
		Message2 result = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			// keep the parser from resolving external entities and DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (ParserConfigurationException e)
		{
			// parser lacks these features; it is used with its defaults
		}
		DocumentBuilder builder = null;
		Document document = null;
		StringReader reader = null;
		try
		{
			builder = factory.newDocumentBuilder();
			reader = new StringReader(xml);
			document = builder.parse(new InputSource(reader));
			Element root = document.getDocumentElement();
			// A type that no Balance element names leaves that amount null rather than failing.
			Credits realAmount = findBalance(root, MonetaryType.REAL_MONEY);
			Credits playAmount = findBalance(root, MonetaryType.PLAY_MONEY);
			result = new DualAmountMessage(realAmount, playAmount);

		}
		catch (Exception e)
		{
			// Every exception is swallowed here, including one from malformed XML, a null input
			// string, a bad MonetaryUnit or a non-numeric Amount. Callers tell failure apart by
			// the message type.
			result = new ObjectPayloadMessage();
		}
		return result;
	}

	private Credits findBalance(Element root, MonetaryType type)
	{
		Credits result = null;
		// getElementsByTagName searches all descendants in document order, not just the root's
		// direct children.
		NodeList nodeList = root.getElementsByTagName("Balance");
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Element child = (Element) nodeList.item(i);
			final MonetaryType type2 = parseMonetaryUnit(child.getAttribute("MonetaryUnit"));
			// If several Balance elements share a type, each match overwrites the previous one, so
			// the last one wins. An element with a bad unit aborts the whole scan.
			if (type.equals(type2))
			{
				result = parseBalanceElement(child);
			}
		}
		return result;
	}

	private Credits parseBalanceElement(Element element)
	{
		MonetaryType type = parseMonetaryUnit(element.getAttribute("MonetaryUnit"));
		// The unit is parsed again from the element so that the factory builds Credits of that
		// element's own type.
		final CreditsFactory creditsFactory = new CreditsFactory(type);
		final long amount = parseAmount(element, "Amount");
		return creditsFactory.create(amount);
	}

	private long parseAmount(Element element, String name)
	{
		final String amountAttribute = element.getAttribute(name);
		if (null == amountAttribute)
		{
			throw new RuntimeException("Error: Attribute " + name + " not found in account balance response XML.");
		}
		// DOM getAttribute returns an empty string for a missing attribute, which Long.parseLong
		// rejects with NumberFormatException.
		return Long.parseLong(amountAttribute);
	}

	private MonetaryType parseMonetaryUnit(String monetaryUnit)
	{
		// The unit is the text after the first space: "ab cd" gives "cd", and "a b c" gives "b c".
		// Text with no space, or whose only space is the last character, fails the check.
		int startPos = monetaryUnit.indexOf(' ');
		Preconditions.checkArgument(startPos >= 0 && startPos != monetaryUnit.length() - 1,
					    "Must have some monetary type");
		return MonetaryType.fromAbbreviation(monetaryUnit.substring(startPos + 1, monetaryUnit.length()));
	}
}
