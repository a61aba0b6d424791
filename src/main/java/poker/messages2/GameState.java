/*
 * Snapshot of a table's game state, serialized field by field in a fixed order that readFrom must
 * mirror exactly. Lists go through ListCodec, and optional members are preceded by a presence
 * byte: 1 when data follows, 0 when the writer found the field null. Required members are written
 * unconditionally, so writeTo needs every one of them non-null. The stream constructor runs
 * readFrom, and the getters return the fields themselves.
 */
package poker.messages2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class GameState implements BinaryRecord
{
	/**
	 * Element types are fixed only by readFrom: ParticipantInfo here, Card for communityCards, Pot
	 * for pots and ParticipantAmount for deadBets.
	 */
	public List participantInfoList;
	public String currentHandId;
	public List communityCards;
	public List pots; 
	public Integer currentPlayerIndex;
	public Integer dealerButtonIndex;
	public List deadBets; 
	public GameStateType state;
	public GameProperties properties;
	public PrivatePlayerInfo privatePlayerInfo;
	public Credits smallBringIn;
	public Credits bigBringIn;
	public BettingRound bettingRound;
	public Integer totalTimeAllowed;
	public Integer remainingTimeAllowed;
	public Integer totalTimeBank;
	public String  serverVersion;
	public HighCardForButtonInfo highCardForButtonInfo;



	public GameState()
	{
	}


	/**
	 * Passing null skips decoding and leaves every field null, like the no-argument constructor.
	 */
	public GameState(DataInput stream) throws IOException
	{
		if (stream != null)
		{
			this.readFrom(stream);
		}
	}

	public List getParticipantInfoList()
	{
		return this.participantInfoList;
	}

	public String getCurrentHandId()
	{
		return this.currentHandId;
	}


	public List getCommunityCards()
	{
		return this.communityCards;
	}


	public List getPots()
	{
		return this.pots;
	}


	public Integer getCurrentPlayerIndex()
	{
		return this.currentPlayerIndex;
	}


	public Integer getDealerButtonIndex()
	{
		return this.dealerButtonIndex;
	}


	public List getDeadBets()
	{
		return this.deadBets;
	}


	public GameStateType getState()
	{
		return this.state;
	}


	public GameProperties getProperties()
	{
		return this.properties;
	}


	public PrivatePlayerInfo getPrivatePlayerInfo()
	{
		return this.privatePlayerInfo;
	}


	public BettingRound getBettingRound()
	{
		return this.bettingRound;
	}


	public Integer getTotalTimeAllowed()
	{
		return this.totalTimeAllowed;
	}
	
	
	public Integer getRemainingTimeAllowed()
	{
		return this.remainingTimeAllowed;
	}
	
	
	public Integer getTotalTimeBank()
	{
		return this.totalTimeBank;
	}

	@Override
	public void writeTo(DataOutput stream) throws IOException
	{
		// The participant list and hand id carry no presence byte, so both must be non-null;
		// writeUTF prefixes the string with a 2-byte length and rejects encodings over 65535
		// bytes.
		ListCodec.writeSerializables(this.participantInfoList, stream);
		stream.writeUTF(this.currentHandId);
		
		// Presence byte: 1 followed by the list when communityCards is set, a lone 0 otherwise;
		// the pots and dead-bets blocks below follow the same pattern.
		stream.writeByte(this.communityCards != null ? 1 : 0);
		if (this.communityCards != null)
		{
			ListCodec.writeSerializables(this.communityCards, stream);
		}
		
		stream.writeByte(this.pots != null ? 1 : 0);
		if (this.pots != null)
		{
			ListCodec.writeSerializables(this.pots, stream);
		}
		
		// Unboxing these Integer fields throws NullPointerException if either is null.
		stream.writeInt(this.currentPlayerIndex.intValue());
		stream.writeInt(this.dealerButtonIndex.intValue());

		stream.writeByte(deadBets != null ? 1 : 0);
		if (deadBets != null)
		{
			ListCodec.writeSerializables(this.deadBets, stream);
		}

		// The state goes out as a single byte from getKey and comes back through the GameStateType
		// byte constructor.
		stream.writeByte(this.state.getKey());
		this.properties.writeTo(stream);
		this.privatePlayerInfo.writeTo(stream);

		// The bring-in amounts use Credits.write rather than writeTo, and readFrom rebuilds them
		// with the Credits stream constructor.
		stream.writeByte(this.smallBringIn != null ? 1 : 0);
		if (this.smallBringIn != null)
		{
			this.smallBringIn.write(stream);
		}

		stream.writeByte(this.bigBringIn != null ? 1 : 0);
		if (this.bigBringIn != null)
		{
			this.bigBringIn.write(stream);
		}
		
		// The three time fields follow as 4-byte ints, then the server version string, all without
		// presence bytes.
		stream.writeByte(this.bettingRound.getValue());
		
		stream.writeInt(this.totalTimeAllowed.intValue());
		stream.writeInt(this.remainingTimeAllowed.intValue());
		stream.writeInt(this.totalTimeBank.intValue());
		
		stream.writeUTF(this.serverVersion);
		


		// The last optional block; a reader must consume this flag even when it is 0.
		stream.writeByte(highCardForButtonInfo != null ? 1 : 0);
		if (highCardForButtonInfo != null)
		{
			this.highCardForButtonInfo.writeTo(stream);
		}
	}


	@Override
	public void readFrom(DataInput stream) throws IOException
	{
		this.participantInfoList = ListCodec.readSerializables(ParticipantInfo.class, 
															   stream);

		this.currentHandId = stream.readUTF();
		
		// Only a flag exactly equal to 1 triggers a read; any other byte counts as absent and the
		// field keeps whatever value it already had, null on a fresh object.
		if (stream.readByte() == 1) 
		{
			this.communityCards = ListCodec.readSerializables(Card.class, stream);
		}
		
		if (stream.readByte() == 1)
		{
			this.pots = ListCodec.readSerializables(Pot.class, stream);
		}

		this.currentPlayerIndex = stream.readInt();
		this.dealerButtonIndex = stream.readInt();

		if (stream.readByte() == 1)
		{
			this.deadBets = ListCodec.readSerializables(ParticipantAmount.class, stream);
		}

		this.state = new GameStateType(stream.readByte());
		// Built from the stream in the same order writeTo used: properties first, then private
		// player info.
		this.properties = new GameProperties(stream);
		this.privatePlayerInfo = new PrivatePlayerInfo(stream);

		if (stream.readByte() == 1)
		{
			this.smallBringIn = new Credits(stream);
		} 

		if (stream.readByte() == 1)
		{
			this.bigBringIn = new Credits(stream);
		} 
		
		// The betting round is a single byte, mirroring getValue on the write side.
		this.bettingRound = new BettingRound(stream.readByte());
		
		this.totalTimeAllowed = stream.readInt();
		this.remainingTimeAllowed = stream.readInt();
		this.totalTimeBank = stream.readInt();
	
		this.serverVersion = stream.readUTF();
	
		if (stream.readByte() == 1)
		{
			this.highCardForButtonInfo = new HighCardForButtonInfo(stream);
		}
	}
	
	
	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("T_GameState:\n");
		buf.append("\tparticipantInfoList = ");
		buf.append(participantInfoList);
		buf.append("\n");
		buf.append("\tcurrentHandId = ");
		buf.append(currentHandId);
		buf.append("\n");
		buf.append("\tcommunityCards = ");
		buf.append(communityCards);
		buf.append("\n");
		buf.append("\tpots = ");
		buf.append(pots);
		buf.append("\n");
		buf.append("\tcurrentPlayerIndex = ");
		buf.append(currentPlayerIndex);
		buf.append("\n");
		buf.append("\tdealerButtonIndex = ");
		buf.append(dealerButtonIndex);
		buf.append("\n");
		buf.append("\tdeadBets = ");
		buf.append(deadBets);
		buf.append("\n");
		buf.append("\tstate = ");
		buf.append(state);
		buf.append("\n");
		buf.append("\tproperties = ");
		buf.append(properties);
		buf.append("\n");
		buf.append("\tprivatePlayerInfo = ");
		buf.append(privatePlayerInfo);
		buf.append("\n");
		buf.append("\tsmallBringIn = ");
		buf.append(smallBringIn);
		buf.append("\n");
		buf.append("\tbigBringIn = ");
		buf.append(bigBringIn);
		buf.append("\n");
		buf.append("\tbettingRound = ");
		buf.append(bettingRound);
		buf.append("\n");

		buf.append("\ttotalTimeAllowed = ");
		buf.append(totalTimeAllowed);
		buf.append("\n");
		buf.append("\tremainingTimeAllowed = ");
		buf.append(remainingTimeAllowed);
		buf.append("\n");
		buf.append("\ttotalTimeBank = ");
		buf.append(totalTimeBank);
		buf.append("\n");

		buf.append("\tserverVersion = ");
		buf.append(serverVersion);
		buf.append("\n");

	buf.append("\thighCardForButtonInfo = ");
		buf.append(highCardForButtonInfo);
		buf.append("\n");

		return buf.toString();
	}
}
