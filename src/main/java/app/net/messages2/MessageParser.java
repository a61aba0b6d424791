/*
 * Turns one raw server message into a typed message object. The first two bytes give an unsigned
 * type id, the switch builds the matching message class for the session, and that object then
 * reads the rest of the same stream. Ids without a case get a generic StreamableMessage, so their
 * body is still read. Any IOException is rethrown unchecked with the id in its text. The class
 * keeps no fields, and each call works only on its own locals.
 */
package app.net.messages2;

import app.job.SessionId;

import app.logging.Log;

import messaging.ContextMessage;
import messaging.Message2;
import messaging.StreamableMessage;

import net.soltetix.AddonCancelled;
import net.soltetix.AddonEnd;
import net.soltetix.AddonIsComingUp;
import net.soltetix.AddonPerformed;
import net.soltetix.AddonResponseIndication;
import net.soltetix.AddonStart;
import net.soltetix.AverageStackUpdate;
import net.soltetix.BreakEnd;
import net.soltetix.BreakIsComingUp;
import net.soltetix.BreakStart;
import net.soltetix.CurrentStandingsStateIndication;
import net.soltetix.EntrantsAdded;
import net.soltetix.EntrantsRemoved;
import net.soltetix.EntrantsStateIndication;
import net.soltetix.FinishedPlayersStateIndication;
import net.soltetix.HandByHandStarted;
import net.soltetix.LevelUp;
import net.soltetix.PartitionFinished;
import net.soltetix.PartitionStarted;
import net.soltetix.PartitionStartedIndication;
import net.soltetix.PlayerFinished;
import net.soltetix.PlayerFinishedIndication;
import net.soltetix.PlayerHasBeenSeatedIndication;
import net.soltetix.PlayerHasMovedIndication;
import net.soltetix.PlayerHasTableIndication;
import net.soltetix.PrizeListUpdate;
import net.soltetix.PrizePoolUpdate;
import net.soltetix.RankUpdateIndication;
import net.soltetix.RebuyEnd;
import net.soltetix.RebuyOfferIndication;
import net.soltetix.RebuyPerformed;
import net.soltetix.RebuyResponseIndication;
import net.soltetix.RegistrationAllowedBroadcast;
import net.soltetix.RegistrationIndication;
import net.soltetix.StackUpdates;
import net.soltetix.StateCompleteIndication;
import net.soltetix.StateIndication;
import net.soltetix.StaticStateIndication;
import net.soltetix.TableInfoUpdate;
import net.soltetix.TablePlayerListUpdateIndication;
import net.soltetix.TableRemoved;
import net.soltetix.TablesStateIndication;
import net.soltetix.TopPositionsPaidUpdate;
import net.soltetix.TourCancelled;
import net.soltetix.TourFrozen;
import net.soltetix.TourOpened;
import net.soltetix.UnregistrationClosedBroadcast;
import net.soltetix.UnregistrationIndication;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Parses server messages from their byte form
 */
