/*
 * A chat message that also carries two card lists, each paired with a list of per-card flags, and
 * always reports itself as rich. When callers pass cards alone, a null list becomes empty and
 * every flag defaults to Boolean.TRUE. Explicit flag lists are stored exactly as given. The
 * text-only constructor leaves all four fields null.
 */
package app.messages3;

import chat.display.ChatMessage;
import chat.display.MessageStyle;
import java.util.ArrayList;
import java.util.List;
import poker.CardList;

public class CardListMessage extends ChatMessage
{
	private CardList firstCards;
	private List firstFlags;
	private CardList secondCards;
	private List secondFlags;

	public CardListMessage(String text, MessageStyle style, CardList firstCards, CardList secondCards)
	{
		// Uses a null prefix. The formatters here call this form with firstCards null, so the
		// first list ends up empty.
		this(null, text, style, firstCards, secondCards);
	}

	public CardListMessage(String prefix, String text, MessageStyle style)
	{
		super(prefix, text, style);
	}

	public CardListMessage(String prefix, String text, MessageStyle style, CardList firstCards, CardList secondCards)
	{
		this(prefix, text, style);
		this.firstCards = (firstCards == null? new CardList() : firstCards);
		this.secondCards = (secondCards == null? new CardList() : secondCards);
		this.firstFlags = new ArrayList();
		// One flag is added per card, which keeps each flag list index-aligned with its card list;
		// three cards give [TRUE, TRUE, TRUE].
		for (int i=0; i<this.firstCards.size(); i++) {
			this.firstFlags.add(Boolean.TRUE);
		}
		this.secondFlags = new ArrayList();
		for (int i=0; i<this.secondCards.size(); i++) {
			this.secondFlags.add(Boolean.TRUE);
		}
	}

	public CardListMessage(String prefix, String text, MessageStyle style, CardList firstCards, List firstFlags, CardList secondCards, List secondFlags)
	{
		this(prefix, text, style);
		this.firstCards = firstCards;
		this.firstFlags = firstFlags;
		this.secondCards = secondCards;
		this.secondFlags = secondFlags;
	}

	public CardList getFirstCards() {
		return firstCards;
	}

	public CardList getSecondCards() {
		return secondCards;
	}

	public List getFirstFlags() {
		return firstFlags;
	}

	public List getSecondFlags() {
		return secondFlags;
	}

	@Override
	public boolean isRich() {
		return true;
	}

	@Override
	public String toString()
	{
		// String concatenation turns a null prefix into the text "null: " followed by the message.
		return getPrefix() + ": " + getText();
	}
}
