/*
 * Describes a tournament's fixed settings as one record that is written and read field by field in
 * a single fixed order. Scalar fields go out as DataOutput primitives, nested records such as the
 * level structure and the add-on, rebuy and time-bank settings write themselves, and lists go
 * through ListCodec. Four parts are optional and are preceded by a one-byte presence flag;
 * everything else is written unconditionally. read mirrors write step for step, so a change to one
 * must be made to the other at the same position, or every later field is misread.
 */
package app.net.types;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class TournamentStaticState implements BinaryRecord {
	public Integer               snGId;
	public String                name;
        public String                description;
	/**
	 * Integer list, encoded with ListCodec.writeIntegers and decoded with readIntegers.
	 */
	public List                  operatorGroup;
	public GameType              gameType;
	public BettingType           bettingType;
        public Long                  buyIn;
	public Integer               maxPlayers;
	public Integer               playersPerTable;
	public Long                  fee;
	public LevelStructure        levelStructure;
	public Long                  startingStack;
	public Long                  prizePool;
	public Integer               topPositionsPaid;
	/**
	 * May be null, in which case only a 0 flag byte is written for it.
	 */
	public List                  prizes;
	public Long                  addedCash;
	public Long                  guaranteedCash;
	public AddonSettings         addonSettings;
	public RebuySettings         rebuySettings;
	public TimeBankSettings      timeBankSettings;
	/**
	 * String list, encoded with ListCodec.writeStrings.
	 */
	public List                  countryCodes;
	public Boolean               passwordProtected;
	/**
	 * Ten booleans written after passwordProtected, one byte each, generic0 first.
	 */
	public Boolean               generic0;
	public Boolean               generic1;
	public Boolean               generic2;
	public Boolean               generic3;
	public Boolean               generic4;
	public Boolean               generic5;
	public Boolean               generic6;
	public Boolean               generic7;
	public Boolean               generic8;
	public Boolean               generic9;
	

	public TournamentStaticState () {
	}

	/**
	 * Reads the whole record immediately; a null stream leaves every field null.
	 */
	public TournamentStaticState(DataInput input) throws IOException {
		if (input != null) read(input);
    }  

        public BettingType getBettingType()
        {
            return bettingType;
        }

        public LevelStructure getLevelStructure()
        {
            return levelStructure;
        }

        public List getPrizes()
        {
            return prizes;
        }


	@Override
	public void write(DataOutput output) throws IOException {		
		// Every field without a presence flag must be non-null: the boxed numbers and booleans are
		// unboxed here and fail on null, leaving a partial record on the stream.
		output.writeInt( snGId.intValue() );
               
		// writeUTF adds a two-byte length, so each string is limited to 65535 bytes in its encoded
		// form.
		output.writeUTF( name );
                output.writeUTF( description );
                
		ListCodec.writeIntegers( operatorGroup, output );
                
                // gameType and bettingType take one byte each; read rebuilds them from that byte
                // through their byte constructors.
                output.writeByte( gameType.getGameType() );
                output.writeByte( bettingType.getBettingType() );
                output.writeLong( buyIn.longValue() );
                output.writeInt( maxPlayers.intValue() );
                output.writeInt( playersPerTable.intValue() );
                
		output.writeLong( fee.longValue() );
		// Written without a flag, so levelStructure must be present; read rebuilds it through
		// LevelStructure's stream constructor.
		levelStructure.write( output );
		output.writeLong( startingStack.longValue() );
		output.writeLong( prizePool.longValue() );
		output.writeInt( topPositionsPaid.intValue() );
		
		// Presence flag: 1 when the list follows, 0 when it is absent, so a null list costs one
		// byte.
		output.writeByte( prizes != null ? 1 : 0 );
		if (prizes != null) ListCodec.writeSerializables( prizes, output );
		
		output.writeLong( addedCash.longValue() );
		output.writeLong( guaranteedCash.longValue() );
		
		// The same flag-then-body pattern is used for all three settings records; a null record is
		// sent as the single byte 0.
		output.writeByte( addonSettings != null ? 1 : 0 );
		if (addonSettings != null) addonSettings.write( output );
		
		output.writeByte( rebuySettings != null ? 1 : 0 );
		if (rebuySettings != null) rebuySettings.write ( output );
		
		output.writeByte( timeBankSettings != null ? 1 : 0 );
		if (timeBankSettings != null) timeBankSettings.write( output );
		
		ListCodec.writeStrings( countryCodes, output );
		
		// Eleven booleans close the record, passwordProtected first, each one byte.
		output.writeBoolean( passwordProtected.booleanValue() );
		output.writeBoolean( generic0.booleanValue() );
		output.writeBoolean( generic1.booleanValue() );
		output.writeBoolean( generic2.booleanValue() );
		output.writeBoolean( generic3.booleanValue() );
		output.writeBoolean( generic4.booleanValue() );
		output.writeBoolean( generic5.booleanValue() );
		output.writeBoolean( generic6.booleanValue() );
		output.writeBoolean( generic7.booleanValue() );
		output.writeBoolean( generic8.booleanValue() );
		output.writeBoolean( generic9.booleanValue() );
	}

	@Override
	public void read(DataInput input) throws IOException {  
		snGId = input.readInt();
		
		name = input.readUTF();
                description = input.readUTF();
                
		operatorGroup = ListCodec.readIntegers( input );
                // This byte is the one write took from getGameType; the next byte belongs to
                // bettingType.
                gameType = new GameType( input.readByte() );
		bettingType = new BettingType( input.readByte() );
		
                buyIn = input.readLong();
                            
		maxPlayers = input.readInt();
		playersPerTable = input.readInt();
		
		fee = input.readLong();
		levelStructure = new LevelStructure ( input );
		startingStack = input.readLong();
		prizePool = input.readLong();
		topPositionsPaid = input.readInt();
		
		// Only a flag equal to 1 means present; any other byte skips the body and leaves prizes
		// unchanged, which is null on a fresh instance but keeps an earlier value if read runs on
		// a reused object.
		if (input.readByte() == 1) {			
			// Prize.class tells ListCodec which record type to build for each element.
			prizes = ListCodec.readSerializables( Prize.class, input );
		}
		
		addedCash = input.readLong();
		guaranteedCash = input.readLong();
		
		// Same rule for the optional settings records: a flag other than 1 leaves the field as it
		// was.
		if (input.readByte() == 1) {
			addonSettings = new AddonSettings( input );
		}
		
		if (input.readByte() == 1) {
			rebuySettings = new RebuySettings ( input );
		}
		
		if (input.readByte() == 1) {
			timeBankSettings = new TimeBankSettings ( input );
		}
		
		countryCodes = ListCodec.readStrings( input );
		passwordProtected = input.readBoolean();
		
		generic0 = input.readBoolean();
		generic1 = input.readBoolean();
		generic2 = input.readBoolean();
		generic3 = input.readBoolean();
		generic4 = input.readBoolean();
		generic5 = input.readBoolean();
		generic6 = input.readBoolean();
		generic7 = input.readBoolean();
		generic8 = input.readBoolean();
		generic9 = input.readBoolean();
	}
    
	@Override
	public String toString() {
		// Appends each field on its own tab-indented line; null fields print as the text null, and
		// nested records and lists use their own toString.
		StringBuffer s = new StringBuffer();

                s.append("T_StaticState:\n");
                s.append("\tsnGId = ");s.append(snGId);s.append("\n");
		s.append("\tname = ");s.append(name);s.append("\n");
                s.append("\tdescription = ");s.append(description);s.append("\n");
		s.append("\toperatorGroup = ");s.append(operatorGroup);s.append("\n");
		s.append("\tgameType = ");s.append(gameType);s.append("\n");
                s.append("\tbettingType = ");s.append(bettingType);s.append("\n");
                s.append("\tbuyIn = ");s.append(buyIn);s.append("\n");
                s.append("\tmaxPlayers = ");s.append(maxPlayers);s.append("\n");
                s.append("\tplayersPerTable = ");s.append(playersPerTable);s.append("\n");
		s.append("\tfee = ");s.append(fee);s.append("\n");
		s.append("\tlevelStructure = ");s.append(levelStructure);s.append("\n");
		s.append("\tstartingStack = ");s.append(startingStack);s.append("\n");
		s.append("\tprizePool = "); s.append(prizePool);s.append("\n");
		s.append("\ttopPositionsPaid = ");s.append(topPositionsPaid);s.append("\n");
		s.append("\tprizes = ");s.append(prizes);s.append("\n");
		s.append("\taddedCash = ");s.append(addedCash);s.append("\n");
		s.append("\tguaranteedCash = ");s.append(guaranteedCash);s.append("\n");
		s.append("\taddonSettings = ");s.append(addonSettings);s.append("\n");
		s.append("\trebuySettings = ");s.append(rebuySettings);s.append("\n");
		s.append("\tTimeBankSettings = ");s.append(timeBankSettings);s.append("\n");
		s.append("\tcountryCodes = ");s.append(countryCodes);s.append("\n");
                s.append("\tpasswordProtected = ");s.append(passwordProtected);s.append("\n");
		s.append("\tgeneric0 = ");s.append(generic0);s.append("\n");
		s.append("\tgeneric1 = ");s.append(generic1);s.append("\n");
		s.append("\tgeneric2 = ");s.append(generic2);s.append("\n");
		s.append("\tgeneric3 = ");s.append(generic3);s.append("\n");
		s.append("\tgeneric4 = ");s.append(generic4);s.append("\n");
		s.append("\tgeneric5 = ");s.append(generic5);s.append("\n");
		s.append("\tgeneric6 = ");s.append(generic6);s.append("\n");
		s.append("\tgeneric7 = ");s.append(generic7);s.append("\n");
		s.append("\tgeneric8 = ");s.append(generic8);s.append("\n");
		s.append("\tgeneric9 = ");s.append(generic9);s.append("\n");

		return s.toString();
	}
}