public class MessageParser
{
    /**
     * Takes the session id that every built message receives and the full message bytes, including
     * the leading type id.
     */
    public Message2 parse(SessionId sessionId, byte[] data)
    {
        // Starts at -1 so that, if the type cannot be read, the exception text reports -1.
        int id = -1;
        try
        {
            // Reads from memory, so running out of bytes surfaces as an EOFException, which is an
            // IOException.
            DataInputStream data1 = new DataInputStream(new ByteArrayInputStream(data));
            // The message type comes first as an unsigned short
            id = data1.readUnsignedShort();
            // Every branch of the switch assigns a message, so read below never sees null.
            ContextMessage message = null;
            // Case labels are in no numeric order. Java matches by value, so the order does not
            // matter, but each id may appear only once or the class will not compile.
            switch (id)
            {
                // To handle a new type, add a case for its id before default; otherwise it takes
                // the generic path.
                case 2001:
                    message = new RegistrationIndication(sessionId);
                    break;
                case 2002:
                    message = new UnregistrationIndication(sessionId);
                    break;
                case 2004:
                    message = new PartitionStarted(sessionId);
                    break;
                case 2053:
                    message = new StaticStateIndication(sessionId);
                    break;
                case 2055:
                    message = new RegistrationAllowedBroadcast(sessionId);
                    break;
                case 2054:
                    message = new UnregistrationClosedBroadcast(sessionId);
                    break;
                case 2003:
                    message = new PlayerFinished(sessionId);
                    break;
                case 2007:
                    message = new StackUpdates(sessionId);
                    break;
                case 2009:
                    message = new TablePlayerListUpdateIndication(sessionId);
                    break;
                case 2013:
                    message = new EntrantsAdded(sessionId);
                    break;
                case 2014:
                    message = new EntrantsRemoved(sessionId);
                    break;
                case 2016:
                    message = new TableInfoUpdate(sessionId);
                    break;
                case 2017:
                    message = new TableRemoved(sessionId);
                    break;
                case 2015:
                    message = new LevelUp(sessionId);
                    break;
                case 2027:
                    message = new PlayerHasTableIndication(sessionId);
                    break;
                case 2029:
                    message = new PlayerHasBeenSeatedIndication(sessionId);
                    break;
                case 2011:
                    message = new PlayerHasMovedIndication(sessionId);
                    break;
                case 2020:
                    message = new AverageStackUpdate(sessionId);
                    break;
                case 2018:
                    message = new BreakStart(sessionId);
                    break;
                case 2019:
                    message = new BreakEnd(sessionId);
                    break;
                case 2012:
                    message = new PlayerFinishedIndication(sessionId);
                    break;
                case 2037:
                    message = new RebuyResponseIndication(sessionId);
                    break;
                case 2039:
                    message = new RebuyPerformed(sessionId);
                    break;
                case 2041:
                    message = new RebuyEnd(sessionId);
                    break;
                case 2034:
                    message = new AddonResponseIndication(sessionId);
                    break;
                case 2035:
                    message = new AddonPerformed(sessionId);
                    break;
                case 2031:
                    message = new AddonStart(sessionId);
                    break;
                case 2032:
                    message = new AddonEnd(sessionId);
                    break;
                case 2022:
                    message = new TopPositionsPaidUpdate(sessionId);
                    break;
                case 2028:
                    message = new PrizeListUpdate(sessionId);
                    break;
                case 2023:
                    message = new PrizePoolUpdate(sessionId);
                    break;
                case 2021:
                    message = new TourOpened(sessionId);
                    break;
                case 2005:
                    message = new PartitionStartedIndication(sessionId);
                    break;
                case 2006:
                    message = new PartitionFinished(sessionId);
                    break;
                case 2047:
                    message = new CurrentStandingsStateIndication(sessionId);
                    break;
                case 2046:
                    message = new TablesStateIndication(sessionId);
                    break;
                case 2045:
                    message = new EntrantsStateIndication(sessionId);
                    break;
                case 2044:
                    message = new RankUpdateIndication(sessionId);
                    break;
                case 2048:
                    message = new FinishedPlayersStateIndication(sessionId);
                    break;
                case 2049:
                    message = new StateCompleteIndication(sessionId);
                    break;
                case 2042:
                    message = new BreakIsComingUp(sessionId);
                    break;
                case 2043:
                    message = new AddonIsComingUp(sessionId);
                    break;
                // 2000 is the lowest id with a case, and the cases run up to 2055.
                case 2000:
                    message = new StateIndication(sessionId);
                    break;
                case 2024:
                    message = new TourCancelled(sessionId);
                    break;
                case 2030:
                    message = new TourFrozen(sessionId);
                    break;
                case 2050:
                    message = new HandByHandStarted(sessionId);
                    break;
                case 2038:
                    message = new RebuyOfferIndication(sessionId);
                    break;
                case 2051:
                    message = new AddonCancelled(sessionId);
                    break;
                // Reached by ids in that span without a case, such as 2008, 2010, 2025, 2026,
                // 2033, 2036, 2040 and 2052, and by any id outside 2000 to 2055.
                default:
                    Log log = Log.getInstance();
                    // Passes the unhandled id to isError, and parsing continues.
                    log.isError("Server message " + id + " is not handled");
                    message = new StreamableMessage(sessionId);
            }
            // The stream is positioned just after the two id bytes. Each message class reads its
            // own body, and bytes it leaves unread are not checked here.
            message.read(data1);
            return message;

        }
        catch (IOException e)
        {
            // Covers both a missing type id and a body that fails to read. e.getMessage() may be
            // null, in which case the text ends with "null".
            throw new RuntimeException("Did not parse message " + id + " correctly. " + e.getMessage());
        }
    }
}
