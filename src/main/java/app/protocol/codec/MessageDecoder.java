/*
 * Turns a raw byte frame into a typed message object for one session. decode reads a two-byte
 * unsigned type id from the front of the array and uses the switch to pick a concrete message
 * class. It constructs that class with the caller's SessionId and then lets the object read the
 * rest of the bytes itself. Type ids that have no case are logged and fall back to a generic
 * StreamableMessage, so the caller still gets a message. I/O failures while reading come out as an
 * unchecked RuntimeException that names the type id.
 */
package app.protocol.codec;

import app.job.SessionId;
import app.logging.Log;

import messaging.ContextMessage;
import messaging.Message2;
import messaging.StreamableMessage;

import poker.messages.AccountBalanceIndication;
import poker.messages.AccountBalanceResponse;
import poker.messages.AllInProbabilityBroadcast;
import poker.messages.AllInProtectUsedBroadcast;
import poker.messages.AllInSequenceBroadcast;
import poker.messages.AntePaidBroadcast;
import poker.messages.AnteBroadcast;
import poker.messages.AnteDecisionIndication;
import poker.messages.AnteDeniedBroadcast;
import poker.messages.AnteResponse;
import poker.messages.AuthorizationIndication;
import poker.messages.AuthorizationResponse;
import poker.messages.AutoInTurnChangeIndication;
import poker.messages.AutoInTurnOptionsIndication;
import poker.messages.AutoInTurnResponse;
import poker.messages.BettingActionBroadcast;
import poker.messages.BettingResponse;
import poker.messages.BlindsDecisionIndication;
import poker.messages.BlindsDeniedBroadcast;
import poker.messages.BlindsPaidBroadcast;
import poker.messages.BlindsResponse;
import poker.messages.BlockedFromPlayingIndication;
import poker.messages.ButtonBroadcast;
import poker.messages.CancelReservationResponse;
import poker.messages.CardDiscardedBroadcast;
import poker.messages.CardDiscardedIndication;
import poker.messages.CardsChangedBroadcast;
import poker.messages.CardsChangedIndication;
import poker.messages.ChangeCardsResponse;
import poker.messages.CommunityCardsBroadcast;
import poker.messages.DealCardsBroadcast;
import poker.messages.DealIndication;
import poker.messages.DiscardCardBroadcast;
import poker.messages.DiscardCardIndication;
import poker.messages.DiscardCardResponse;
import poker.messages.ExtraDecisionTimeBroadcast;
import poker.messages.ForcedBringInDecisionIndication;
import poker.messages.ForcedBringInPaidBroadcast;
import poker.messages.ForcedBringInResponse;
import poker.messages.GameStateIndication;
import poker.messages.GameStateResponse;
import poker.messages.GameStateTransitionBroadcast;
import poker.messages.HandCompleteBroadcast;
import poker.messages.HandEvaluationBroadcast;
import poker.messages.HandEvaluationIndication;
import poker.messages.HighCardForButtonBroadcast;
import poker.messages.HurryUpIndication;
import poker.messages.IAmAwayResponse;
import poker.messages.IAmBackResponse;
import poker.messages.IdleTimeoutIndication;
import poker.messages.JoinWaitingListResponse;
import poker.messages.LeaveWaitingListResponse;
import poker.messages.LevelUpBroadcast;
import poker.messages.ModeratorChangedBroadcast;
import poker.messages.ModeratorDecisionIndication;
import poker.messages.ModeratorDecisionResponse;
import poker.messages.MuckDecisionBroadcast;
import poker.messages.MuckDecisionIndication;
import poker.messages.MuckDecisionResponse;
import poker.messages.NewBettingRoundBroadcast;
import poker.messages.NewPlayerBroadcast;
import poker.messages.NextPlayerBroadcast;
import poker.messages.NotPlayingTimeoutIndication;
import poker.messages.NotSatInDueToPositionIndication;
import poker.messages.ParticipantInfoUpdateBroadcast;
import poker.messages.PauseTableBroadcast;
import poker.messages.PlayerArrivesToTableBroadcast;
import poker.messages.PlayerArrivesToTableIndication;
import poker.messages.PlayerEliminatedBroadcast;
import poker.messages.PlayerEliminatedIndication;
import poker.messages.PlayerMovesFromTableBroadcast;
import poker.messages.PlayerMovesFromTableIndication;
import poker.messages.PlayerRemovedBroadcast;
import poker.messages.PlayerStateUpdateBroadcast;
import poker.messages.PlayerTurnIndication;
import poker.messages.PotUpdateBroadcast;
import poker.messages.PrivatePreferencesIndication;
import poker.messages.RebuyOfferBroadcast;
import poker.messages.RemoveTableBroadcast;
import poker.messages.ReserveChipsBroadcast;
import poker.messages.ReserveChipsIndication;
import poker.messages.ReserveChipsOptionsIndication;
import poker.messages.ReserveChipsOptionsResponse;
import poker.messages.ReserveChipsResponse;
import poker.messages.ReserveSeatResponse;
import poker.messages.ResultBroadcast;
import poker.messages.SeatAvailableIndication;
import poker.messages.SeatReservationTimedOutIndication;
import poker.messages.SeatReservedIndication;
import poker.messages.SeatTakenIndication;
import poker.messages.SitDownResponse;
import poker.messages.SitInResponse;
import poker.messages.SitOutResponse;
import poker.messages.StandUpResponse;
import poker.messages.StartChangingCardsIndication;
import poker.messages.StartingHandBroadcast;
import poker.messages.StopModeratingResponse;
import poker.messages.TableNoLongerModeratedBroadcast;
import poker.messages.TournamentGameClosingBroadcast;
import poker.messages.UpdatePrivatePreferencesResponse;
import poker.messages.WaitingListUpdatedIndication;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Has no fields, so each decode call works only on its own stream and the message it creates, and
 * one instance can serve any number of calls.
 */
