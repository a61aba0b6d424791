/*
 * Aggregates a tournament's fixed description into one record and encodes it field by field in a
 * single fixed order, delegating nested records such as TournamentReference, BreakRule,
 * LevelStructure and AddonSettings to their own write and read and lists to ListCodec. read must
 * mirror write exactly, because nothing in the encoding marks field boundaries: moving, adding or
 * removing one step misaligns every later field. Optional items carry a presence byte; some flags
 * follow nullness while others are written as 1 every time and demand a value. Getters cover only
 * some fields; the rest are reached through the public fields.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TournamentStaticState implements BinaryRecord {
    
    public TournamentStaticState() {
    
        
    } // TournamentStaticState()
         

    /**
     * Decoding fills every field in read order; with null each field starts null and must be
     * assigned before write, except those guarded by a nullness flag.
     */
    public TournamentStaticState(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // TournamentStaticState(DataInput)
         

    public TournamentReference getTournamentReference() {
        return this.tournamentReference;
    } // getTournamentReference()

    public String getName() {
        return this.name;
    } // getName()

    /**
     * Null when the encoded flag was not 1 or the field was never assigned; write then emits flag
     * 0 and nothing else for it.
     */
    public TicketType getTicketType() {
        return this.ticketType;
    } // getTicketType()

    public String getAbout() {
        return this.about;
    } // getAbout()

    public Long getScheduledStartTime() {
        return this.scheduledStartTime;
    } // getScheduledStartTime()

    public Long getRegistrationCloseTime() {
        return this.registrationCloseTime;
    } // getRegistrationCloseTime()

    public Long getOpenForRegistrationTime() {
        return this.openForRegistrationTime;
    } // getOpenForRegistrationTime()

    public GameType getGameType() {
        return this.gameType;
    } // getGameType()

    public BettingType getBettingType() {
        return this.bettingType;
    } // getBettingType()

    public Long getBuyIn() {
        return this.buyIn;
    } // getBuyIn()

    public Long getFee() {
        return this.fee;
    } // getFee()

    public String getCurrencyCode() {
        return this.currencyCode;
    } // getCurrencyCode()

    public Integer getMaxEntrants() {
        return this.maxEntrants;
    } // getMaxEntrants()

    public Long getStartingStack() {
        return this.startingStack;
    } // getStartingStack()

    public BreakRule getBreakRule() {
        return this.breakRule;
    } // getBreakRule()

    public LevelStructure getLevelStructure() {
        return this.levelStructure;
    } // getLevelStructure()

    public PaymentMethod getPaymentType() {
        return this.paymentType;
    } // getPaymentType()

    public Integer getSngWaitingListId() {
        return this.sngWaitingListId;
    } // getSngWaitingListId()

    public MonetaryType getMonetaryType() {
        return this.monetaryType;
    } // getMonetaryType()

    public Long getAddedCash() {
        return this.addedCash;
    } // getAddedCash()

    public Long getGuaranteedCash() {
        return this.guaranteedCash;
    } // getGuaranteedCash()

    public Boolean getPayoutImmediately() {
        return this.payoutImmediately;
    } // getPayoutImmediately()

    public AddonSettings getAddonSettings() {
        return this.addonSettings;
    } // getAddonSettings()

    public RebuySettings getRebuySettings() {
        return this.rebuySettings;
    } // getRebuySettings()

    public Boolean getPasswordProtected() {
        return this.passwordProtected;
    } // getPasswordProtected()

    @Override
    public void write(DataOutput d) throws IOException {
        
        // The reference comes first and has no presence flag, so a null tournamentReference throws
        // NullPointerException before anything is written.
        this.tournamentReference.write(d);
        
        // name, about and currencyCode use writeUTF, each a two-byte length plus modified UTF-8,
        // limited to 65535 encoded bytes.
        d.writeUTF(this.name);
        
        // This flag follows nullness: a null ticketType writes just byte 0, and read then moves
        // straight on to the about string.
        d.writeByte(this.ticketType != null ? 1 : 0);
        if (this.ticketType != null) {
            this.ticketType.write(d);
        }
        
        d.writeUTF(this.about);
        
        // operatorGroup is handed to ListCodec unchanged; its bytes must be what
        // ListCodec.readIntegers consumes on the read side.
        ListCodec.writeIntegers(this.operatorGroup, d);
        
        // These three timestamps get flag 1 unconditionally, so each needs a value; each section
        // costs 1 + 8 = 9 bytes, 27 for the three.
        d.writeByte(1);
        d.writeLong(this.scheduledStartTime.longValue());
        
        d.writeByte(1);
        d.writeLong(this.registrationCloseTime.longValue());
        
        d.writeByte(1);
        d.writeLong(this.openForRegistrationTime.longValue());
        
        // gameType and bettingType are written as their low byte only, and read rebuilds them
        // through the single-int constructors from a signed byte.
        d.writeByte(this.gameType.getValue());
        
        d.writeByte(this.bettingType.getValue());
        
        // buyIn and fee are bare 8-byte longs with no flag, so both must be set.
        d.writeLong(this.buyIn.longValue());
        
        d.writeLong(this.fee.longValue());
        
        d.writeUTF(this.currencyCode);
        
        d.writeInt(this.maxEntrants.intValue());
        
        d.writeLong(this.startingStack.longValue());
        
        // breakRule's flag follows nullness, unlike the flags inside BreakRule, so the whole rule
        // may be absent but, when present, needs all its own fields.
        d.writeByte(this.breakRule != null ? 1 : 0);
        if (this.breakRule != null) {
            this.breakRule.write(d);
        }
        
        // playersPerTable is a required 4-byte int with no getter; read stores it straight into
        // the public field.
        d.writeInt(this.playersPerTable.intValue());
        
        // levelStructure has no flag; its list and rule bytes follow directly, and a null here
        // throws NullPointerException.
        this.levelStructure.write(d);
        
        // writeByte keeps only the low eight bits of whatever getValue returns, for this code and
        // for startupType and monetaryType below.
        d.writeByte(this.paymentType.getValue());
        
        d.writeByte(this.startupType.getValue());
        
        // sngWaitingListId is flagged 1 unconditionally and therefore needs a value; the section
        // is 1 + 4 = 5 bytes.
        d.writeByte(1);
        d.writeInt(this.sngWaitingListId.intValue());
        
        d.writeByte(this.monetaryType.getValue());
        
        // addedCash and guaranteedCash follow the same flag-1 pattern, 9 bytes each, and both must
        // be non-null.
        d.writeByte(1);
        d.writeLong(this.addedCash.longValue());
        
        d.writeByte(1);
        d.writeLong(this.guaranteedCash.longValue());
        
        // writeBoolean emits one byte, 1 for true and 0 for false; a null Boolean throws
        // NullPointerException on unboxing.
        d.writeBoolean(this.payoutImmediately.booleanValue());
        
        // The three settings blocks use nullness flags, so any of them may be absent, costing one
        // zero byte each.
        d.writeByte(this.addonSettings != null ? 1 : 0);
        if (this.addonSettings != null) {
            this.addonSettings.write(d);
        }
        
        d.writeByte(this.rebuySettings != null ? 1 : 0);
        if (this.rebuySettings != null) {
            this.rebuySettings.write(d);
        }
        
        d.writeByte(this.timeBankSettings != null ? 1 : 0);
        if (this.timeBankSettings != null) {
            this.timeBankSettings.write(d);
        }
        
        // countryCodes goes through ListCodec.writeStrings, and its end must line up with where
        // readStrings stops when decoding.
        ListCodec.writeStrings(this.countryCodes, d);
        
        // The closing eleven booleans, passwordProtected then genericFlag0 to genericFlag9, take
        // one byte each and must all be non-null; they form the last 11 bytes of the record.
        d.writeBoolean(this.passwordProtected.booleanValue());
        
        d.writeBoolean(this.genericFlag0.booleanValue());
        
        d.writeBoolean(this.genericFlag1.booleanValue());
        
        d.writeBoolean(this.genericFlag2.booleanValue());
        
        d.writeBoolean(this.genericFlag3.booleanValue());
        
        d.writeBoolean(this.genericFlag4.booleanValue());
        
        d.writeBoolean(this.genericFlag5.booleanValue());
        
        d.writeBoolean(this.genericFlag6.booleanValue());
        
        d.writeBoolean(this.genericFlag7.booleanValue());
        
        d.writeBoolean(this.genericFlag8.booleanValue());
        
        d.writeBoolean(this.genericFlag9.booleanValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        // Reading follows the write order step for step; a field decoded out of position would
        // take bytes meant for its neighbour.
        this.tournamentReference = new model2.TournamentReference(d);
        
        this.name = d.readUTF();
        
        // Only flag 1 builds a TicketType; on any other byte ticketType keeps its previous value,
        // null for a fresh instance.
        if (d.readByte() == 1) {
            this.ticketType = new model2.TicketType(d);
        }
        
        this.about = d.readUTF();
        
        this.operatorGroup = ListCodec.readIntegers(d);
        
        // For a timestamp whose flag is not 1, no long is consumed and the next byte is read as
        // the following flag.
        if (d.readByte() == 1) {
            this.scheduledStartTime = d.readLong();
        }
        
        if (d.readByte() == 1) {
            this.registrationCloseTime = d.readLong();
        }
        
        if (d.readByte() == 1) {
            this.openForRegistrationTime = d.readLong();
        }
        
        // These codes are rebuilt from a signed byte, so a code written as 200 is restored as -56.
        this.gameType = new model2.GameType(d.readByte());
        
        this.bettingType = new model2.BettingType(d.readByte());
        
        this.buyIn = d.readLong();
        
        this.fee = d.readLong();
        
        // readUTF reads the two-byte length and that many bytes; malformed modified UTF-8 throws
        // UTFDataFormatException.
        this.currencyCode = d.readUTF();
        
        this.maxEntrants = d.readInt();
        
        this.startingStack = d.readLong();
        
        // BreakRule's own read then consumes its type byte and three flagged longs.
        if (d.readByte() == 1) {
            this.breakRule = new model2.BreakRule(d);
        }
        
        this.playersPerTable = d.readInt();
        
        // LevelStructure reads its Level list and then its LevelUpRule, ending where the payment
        // byte begins.
        this.levelStructure = new model2.LevelStructure(d);
        
        this.paymentType = new model2.PaymentMethod(d.readByte());
        
        this.startupType = new model2.StartupType(d.readByte());
        
        if (d.readByte() == 1) {
            this.sngWaitingListId = d.readInt();
        }
        
        this.monetaryType = new model2.MonetaryType(d.readByte());
        
        if (d.readByte() == 1) {
            this.addedCash = d.readLong();
        }
        
        if (d.readByte() == 1) {
            this.guaranteedCash = d.readLong();
        }
        
        // readBoolean treats any nonzero byte as true, so a byte of 2 decodes as true.
        this.payoutImmediately = d.readBoolean();
        
        if (d.readByte() == 1) {
            this.addonSettings = new model2.AddonSettings(d);
        }
        
        if (d.readByte() == 1) {
            this.rebuySettings = new model2.RebuySettings(d);
        }
        
        if (d.readByte() == 1) {
            this.timeBankSettings = new model2.TimeBankSettings(d);
        }
        
        // After the country codes a well-formed record has exactly eleven boolean bytes left; a
        // shorter stream throws EOFException.
        this.countryCodes = ListCodec.readStrings(d);
        
        this.passwordProtected = d.readBoolean();
        
        this.genericFlag0 = d.readBoolean();
        
        this.genericFlag1 = d.readBoolean();
        
        this.genericFlag2 = d.readBoolean();
        
        this.genericFlag3 = d.readBoolean();
        
        this.genericFlag4 = d.readBoolean();
        
        this.genericFlag5 = d.readBoolean();
        
        this.genericFlag6 = d.readBoolean();
        
        this.genericFlag7 = d.readBoolean();
        
        this.genericFlag8 = d.readBoolean();
        
        this.genericFlag9 = d.readBoolean();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        // Builds one line per field in write order; nested records contribute their own multi-line
        // text, and null fields print as null.
        StringBuffer sb = new StringBuffer();
        sb.append("T_TourStaticState:\n");
        
        sb.append("\ttournamentReference = ");
        sb.append(this.tournamentReference);
        sb.append("\n");
        
        sb.append("\tname = ");
        sb.append(this.name);
        sb.append("\n");
        
        sb.append("\tticketType = ");
        sb.append(this.ticketType);
        sb.append("\n");
        
        sb.append("\tabout = ");
        sb.append(this.about);
        sb.append("\n");
        
        sb.append("\toperatorGroup = ");
        sb.append(this.operatorGroup);
        sb.append("\n");
        
        sb.append("\tscheduledStartTime = ");
        sb.append(this.scheduledStartTime);
        sb.append("\n");
        
        sb.append("\tregistrationCloseTime = ");
        sb.append(this.registrationCloseTime);
        sb.append("\n");
        
        sb.append("\topenForRegistrationTime = ");
        sb.append(this.openForRegistrationTime);
        sb.append("\n");
        
        sb.append("\tgameType = ");
        sb.append(this.gameType);
        sb.append("\n");
        
        sb.append("\tbettingType = ");
        sb.append(this.bettingType);
        sb.append("\n");
        
        sb.append("\tbuyIn = ");
        sb.append(this.buyIn);
        sb.append("\n");
        
        sb.append("\tfee = ");
        sb.append(this.fee);
        sb.append("\n");
        
        sb.append("\tcurrencyCode = ");
        sb.append(this.currencyCode);
        sb.append("\n");
        
        sb.append("\tmaxEntrants = ");
        sb.append(this.maxEntrants);
        sb.append("\n");
        
        sb.append("\tstartingStack = ");
        sb.append(this.startingStack);
        sb.append("\n");
        
        sb.append("\tbreakRule = ");
        sb.append(this.breakRule);
        sb.append("\n");
        
        sb.append("\tplayersPerTable = ");
        sb.append(this.playersPerTable);
        sb.append("\n");
        
        sb.append("\tlevelStructure = ");
        sb.append(this.levelStructure);
        sb.append("\n");
        
        sb.append("\tpaymentType = ");
        sb.append(this.paymentType);
        sb.append("\n");
        
        sb.append("\tstartupType = ");
        sb.append(this.startupType);
        sb.append("\n");
        
        sb.append("\tsngWaitingListId = ");
        sb.append(this.sngWaitingListId);
        sb.append("\n");
        
        sb.append("\tmonetaryType = ");
        sb.append(this.monetaryType);
        sb.append("\n");
        
        sb.append("\taddedCash = ");
        sb.append(this.addedCash);
        sb.append("\n");
        
        sb.append("\tguaranteedCash = ");
        sb.append(this.guaranteedCash);
        sb.append("\n");
        
        sb.append("\tpayoutImmediately = ");
        sb.append(this.payoutImmediately);
        sb.append("\n");
        
        sb.append("\taddonSettings = ");
        sb.append(this.addonSettings);
        sb.append("\n");
        
        sb.append("\trebuySettings = ");
        sb.append(this.rebuySettings);
        sb.append("\n");
        
        sb.append("\tTimeBankSettings = ");
        sb.append(this.timeBankSettings);
        sb.append("\n");
        
        sb.append("\tcountryCodes = ");
        sb.append(this.countryCodes);
        sb.append("\n");
        
        sb.append("\tpasswordProtected = ");
        sb.append(this.passwordProtected);
        sb.append("\n");
        
        sb.append("\tgeneric0 = ");
        sb.append(this.genericFlag0);
        sb.append("\n");
        
        sb.append("\tgeneric1 = ");
        sb.append(this.genericFlag1);
        sb.append("\n");
        
        sb.append("\tgeneric2 = ");
        sb.append(this.genericFlag2);
        sb.append("\n");
        
        sb.append("\tgeneric3 = ");
        sb.append(this.genericFlag3);
        sb.append("\n");
        
        sb.append("\tgeneric4 = ");
        sb.append(this.genericFlag4);
        sb.append("\n");
        
        sb.append("\tgeneric5 = ");
        sb.append(this.genericFlag5);
        sb.append("\n");
        
        sb.append("\tgeneric6 = ");
        sb.append(this.genericFlag6);
        sb.append("\n");
        
        sb.append("\tgeneric7 = ");
        sb.append(this.genericFlag7);
        sb.append("\n");
        
        sb.append("\tgeneric8 = ");
        sb.append(this.genericFlag8);
        sb.append("\n");
        
        sb.append("\tgeneric9 = ");
        sb.append(this.genericFlag9);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public model2.TournamentReference tournamentReference;
    public String name;
    public model2.TicketType ticketType;
    public String about;
    /**
     * operatorGroup is a raw List written by ListCodec.writeIntegers and replaced on read by
     * whatever ListCodec.readIntegers returns.
     */
    public java.util.List operatorGroup;
    public Long scheduledStartTime;
    public Long registrationCloseTime;
    public Long openForRegistrationTime;
    public model2.GameType gameType;
    public model2.BettingType bettingType;
    public Long buyIn;
    public Long fee;
    public String currencyCode;
    public Integer maxEntrants;
    public Long startingStack;
    public model2.BreakRule breakRule;
    public Integer playersPerTable;
    public model2.LevelStructure levelStructure;
    public model2.PaymentMethod paymentType;
    public model2.StartupType startupType;
    public Integer sngWaitingListId;
    public model2.MonetaryType monetaryType;
    public Long addedCash;
    public Long guaranteedCash;
    public Boolean payoutImmediately;
    public model2.AddonSettings addonSettings;
    public model2.RebuySettings rebuySettings;
    public model2.TimeBankSettings timeBankSettings;
    public java.util.List countryCodes;
    public Boolean passwordProtected;
    public Boolean genericFlag0;
    public Boolean genericFlag1;
    public Boolean genericFlag2;
    public Boolean genericFlag3;
    public Boolean genericFlag4;
    public Boolean genericFlag5;
    public Boolean genericFlag6;
    public Boolean genericFlag7;
    public Boolean genericFlag8;
    public Boolean genericFlag9;
}
