/*
 * Snapshot of a tournament's changing figures: state keys, timings, counts, prize data and flags.
 * write and read share one strict byte layout in which thirteen fields are each preceded by a
 * presence byte, and read fills such a field only when that byte equals 1. The two methods must
 * keep the same field order and the same set of flagged fields, or every later value is misread.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TourDynamicState
implements BinaryRecord
{
	// Constructors
	public TourDynamicState()
	{
	}

	/**
	 * Null input yields an instance with every field null; otherwise the whole record is decoded
	 * immediately.
	 */
	public TourDynamicState(DataInput datainput)
	throws IOException
	{
		if(datainput != null)
		{
			read(datainput);
		}
	}

	// Properties
	public TourStateKey tourStateKey;
	public PartitionStateKey partitionStateKey;
	public Long millisSinceStart;
	public Long finishedTime;
	public Integer entrants;
	public Integer tables;
	public Long prizePool;
	/**
	 * prizes is the only optional field whose presence byte write decides at run time; read leaves
	 * it untouched when that byte is 0.
	 */
	public PrizeList prizes;
	public Integer topPositionsPaid;
	public Integer finishedPlayers;
	public Integer currentLevel;
	public Long playTimeLeftToBreak;
	public Long breakTimeLeft;
	public Long levelTimeLeft;
	public Long averageStack;
	public Long actualStartTime;
	public Long playTimeLeftToAddon;
	public Long addonTimeLeft;
	public Long rebuyTimeLeft;
	public Integer performedRebuys;
	public Integer performedAddons;
	public Boolean isBreakComingUp;
	public Boolean isAddonComingUp;
	public Boolean isPlayingHandByHand;
	public Boolean isRegistrationOpen;

	// Methods
	public TourStateKey getTourStateKey()
	{
		return this.tourStateKey;
	}
	public PartitionStateKey getPartitionStateKey()
	{
		return this.partitionStateKey;
	}
	public Long getMillisSinceStart()
	{
		return this.millisSinceStart;
	}
	public Long getFinishedTime()
	{
		return this.finishedTime;
	}
	public Long getPrizePool()
	{
		return this.prizePool;
	}
	public PrizeList getPrizes()
	{
		return this.prizes;
	}
	public Integer getTopPositionsPaid()
	{
		return this.topPositionsPaid;
	}
	public Integer getCurrentLevel()
	{
		return this.currentLevel;
	}
	public Long getPlayTimeLeftToBreak()
	{
		return this.playTimeLeftToBreak;
	}
	public Long getBreakTimeLeft()
	{
		return this.breakTimeLeft;
	}
	public Long getLevelTimeLeft()
	{
		return this.levelTimeLeft;
	}
	public Long getAverageStack()
	{
		return this.averageStack;
	}
	public Long getActualStartTime()
	{
		return this.actualStartTime;
	}
	public Long getPlayTimeLeftToAddon()
	{
		return this.playTimeLeftToAddon;
	}
	public Long getAddonTimeLeft()
	{
		return this.addonTimeLeft;
	}
	public Long getRebuyTimeLeft()
	{
		return this.rebuyTimeLeft;
	}
	public Integer getPerformedRebuys()
	{
		return this.performedRebuys;
	}
	public Integer getPerformedAddons()
	{
		return this.performedAddons;
	}
	public Boolean isBreakComingUp()
	{
		return this.isBreakComingUp;
	}
	public Boolean isAddonComingUp()
	{
		return this.isAddonComingUp;
	}
	public Boolean isPlayingHandByHand()
	{
		return this.isPlayingHandByHand;
	}
	public Boolean isRegistrationOpen()
	{
		return this.isRegistrationOpen;
	}

	/**
	 * Writes 1 before every flagged field except prizes, so all of those fields must be non-null.
	 * With prizes null the record comes to 2 + 9 + 9 + 16 + 1 + 8 + 5 + 72 + 8 + 3 + 2 = 135
	 * bytes.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		dataoutput.writeByte(tourStateKey.getValue());
		dataoutput.writeByte(partitionStateKey.getValue());
		dataoutput.writeByte(1);
		dataoutput.writeLong(millisSinceStart);
		dataoutput.writeByte(1);
		dataoutput.writeLong(finishedTime);
		dataoutput.writeInt(entrants);
		dataoutput.writeInt(tables);
		dataoutput.writeLong(prizePool);
		// Flag 1 means a PrizeList follows; flag 0 means nothing follows and read leaves prizes
		// unset.
		dataoutput.writeByte((prizes != null) ? 1:0);
		if(prizes != null)
		{
			prizes.write(dataoutput);
		}
		dataoutput.writeInt(topPositionsPaid);
		dataoutput.writeInt(finishedPlayers);
		dataoutput.writeByte(1);
		dataoutput.writeInt(currentLevel);
		dataoutput.writeByte(1);
		dataoutput.writeLong(playTimeLeftToBreak);
		dataoutput.writeByte(1);
		dataoutput.writeLong(breakTimeLeft);
		dataoutput.writeByte(1);
		dataoutput.writeLong(levelTimeLeft);
		dataoutput.writeByte(1);
		dataoutput.writeLong(averageStack);
		dataoutput.writeByte(1);
		dataoutput.writeLong(actualStartTime);
		dataoutput.writeByte(1);
		dataoutput.writeLong(playTimeLeftToAddon);
		dataoutput.writeByte(1);
		dataoutput.writeLong(addonTimeLeft);
		dataoutput.writeByte(1);
		dataoutput.writeLong(rebuyTimeLeft);
		dataoutput.writeInt(performedRebuys);
		dataoutput.writeInt(performedAddons);
		// writeBoolean emits one byte, 1 for true and 0 for false. These three booleans have no
		// presence byte, so each must be non-null.
		dataoutput.writeBoolean(isBreakComingUp);
		dataoutput.writeBoolean(isAddonComingUp);
		dataoutput.writeBoolean(isPlayingHandByHand);
		// isRegistrationOpen is the only boolean with a presence byte, so the record ends with two
		// bytes here.
		dataoutput.writeByte(1);
		dataoutput.writeBoolean(isRegistrationOpen);
	}

	/**
	 * Consumes fields in write's order. A presence byte other than 1 skips only that field's
	 * value, so a writer sending 0 must also leave out the value bytes. A skipped field keeps
	 * whatever it held before, which is null on a fresh instance but may be stale if read is
	 * called again on a reused one.
	 */
	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		tourStateKey = new TourStateKey(datainput.readByte());
		partitionStateKey = new PartitionStateKey(datainput.readByte());
		// Each flag is compared with 1 exactly, so any other byte, not only 0, counts as absent.
		if(datainput.readByte() == 1)
		{
			millisSinceStart = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			finishedTime = datainput.readLong();
		}
		entrants = datainput.readInt();
		tables = datainput.readInt();
		prizePool = datainput.readLong();
		if(datainput.readByte() == 1)
		{
			prizes = new PrizeList(datainput);
		}
		topPositionsPaid = datainput.readInt();
		finishedPlayers = datainput.readInt();
		if(datainput.readByte() == 1)
		{
			currentLevel = datainput.readInt();
		}
		if(datainput.readByte() == 1)
		{
			playTimeLeftToBreak = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			breakTimeLeft = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			levelTimeLeft = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			averageStack = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			actualStartTime = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			playTimeLeftToAddon = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			addonTimeLeft = datainput.readLong();
		}
		if(datainput.readByte() == 1)
		{
			rebuyTimeLeft = datainput.readLong();
		}
		performedRebuys = datainput.readInt();
		performedAddons = datainput.readInt();
		isBreakComingUp = datainput.readBoolean();
		isAddonComingUp = datainput.readBoolean();
		isPlayingHandByHand = datainput.readBoolean();
		// The presence byte is the second-to-last byte, so when the value is absent the record
		// ends one byte earlier.
		if(datainput.readByte() == 1)
		{
			isRegistrationOpen = datainput.readBoolean();
		}
	}

	/**
	 * Absent optional fields print as null, because StringBuffer.append renders a null reference
	 * as the text null. prizes and the two keys print through their own toString.
	 */
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TourDynamicState:\n");
		buffer.append("\ttourStateKey = ");
		buffer.append(tourStateKey);
		buffer.append("\n");
		buffer.append("\tpartitionStateKey = ");
		buffer.append(partitionStateKey);
		buffer.append("\n");
		buffer.append("\tmillisSinceStart = ");
		buffer.append(millisSinceStart);
		buffer.append("\n");
		buffer.append("\tfinishedTime = ");
		buffer.append(finishedTime);
		buffer.append("\n");
		buffer.append("\tentrants = ");
		buffer.append(entrants);
		buffer.append("\n");
		buffer.append("\ttables = ");
		buffer.append(tables);
		buffer.append("\n");
		buffer.append("\tprizePool = ");
		buffer.append(prizePool);
		buffer.append("\n");
		buffer.append("\tprizes = ");
		buffer.append(prizes);
		buffer.append("\n");
		buffer.append("\ttopPositionsPaid = ");
		buffer.append(topPositionsPaid);
		buffer.append("\n");
		buffer.append("\tfinishedPlayers = ");
		buffer.append(finishedPlayers);
		buffer.append("\n");
		buffer.append("\tcurrentLevel = ");
		buffer.append(currentLevel);
		buffer.append("\n");
		buffer.append("\tplayTimeLeftToBreak = ");
		buffer.append(playTimeLeftToBreak);
		buffer.append("\n");
		buffer.append("\tbreakTimeLeft = ");
		buffer.append(breakTimeLeft);
		buffer.append("\n");
		buffer.append("\tlevelTimeLeft = ");
		buffer.append(levelTimeLeft);
		buffer.append("\n");
		buffer.append("\taverageStack = ");
		buffer.append(averageStack);
		buffer.append("\n");
		buffer.append("\tactualStartTime = ");
		buffer.append(actualStartTime);
		buffer.append("\n");
		buffer.append("\tplayTimeLeftToAddon = ");
		buffer.append(playTimeLeftToAddon);
		buffer.append("\n");
		buffer.append("\taddonTimeLeft = ");
		buffer.append(addonTimeLeft);
		buffer.append("\n");
		buffer.append("\trebuyTimeLeft = ");
		buffer.append(rebuyTimeLeft);
		buffer.append("\n");
		buffer.append("\tperformedRebuys = ");
		buffer.append(performedRebuys);
		buffer.append("\n");
		buffer.append("\tperformedAddons = ");
		buffer.append(performedAddons);
		buffer.append("\n");
		buffer.append("\tisBreakComingUp = ");
		buffer.append(isBreakComingUp);
		buffer.append("\n");
		buffer.append("\tisAddonComingUp = ");
		buffer.append(isAddonComingUp);
		buffer.append("\n");
		buffer.append("\tisPlayingHandByHand = ");
		buffer.append(isPlayingHandByHand);
		buffer.append("\n");
		buffer.append("\tisRegistrationOpen = ");
		buffer.append(isRegistrationOpen);
		buffer.append("\n");

		return buffer.toString();
	}
}