public class MessageDecoder {

    /**
     * Returns the constructed message after it has read its own payload. It never returns null,
     * because every branch of the switch assigns a message before read is called. The bytes must
     * begin with the type id in big-endian order, as DataInputStream reads it, followed by
     * whatever the chosen class expects.
     */
    public Message2 decode(SessionId id, byte[] bytes) {
        // Starts at -1 so that if the type id itself cannot be read, as with an empty or one-byte
        // array, the exception text reports -1 rather than a real id.
        int typeId = -1;
        try {
            // The DataInputStream gives big-endian primitive reads over the in-memory array, so
            // nothing needs closing. A null array fails here with a NullPointerException, which
            // the IOException handler below does not catch.
            DataInputStream stream = new DataInputStream(new ByteArrayInputStream(bytes));
            // Consumes exactly two bytes and yields a value from 0 to 65535. For example, the
            // bytes 0x03 0xE9 give 3 * 256 + 233 = 1001, which selects SitInResponse below. Fewer
            // than two bytes raise EOFException, which the catch handles.
            typeId = stream.readUnsignedShort();

            // Typed as ContextMessage because every class in the switch, including the
            // StreamableMessage fallback, is assigned to it and built from the session id.
            ContextMessage message = null;
            // The switch only picks and constructs a class and reads no bytes, so every message's
            // read method starts at the byte right after the type id. Java rejects duplicate case
            // labels, so each id maps to exactly one class. A new type needs its class imported
            // and a case added with its id, which must fit in 0 to 65535.
            switch (typeId) {
                // Ids are not contiguous: values with no case here, such as 1002, 1004 and 1006,
                // get no dedicated class and reach the default branch.
                case 1001:
                    // Every case hands the caller's SessionId to the constructor, so the decoded
                    // message is tied to the session the bytes arrived on. The session is never
                    // taken from the bytes themselves.
                    message = new SitInResponse(id);
                    break;
                case 1003:
                    message = new SitOutResponse(id);
                    break;
                case 1005:
                    message = new BettingResponse(id);
                    break;
                case 1007:
                    message = new AutoInTurnResponse(id);
                    break;
                case 1008:
                    message = new AutoInTurnChangeIndication(id);
                    break;
                case 1009:
                    message = new AutoInTurnOptionsIndication(id);
                    break;
                case 1010:
                    message = new PlayerTurnIndication(id);
                    break;
                case 1011:
                    message = new BlindsDecisionIndication(id);
                    break;
                case 1013:
                    message = new ModeratorDecisionResponse(id);
                    break;
                case 1015:
                    message = new AuthorizationResponse(id);
                    break;
                case 1016:
                    message = new DealCardsBroadcast(id);
                    break;
                case 1018:
                    message = new JoinWaitingListResponse(id);
                    break;
                case 1020:
                    message = new LeaveWaitingListResponse(id);
                    break;
                case 1021:
                    message = new SeatAvailableIndication(id);
                    break;
                case 1022:
                    message = new WaitingListUpdatedIndication(id);
                    break;
                case 1023:
                    message = new ModeratorDecisionIndication(id);
                    break;
                case 1024:
                    message = new AuthorizationIndication(id);
                    break;
                case 1025:
                    message = new ModeratorChangedBroadcast(id);
                    break;
                case 1027:
                    message = new StopModeratingResponse(id);
                    break;
                case 1028:
                    message = new TableNoLongerModeratedBroadcast(id);
                    break;
                case 1030:
                    message = new ChangeCardsResponse(id);
                    break;
                case 1031:
                    message = new CardsChangedBroadcast(id);
                    break;
                case 1032:
                    message = new StartChangingCardsIndication(id);
                    break;
                case 1033:
                    message = new AllInSequenceBroadcast(id);
                    break;
                case 1034:
                    message = new CardsChangedIndication(id);
                    break;
                case 1035:
                    message = new PlayerStateUpdateBroadcast(id);
                    break;
                case 1036:
                    message = new HandCompleteBroadcast(id);
                    break;
                case 1037:
                    message = new BettingActionBroadcast(id);
                    break;
                case 1038:
                    message = new HighCardForButtonBroadcast(id);
                    break;
                case 1039:
                    message = new NextPlayerBroadcast(id);
                    break;
                case 1040:
                    message = new DealIndication(id);
                    break;
                case 1041:
                    message = new CommunityCardsBroadcast(id);
                    break;
                case 1042:
                    message = new ResultBroadcast(id);
                    break;
                case 1043:
                    message = new ButtonBroadcast(id);
                    break;
                case 1044:
                    message = new StartingHandBroadcast(id);
                    break;
                case 1046:
                    message = new BlindsResponse(id);
                    break;
                case 1047:
                    message = new BlindsPaidBroadcast(id);
                    break;
                case 1048:
                    message = new HandEvaluationBroadcast(id);
                    break;
                case 1049:
                    message = new PotUpdateBroadcast(id);
                    break;
                case 1051:
                    message = new IAmBackResponse(id);
                    break;
                case 1052:
                    message = new BlindsDeniedBroadcast(id);
                    break;
                case 1053:
                    message = new GameStateIndication(id);
                    break;
                case 1054:
                    message = new ExtraDecisionTimeBroadcast(id);
                    break;
                case 1055:
                    message = new AllInProtectUsedBroadcast(id);
                    break;
                case 1056:
                    message = new MuckDecisionIndication(id);
                    break;
                case 1058:
                    message = new MuckDecisionResponse(id);
                    break;
                case 1059:
                    message = new PrivatePreferencesIndication(id);
                    break;
                case 1061:
                    message = new UpdatePrivatePreferencesResponse(id);
                    break;
                case 1063:
                    message = new AccountBalanceResponse(id);
                    break;
                case 1064:
                    message = new AccountBalanceIndication(id);
                    break;
                case 1066:
                    message = new ReserveChipsResponse(id);
                    break;
                case 1067:
                    message = new ReserveChipsBroadcast(id);
                    break;
                case 1068:
                    message = new ForcedBringInDecisionIndication(id);
                    break;
                case 1070:
                    message = new ForcedBringInResponse(id);
                    break;
                case 1071:
                    message = new ForcedBringInPaidBroadcast(id);
                    break;
                case 1073:
                    message = new AnteResponse(id);
                    break;
                case 1074:
                    message = new AnteBroadcast(id);
                    break;
                case 1075:
                    message = new AnteDecisionIndication(id);
                    break;
                case 1076:
                    message = new AntePaidBroadcast(id);
                    break;
                case 1077:
                    message = new NewBettingRoundBroadcast(id);
                    break;
                case 1079:
                    message = new ReserveSeatResponse(id);
                    break;
                case 1080:
                    message = new SeatReservedIndication(id);
                    break;
                case 1081:
                    message = new NewPlayerBroadcast(id);
                    break;
                case 1082:
                    message = new ParticipantInfoUpdateBroadcast(id);
                    break;
                case 1083:
                    message = new PlayerRemovedBroadcast(id);
                    break;
                case 1085:
                    message = new SitDownResponse(id);
                    break;
                case 1087:
                    message = new StandUpResponse(id);
                    break;
                case 1088:
                    message = new SeatReservationTimedOutIndication(id);
                    break;
                case 1090:
                    message = new CancelReservationResponse(id);
                    break;
                case 1091:
                    message = new SeatTakenIndication(id);
                    break;
                case 1092:
                    message = new GameStateTransitionBroadcast(id);
                    break;
                case 1094:
                    message = new IAmAwayResponse(id);
                    break;
                case 1095:
                    message = new PlayerMovesFromTableBroadcast(id);
                    break;
                case 1096:
                    message = new PlayerMovesFromTableIndication(id);
                    break;
                case 1097:
                    message = new PlayerArrivesToTableBroadcast(id);
                    break;
                case 1098:
                    message = new PlayerArrivesToTableIndication(id);
                    break;
                case 1099:
                    message = new PlayerEliminatedBroadcast(id);
                    break;
                case 1100:
                    message = new PlayerEliminatedIndication(id);
                    break;
                case 1101:
                    message = new BlockedFromPlayingIndication(id);
                    break;
                case 1102:
                    message = new NotSatInDueToPositionIndication(id);
                    break;
                case 1103:
                    message = new IdleTimeoutIndication(id);
                    break;
                case 1104:
                    message = new NotPlayingTimeoutIndication(id);
                    break;
                case 1105:
                    message = new TournamentGameClosingBroadcast(id);
                    break;
                case 1106:
                    message = new LevelUpBroadcast(id);
                    break;
                case 1107:
                    message = new RemoveTableBroadcast(id);
                    break;
                case 1108:
                    message = new PauseTableBroadcast(id);
                    break;
                case 1110:
                    message = new DiscardCardResponse(id);
                    break;
                case 1111:
                    message = new DiscardCardBroadcast(id);
                    break;
                case 1112:
                    message = new DiscardCardIndication(id);
                    break;
                case 1113:
                    message = new CardDiscardedBroadcast(id);
                    break;
                case 1114:
                    message = new CardDiscardedIndication(id);
                    break;
                // Ids are not grouped by class name: GameStateResponse is 1116 while
                // GameStateIndication is 1053. To find a class's id, search for the class rather
                // than scanning neighbouring numbers.
                case 1116:
                    message = new GameStateResponse(id);
                    break;
                case 1117:
                    message = new ReserveChipsIndication(id);
                    break;
                case 1118:
                    message = new MuckDecisionBroadcast(id);
                    break;
                case 1119:
                    message = new AllInProbabilityBroadcast(id);
                    break;
                case 1120:
                    message = new HandEvaluationIndication(id);
                    break;
                case 1121:
                    message = new HurryUpIndication(id);
                    break;
                case 1123:
                    message = new RebuyOfferBroadcast(id);
                    break;
                // 1124 and 1125 have no case and reach the default branch.
                case 1126:
                    message = new ReserveChipsOptionsResponse(id);
                    break;
                case 1127:
                    message = new ReserveChipsOptionsIndication(id);
                    break;
                // This is the highest id handled. Any value from 1129 up to 65535, and anything
                // below 1001 such as 0, falls to the default branch.
                case 1128:
                    message = new AnteDeniedBroadcast(id);
                    break;
                // Reached for any id without a case. Instead of throwing, the decoder logs the id
                // and substitutes a generic message bound to the same session.
                default:
                    // The log line records the decimal id, which is the number a new case would
                    // use if that type needs a dedicated class.
                    Log.getInstance().error("Server message " + typeId + " is not handled");
                    // The fallback goes through the same read call below, so whatever
                    // StreamableMessage.read does with the remaining bytes decides what the caller
                    // receives for an unknown type.
                    message = new StreamableMessage(id);
            }
            // Runs on every path, including the fallback, and the message fills its own fields
            // from the stream. An IOException here, such as EOFException when the payload is
            // shorter than the class expects, becomes the RuntimeException below carrying the type
            // id already read.
            message.read(stream);
            // Returned as Message2, the supertype of ContextMessage. The session id was attached
            // at construction, so nothing more is set here.
            return message;
        } catch (IOException e) {
            // Only IOException is caught. The text combines the type id, or -1 if it was never
            // read, with the cause's message, but the cause itself is not chained. Runtime
            // exceptions from a constructor or from read pass through unchanged.
            throw new RuntimeException("Did not parse message " + typeId + " correctly. " + e.getMessage());
        }
    }



}
