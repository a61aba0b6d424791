/*
 * Bundles a table's configuration into one BinaryRecord whose wire layout is fixed by writeTo and
 * mirrored step for step by readFrom: five one-byte type codes, a list of GameContext records, the
 * name, seat and player counts, required and optional Credits amounts, blind factors, three flags
 * and finally the TableId. Three Credits fields are optional, and each is preceded by a presence
 * byte. Fields start as null, so a caller either sets every required one before writeTo or fills
 * them all by reading from a stream.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import app.protocol.io.ListCodec;
import protocol.BinaryRecord;

public final class GameProperties implements BinaryRecord {

	public GameProperties() {
		super();
	}

	/**
	 * Decodes a record straight from the stream; a null input leaves every field null, as with the
	 * no-argument constructor.
	 */
	public GameProperties(DataInput input) throws IOException {
		super();
		if (input != null)
			readFrom(input);
	}

	public MonetaryType getMonetaryType() {
		return monetaryType;
	}

	public GameType getGameType() {
		return gameType;
	}

	public BettingType getBettingType() {
		return bettingType;
	}

	/**
	 * Raw List as returned by ListCodec; after readFrom its elements are read as GameContext
	 * records.
	 */
	public List getGameContexts() {
		return gameContexts;
	}

	public String getName() {
		return name;
	}

	public Integer getMaxPlayers() {
		return maxPlayers;
	}

	public Credits getMinBuyIn() {
		return minBuyIn;
	}

	public Credits getMaxBuyIn() {
		return maxBuyIn;
	}

	public Credits getSmallestChip() {
		return smallestChip;
	}

	public Credits getSmallBet() {
		return smallBet;
	}

	public Integer getSmallBlindFactor() {
		return smallBlindFactor;
	}

	public Integer getBigBlindFactor() {
		return bigBlindFactor;
	}

	public Credits getAnteAmount() {
		return anteAmount;
	}

	public TableId getTableId() {
		return tableId;
	}

	/**
	 * The order of these writes is the wire format: any reordering here must be matched in
	 * readFrom, or peers will misread every later field. Integer and Boolean fields are unboxed,
	 * so a null required field throws NullPointerException partway through and can leave a partial
	 * record in the output.
	 */
	@Override
	public void writeTo(DataOutput output) throws IOException {
		output.writeByte(monetaryType.getValue());
		output.writeByte(currency.getValue());
		output.writeByte(gameType.getValue());
		output.writeByte(gameSpeed.getValue());
		output.writeByte(bettingType.getValue());
		ListCodec.writeSerializables(gameContexts, output);
		output.writeUTF(name);
		output.writeInt(noOfSeats.intValue());
		output.writeInt(minPlayers.intValue());
		output.writeInt(maxPlayers.intValue());
		output.writeBoolean(moderated.booleanValue());
		// Presence flag: 1 followed by the Credits encoding, or 0 alone when minBuyIn is null;
		// maxBuyIn and anteAmount use the same scheme.
		output.writeByte(minBuyIn != null ? 1 : 0);
		if (minBuyIn != null) {
			minBuyIn.write(output);
		}
		output.writeByte(maxBuyIn != null ? 1 : 0);
		if (maxBuyIn != null) {
			maxBuyIn.write(output);
		}
		smallestChip.write(output);
		smallBet.write(output);
		output.writeInt(smallBlindFactor.intValue());
		output.writeInt(bigBlindFactor.intValue());
		output.writeByte(anteAmount != null ? 1 : 0);
		if (anteAmount != null) {
			anteAmount.write(output);
		}
		output.writeBoolean(disconnectProtection.booleanValue());
		output.writeBoolean(ipValidation.booleanValue());
		output.writeBoolean(fraudValidation.booleanValue());
		// TableId closes the record, so readFrom must read it last.
		tableId.writeTo(output);
	}

	/**
	 * Reads fields in exactly the order writeTo writes them and assigns them onto this instance,
	 * replacing earlier values.
	 */
	@Override
	public void readFrom(DataInput input) throws IOException {
		monetaryType = new MonetaryType((int) input.readByte());
		currency = new Currency((int) input.readByte());
		gameType = new GameType((int) input.readByte());
		gameSpeed = new GameSpeed((int) input.readByte());
		bettingType = new BettingType((int) input.readByte());
		gameContexts = ListCodec.readSerializables(GameContext.class, input);
		name = input.readUTF();
		noOfSeats = input.readInt();
		minPlayers = input.readInt();
		maxPlayers = input.readInt();
		moderated = input.readBoolean();
		// Only a flag byte equal to 1 triggers reading a Credits value; any other byte reads
		// nothing more and leaves minBuyIn as it was, which for a fresh instance is null.
		if (input.readByte() == 1) {
			minBuyIn = new Credits(input);
		}
		if (input.readByte() == 1) {
			maxBuyIn = new Credits(input);
		}
		smallestChip = new Credits(input);
		smallBet = new Credits(input);
		smallBlindFactor = input.readInt();
		bigBlindFactor = input.readInt();
		if (input.readByte() == 1) {
			anteAmount = new Credits(input);
		}
		disconnectProtection = input.readBoolean();
		ipValidation = input.readBoolean();
		fraudValidation = input.readBoolean();
		tableId = new TableId(input);
	}

	/**
	 * Builds a multi-line dump with one tab-indented name = value line per field; null fields
	 * print as null.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("T_StaticTableProperties:\n");
		buffer.append("\tmonetaryType = ");
		buffer.append(monetaryType);
		buffer.append("\n");
		buffer.append("\tcurrency = ");
		buffer.append(currency);
		buffer.append("\n");
		buffer.append("\tgameType = ");
		buffer.append(gameType);
		buffer.append("\n");
		buffer.append("\tgameSpeed = ");
		buffer.append(gameSpeed);
		buffer.append("\n");
		buffer.append("\tbettingType = ");
		buffer.append(bettingType);
		buffer.append("\n");
		buffer.append("\tgameContexts = ");
		buffer.append(gameContexts);
		buffer.append("\n");
		buffer.append("\tname = ");
		buffer.append(name);
		buffer.append("\n");
		buffer.append("\tnoOfSeats = ");
		buffer.append(noOfSeats);
		buffer.append("\n");
		buffer.append("\tminPlayers = ");
		buffer.append(minPlayers);
		buffer.append("\n");
		buffer.append("\tmaxPlayers = ");
		buffer.append(maxPlayers);
		buffer.append("\n");
		buffer.append("\tmoderated = ");
		buffer.append(moderated);
		buffer.append("\n");
		buffer.append("\tminBuyIn = ");
		buffer.append(minBuyIn);
		buffer.append("\n");
		buffer.append("\tmaxBuyIn = ");
		buffer.append(maxBuyIn);
		buffer.append("\n");
		buffer.append("\tsmallestChip = ");
		buffer.append(smallestChip);
		buffer.append("\n");
		buffer.append("\tsmallBet = ");
		buffer.append(smallBet);
		buffer.append("\n");
		buffer.append("\tsmallBlindFactor = ");
		buffer.append(smallBlindFactor);
		buffer.append("\n");
		buffer.append("\tbigBlindFactor = ");
		buffer.append(bigBlindFactor);
		buffer.append("\n");
		buffer.append("\tanteAmount = ");
		buffer.append(anteAmount);
		buffer.append("\n");
		buffer.append("\tdisconnectProtection = ");
		buffer.append(disconnectProtection);
		buffer.append("\n");
		buffer.append("\tipValidation = ");
		buffer.append(ipValidation);
		buffer.append("\n");
		buffer.append("\tfraudValidation = ");
		buffer.append(fraudValidation);
		buffer.append("\n");
		buffer.append("\ttableId = ");
		buffer.append(tableId);
		buffer.append("\n");

		return buffer.toString();
	}

	/**
	 * Every field below is public and may be assigned directly; getters exist for only some of
	 * them.
	 */
	public MonetaryType monetaryType;
	public Currency currency;
	public GameType gameType;
	public GameSpeed gameSpeed;
	public BettingType bettingType;
	public List gameContexts;
	public String name;
	public Integer noOfSeats;
	public Integer minPlayers;
	public Integer maxPlayers;
	public Boolean moderated;
	/**
	 * minBuyIn, maxBuyIn and anteAmount may be null; the other Credits fields are written
	 * unconditionally.
	 */
	public Credits minBuyIn;
	public Credits maxBuyIn;
	public Credits smallestChip;
	public Credits smallBet;
	public Integer smallBlindFactor;
	public Integer bigBlindFactor;
	public Credits anteAmount;
	public Boolean disconnectProtection;
	public Boolean ipValidation;
	public Boolean fraudValidation;
	public TableId tableId;
}
