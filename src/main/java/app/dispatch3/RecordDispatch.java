/*
 * Decodes one incoming pool message from a ValueReader. read takes the record id and builds the
 * matching message. Java evaluates arguments left to right, so each message's fields are read in
 * the order its constructor arguments are written. Shared helpers read amounts, three-amount
 * ranges, buddy records, the table configuration and the player snapshot list, so these nested
 * structures have one layout wherever they appear. Enum fields arrive as ordinals and are mapped
 * through values(), so the order of each enum's constants must match the sender's.
 */
package app.dispatch3;

import app.wire.ValueReader;
import app.wire.WireException;
import poker.model.Amount;
import poker.model.AmountRange;
import poker.model.BettingType;
import poker.model.BuddyRecord;
import poker.model.BuyInLimitsRequest;
import poker.model.BuyInOptionsRequest;
import poker.model.BuyInOptionsRequestResult;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.BuyInResult;
import poker.model.ClientMessage;
import poker.model.GameType;
import poker.model.LeavePoolResponse;
import poker.model.LeavePoolResult;
import poker.model.MonetaryType;
import poker.model.PoolInfoMessage;
import poker.model.PoolRangeRequest;
import poker.model.PoolUpdateMessage;
import poker.model.SeatRequest;
import poker.model.ServerTimeMessage;
import poker.model.SessionList;
import poker.model.SessionMessage;
import poker.model.SessionSitOutReason;
import poker.model.SessionSnapshot;
import poker.model.SessionState;
import poker.model.SitInResponse;
import poker.model.SitInResult;
import poker.model.SitOutRequest;
import poker.model.SitOutResult;
import poker.model.SitOutResultCode;
import poker.model.TableConfig;
import poker.model.TableConfigMessage;
import poker.model.TimeoutMessage;
import poker.model.TopUpOptionsRequestResult;
import poker.model.TopUpOptionsResponse;
import poker.model.TopUpResponse;
import poker.model.TopUpResult;
import poker.visitor.Message2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one pool message: a five-bit record id in the order of ServerMessageVisitor
 * (PoolRangeRequest 0 to TopUpResponse 19), then its fields. Strings are strings, amounts signed
 * longs, counts and enum indexes unsigned ints, lists a count then the items.
 */
public final class RecordDispatch {
    public static Message2 read(ValueReader in) {
        // Five bits give ids 0 to 31. Only 0 to 19 are mapped; 20 to 31 fall through to the
        // default and throw WireException.
        int recordId = in.readBits(5);
        switch (recordId) {
            // The string is read before the three range amounts; swapping the arguments would
            // change which bytes each field takes.
            case 0: return new PoolRangeRequest(in.readString(), range(in));
            // The bare AmountRange is itself the message here, three signed longs and nothing
            // else.
            case 1: return range(in);
            // An ordinal past the enum's last constant throws ArrayIndexOutOfBoundsException from
            // values(), not WireException.
            case 2: return new BuyInOptionsResponse(BuyInOptionsRequestResult.values()[in.readUnsignedInt()]);
            case 3: return new BuyInResponse(BuyInResult.values()[in.readUnsignedInt()]);
            case 4: return new SessionMessage(in.readString());
            case 5: return new LeavePoolResponse(in.readString(), LeavePoolResult.values()[in.readUnsignedInt()]);
            case 6: return new TimeoutMessage(in.readString(), in.readSignedLong());
            case 7: return new PoolInfoMessage(buddy(in));
            case 8: return new PoolUpdateMessage(buddy(in));
            // Id 9 carries no fields, so nothing after the id is read.
            case 9: return new ServerTimeMessage();
            // The whole configuration is read before the snapshot count that follows it.
            case 10: return new TableConfigMessage(config(in), snapshots(in));
            case 11: return new ClientMessage(in.readSignedLong(), in.readUnsignedInt(), in.readUnsignedInt());
            case 12: return new SeatRequest(in.readString());
            case 13: return new SitInResponse(in.readString(), SitInResult.values()[in.readUnsignedInt()]);
            case 14: return new SitOutRequest(in.readString(), SessionSitOutReason.values()[in.readUnsignedInt()]);
            case 15: return new SitOutResult(in.readString(), SitOutResultCode.values()[in.readUnsignedInt()]);
            case 16: return new BuyInLimitsRequest(in.readString());
            // Three signed-long amounts follow the string, in argument order.
            case 17: return new BuyInOptionsRequest(in.readString(), amount(in), amount(in), amount(in));
            case 18: return new TopUpOptionsResponse(in.readString(), TopUpOptionsRequestResult.values()[in.readUnsignedInt()]);
            case 19: return new TopUpResponse(in.readString(), TopUpResult.values()[in.readUnsignedInt()]);
            default: throw new WireException("Unknown record id: " + recordId);
        }
    }

    private static Amount amount(ValueReader in) {
        return new Amount(in.readSignedLong());
    }

    private static AmountRange range(ValueReader in) {
        // Reads three signed longs in a row. For example, the values 10, 20 and 40 on the wire
        // become the first, second and third constructor arguments, in that order.
        return new AmountRange(amount(in), amount(in), amount(in));
    }

    private static BuddyRecord buddy(ValueReader in) {
        return new BuddyRecord(in.readString(), in.readUnsignedInt());
    }

    /**
     * The field order is fixed: name, description, three enum ordinals, the ante range, max then
     * min players, four ranges, the rake, the timeout, the rebuys, then a counted list of buddy
     * records.
     */
    private static TableConfig config(ValueReader in) {
        String name = in.readString();
        String description = in.readString();
        GameType gameType = GameType.values()[in.readUnsignedInt()];
        MonetaryType monetaryType = MonetaryType.values()[in.readUnsignedInt()];
        BettingType bettingType = BettingType.values()[in.readUnsignedInt()];
        AmountRange ante = range(in);
        int maxPlayers = in.readUnsignedInt();
        int minPlayers = in.readUnsignedInt();
        AmountRange bigBlind = range(in);
        AmountRange minBuyIn = range(in);
        AmountRange maxBuyIn = range(in);
        AmountRange smallBlind = range(in);
        int rakePercent = in.readUnsignedInt();
        long timeoutMillis = in.readSignedLong();
        int maxRebuys = in.readUnsignedInt();
        List sessions = new ArrayList();
        // The count comes first. A count of 2 reads two string-and-int pairs, and a count of 0
        // reads nothing and gives an empty SessionList.
        for (int n = in.readUnsignedInt(); n > 0; n--) sessions.add(buddy(in));
        return new TableConfig(name, description, gameType, monetaryType, bettingType, ante, maxPlayers, minPlayers,
                bigBlind, minBuyIn, maxBuyIn, smallBlind, rakePercent, timeoutMillis, maxRebuys, new SessionList(sessions));
    }

    private static List snapshots(ValueReader in) {
        List players = new ArrayList();
        // Each snapshot is a string, an amount, a state ordinal and a signed long, repeated count
        // times. A count of 0 returns an empty list.
        for (int n = in.readUnsignedInt(); n > 0; n--) {
            players.add(new SessionSnapshot(in.readString(), amount(in),
                    SessionState.values()[in.readUnsignedInt()], in.readSignedLong()));
        }
        return players;
    }
}
