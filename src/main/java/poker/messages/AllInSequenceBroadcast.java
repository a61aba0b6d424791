/*
 * Sends two lists in one message: community cards and player hands. write emits a fixed 16-bit
 * code and both lists through ListCodec, community cards first. read, starting after the code,
 * decodes the first list as Card and the second as PlayerHand, and the getters expose both.
 */
package poker.messages;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.util.List;
import messaging.ContextMessage;
import poker.messages2.Card;
import poker.messages2.PlayerHand;

public class AllInSequenceBroadcast extends ContextMessage
{
	public List communityCards;
	
	public List playerHands;
	
	public AllInSequenceBroadcast()
	{
	}
	
	public AllInSequenceBroadcast(SessionId context)
	{
		super(context);
	}
	
	public List getCommunityCards()
	{
		return communityCards;
	}

	public List getPlayerHands()
	{
		return playerHands;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1033);
		// The order of these two calls is part of the format. read treats the first list as Card
		// and the second as PlayerHand, so swapping the lists would decode each one with the wrong
		// element class.
		ListCodec.writeSerializables(communityCards, out);
		ListCodec.writeSerializables(playerHands, out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		communityCards = ListCodec.readSerializables(Card.class, in);
		playerHands = ListCodec.readSerializables(PlayerHand.class, in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("AllInSequenceBroadcast:\n");
        buffer.append("\tcommunityCards = "); buffer.append(communityCards); buffer.append("\n");
        buffer.append("\tplayerHands = "); buffer.append(playerHands); buffer.append("\n");
        return buffer.toString();
    }
}
