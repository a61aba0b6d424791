/*
 * Routes each message of one table or partition session to a TableAction: a handle overload per
 * message type asks the shared factory for the action and passes it to run, which skips a null
 * one. Most overloads hand over only the message, while five also hand over one of the optional
 * collaborators and drop the message when that collaborator is null. Three handlers go on to
 * notify the partition's Connection, found through partitionConnection, after their action has
 * run. Besides the five final references set by the constructor the handler holds no state.
 */
package app.busted;

import app.action.ActionList;
import app.game.action.TableAction;
import app.events.ProcessListener;
import app.game.action.ActionContext;
import app.game.action.SeatStatusListener;
import app.job.SessionId;
import app.text.PlayerMessage;
import app.text.PlayerObjectMessage;
import messaging.MessageSender;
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
import net.soltetix.PlayerFinished;
import net.soltetix.PlayerFinishedIndication;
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
import poker.connection.Connection;
import poker.connection.ConnectionProvider;
import poker.messages.AllInProbabilityBroadcast;
import poker.messages.AllInSequenceBroadcast;
import poker.messages.AnteBroadcast;
import poker.messages.AnteDecisionIndication;
import poker.messages.AnteDeniedBroadcast;
import poker.messages.AntePaidBroadcast;
import poker.messages.AutoInTurnChangeIndication;
import poker.messages.AutoInTurnOptionsIndication;
import poker.messages.BettingActionBroadcast;
import poker.messages.BlindsDecisionIndication;
import poker.messages.BlindsDeniedBroadcast;
import poker.messages.BlindsPaidBroadcast;
import poker.messages.BlockedFromPlayingIndication;
import poker.messages.ButtonBroadcast;
import poker.messages.CardsChangedBroadcast;
import poker.messages.CardsChangedIndication;
import poker.messages.ChangeCardsResponse;
import poker.messages.CommunityCardsBroadcast;
import poker.messages.DealCardsBroadcast;
import poker.messages.DealIndication;
import poker.messages.ExtraDecisionTimeBroadcast;
import poker.messages.ForcedBringInDecisionIndication;
import poker.messages.ForcedBringInPaidBroadcast;
import poker.messages.GameStateIndication;
import poker.messages.GameStateTransitionBroadcast;
import poker.messages.HandCompleteBroadcast;
import poker.messages.HandEvaluationBroadcast;
import poker.messages.HandEvaluationIndication;
import poker.messages.HighCardForButtonBroadcast;
import poker.messages.HurryUpIndication;
import poker.messages.IdleTimeoutIndication;
import poker.messages.LevelUpBroadcast;
import poker.messages.MuckDecisionBroadcast;
import poker.messages.MuckDecisionIndication;
import poker.messages.MuckDecisionResponse;
import poker.messages.NewPlayerBroadcast;
import poker.messages.NextPlayerBroadcast;
import poker.messages.ParticipantInfoUpdateBroadcast;
import poker.messages.PlayerArrivesToTableBroadcast;
import poker.messages.PlayerArrivesToTableIndication;
import poker.messages.PlayerEliminatedBroadcast;
import poker.messages.PlayerMovesFromTableBroadcast;
import poker.messages.PlayerRemovedBroadcast;
import poker.messages.PlayerStateUpdateBroadcast;
import poker.messages.PlayerTurnIndication;
import poker.messages.PotUpdateBroadcast;
import poker.messages.PrivatePreferencesIndication;
import poker.messages.RebuyOfferBroadcast;
import poker.messages.ReserveChipsBroadcast;
import poker.messages.ReserveChipsIndication;
import poker.messages.ReserveChipsOptionsIndication;
import poker.messages.ReserveChipsOptionsResponse;
import poker.messages.ReserveChipsResponse;
import poker.messages.ReserveSeatResponse;
import poker.messages.ResultBroadcast;
import poker.messages.SeatReservationTimedOutIndication;
import poker.messages.SeatReservedIndication;
import poker.messages.SitDownResponse;
import poker.messages.SitOutResponse;
import poker.messages.StartChangingCardsIndication;
import poker.messages.StartingHandBroadcast;

/**
 * The handlers of one table session's messages: the message bus hands each message to the
 * method of its type, which has the ActionFactory overload for that type build the action and
 * performs it. Messages of a type with no overload here are not taken.
 *
 * The overloads that need more than the message get the collaborators given at construction;
 * when one of them is null, those messages are not taken either. A full game state that reaches
 * an open table is a reload of it (onStarted with reload true, page 0).
 *
 * A tournament partition's state snapshot, lost connection and given-up reconnect also go to the
 * partition's connection in the table status tracker given (none when it is null), whose result
 * listeners are the lobby views.
 */
public class TableMessageHandler implements ActionList {

    /**
     * Must be non-null: every handler calls it without a check, so a null factory would throw on
     * the first message that arrives.
     */
    private final ActionFactory actions;
    /**
     * Read only by the sit-down and hurry-up handlers; when null, both of those message types are
     * dropped without any action.
     */
    private final MessageSender reply;
    /**
     * Read only for seat reservation responses; null drops them, while SeatReservedIndication and
     * the reservation timeout still go through the plain path.
     */
    private final SeatStatusListener seatStatus;
    /**
     * Read for partition starts and full game states; null drops both kinds.
     */
    private final ProcessListener processListener;
    /**
     * Null only skips the extra Connection calls of three handlers; the actions of those messages
     * still run.
     */
    private final ConnectionProvider connections;

    /**
     * Stores the references as given, with no checks; they stay fixed for the life of the handler.
     */
    public TableMessageHandler(ActionFactory actions, MessageSender reply, SeatStatusListener seatStatus,
            ProcessListener processListener, ConnectionProvider connections) {
        this.actions = actions;
        this.reply = reply;
        this.seatStatus = seatStatus;
        this.processListener = processListener;
        this.connections = connections;
    }

    /**
     * The tracker's connection of a partition's session; null for a table's session or without a
     * tracker.
     */
    private Connection partitionConnection(SessionId session) {
        // Rebuilds a partition id from the session's numeric id and compares: only a session equal
        // to that rebuilt id is looked up, so for numeric id 7 the session must equal
        // SessionId.forPartition(7). The tracker test comes first, so without a tracker the
        // session is never touched.
        if (connections == null || !session.equals(SessionId.forPartition(session.getNumericId()))) {
            return null;
        }
        // Callers test the result for null, so a null result here just skips their notification.
        return connections.getConnection(session);
    }

    /**
     * Shared by every handler, so a factory that answers null for a message it has nothing to do
     * with makes that message a no-op.
     */
    private static void run(TableAction action) {
        if (action != null) {
            action.perform();
        }
    }

    /**
     * Dropped without a seat status listener; otherwise the overload that takes the listener
     * builds the action.
     */
    public void handle(ReserveSeatResponse response) {
        if (seatStatus != null) {
            run(actions.createAction(response, seatStatus));
        }
    }

    /**
     * The sender goes after the message here.
     */
    public void handle(SitDownResponse response) {
        if (reply != null) {
            run(actions.createAction(response, reply));
        }
    }

    /**
     * The sender goes first here, the reverse of the sit-down call above; the argument order picks
     * the factory overload, so keep it when editing.
     */
    public void handle(HurryUpIndication hurryUp) {
        if (reply != null) {
            run(actions.createAction(reply, hurryUp));
        }
    }

    /**
     * Dropped without a process listener, the same guard the full game state below uses.
     */
    public void handle(PartitionStarted partitionStarted) {
        if (processListener != null) {
            run(actions.createAction(partitionStarted, processListener));
        }
    }

    /**
     * Goes through createStateUpdater, not createAction, so a context can be passed; the one
     * RELOAD instance is shared by every call and every handler.
     */
    public void handle(GameStateIndication state) {
        if (processListener != null) {
            run(actions.createStateUpdater(state, processListener, RELOAD));
        }
    }

    /**
     * Static and stateless, so one instance serves all handlers; as a static field it is set when
     * the class loads, before any handler can run, even though it is declared after its first use.
     */
    private static final ActionContext RELOAD = new ActionContext() {
        public boolean isReload() {
            return true;
        }

        public long getPageId() {
            return 0;
        }
    };

    /**
     * From here on each handler needs only the message: the factory overload matching the
     * parameter type builds the action and run performs it or skips null.
     */
    public void handle(BlindsDeniedBroadcast blindsDenied) {
        run(actions.createAction(blindsDenied));
    }

    public void handle(PlayerEliminatedBroadcast playerEliminated) {
        run(actions.createAction(playerEliminated));
    }

    public void handle(AutoInTurnOptionsIndication options) {
        run(actions.createAction(options));
    }

    public void handle(AutoInTurnChangeIndication change) {
        run(actions.createAction(change));
    }

    /**
     * The deal indication and the deal-cards broadcast further down are separate types, each with
     * its own overload and action.
     */
    public void handle(DealIndication deal) {
        run(actions.createAction(deal));
    }

    public void handle(CommunityCardsBroadcast community) {
        run(actions.createAction(community));
    }

    /**
     * Ante broadcast, decision, paid and denied are four distinct types; each goes to its own
     * factory overload.
     */
    public void handle(AnteBroadcast ante) {
        run(actions.createAction(ante));
    }

    public void handle(AnteDecisionIndication anteDecision) {
        run(actions.createAction(anteDecision));
    }

    public void handle(AntePaidBroadcast antePaid) {
        run(actions.createAction(antePaid));
    }

    public void handle(AnteDeniedBroadcast anteDenied) {
        run(actions.createAction(anteDenied));
    }

    public void handle(AllInSequenceBroadcast allInSequence) {
        run(actions.createAction(allInSequence));
    }

    public void handle(AllInProbabilityBroadcast allInProbability) {
        run(actions.createAction(allInProbability));
    }

    /**
     * Five reserve-chips types follow, split into broadcast, indication, options indication,
     * options response and response; none needs a collaborator, unlike the seat reservation
     * response.
     */
    public void handle(ReserveChipsBroadcast reserveChips) {
        run(actions.createAction(reserveChips));
    }

    public void handle(ReserveChipsIndication reserveChipsIndication) {
        run(actions.createAction(reserveChipsIndication));
    }

    public void handle(ReserveChipsOptionsIndication reserveChipsOptions) {
        run(actions.createAction(reserveChipsOptions));
    }

    public void handle(ReserveChipsOptionsResponse reserveChipsOptionsResponse) {
        run(actions.createAction(reserveChipsOptionsResponse));
    }

    public void handle(ReserveChipsResponse reserveChipsResponse) {
        run(actions.createAction(reserveChipsResponse));
    }

    public void handle(HandEvaluationIndication handEvaluation) {
        run(actions.createAction(handEvaluation));
    }

    /**
     * The broadcast and the indication of a hand evaluation are distinct types with their own
     * overloads, so each reaches its own action.
     */
    public void handle(HandEvaluationBroadcast handEvaluationBroadcast) {
        run(actions.createAction(handEvaluationBroadcast));
    }

    public void handle(BlindsPaidBroadcast blindsPaid) {
        run(actions.createAction(blindsPaid));
    }

    public void handle(ResultBroadcast result) {
        run(actions.createAction(result));
    }

    public void handle(BettingActionBroadcast bettingAction) {
        run(actions.createAction(bettingAction));
    }

    public void handle(PotUpdateBroadcast potUpdate) {
        run(actions.createAction(potUpdate));
    }

    public void handle(BlindsDecisionIndication blindsDecision) {
        run(actions.createAction(blindsDecision));
    }

    public void handle(PlayerTurnIndication playerTurn) {
        run(actions.createAction(playerTurn));
    }

    public void handle(HandCompleteBroadcast handComplete) {
        run(actions.createAction(handComplete));
    }

    public void handle(PlayerStateUpdateBroadcast playerStateUpdate) {
        run(actions.createAction(playerStateUpdate));
    }

    /**
     * Needs no seat status listener, unlike the ReserveSeatResponse handler at the top.
     */
    public void handle(SeatReservedIndication seatReserved) {
        run(actions.createAction(seatReserved));
    }

    public void handle(NewPlayerBroadcast newPlayer) {
        run(actions.createAction(newPlayer));
    }

    public void handle(ParticipantInfoUpdateBroadcast participantInfoUpdate) {
        run(actions.createAction(participantInfoUpdate));
    }

    /**
     * The sit-out response needs no reply sender, unlike the sit-down response, which is dropped
     * without one.
     */
    public void handle(SitOutResponse sitOutResponse) {
        run(actions.createAction(sitOutResponse));
    }

    public void handle(PlayerRemovedBroadcast playerRemoved) {
        run(actions.createAction(playerRemoved));
    }

    public void handle(NextPlayerBroadcast nextPlayer) {
        run(actions.createAction(nextPlayer));
    }

    public void handle(ExtraDecisionTimeBroadcast extraDecisionTime) {
        run(actions.createAction(extraDecisionTime));
    }

    public void handle(ForcedBringInDecisionIndication forcedBringInDecision) {
        run(actions.createAction(forcedBringInDecision));
    }

    public void handle(ForcedBringInPaidBroadcast forcedBringInPaid) {
        run(actions.createAction(forcedBringInPaid));
    }

    public void handle(ButtonBroadcast button) {
        run(actions.createAction(button));
    }

    public void handle(GameStateTransitionBroadcast gameStateTransition) {
        run(actions.createAction(gameStateTransition));
    }

    /**
     * The muck decision comes as an indication, a response and a broadcast; each of the three has
     * its own factory overload.
     */
    public void handle(MuckDecisionIndication muckDecision) {
        run(actions.createAction(muckDecision));
    }

    public void handle(MuckDecisionResponse muckDecisionResponse) {
        run(actions.createAction(muckDecisionResponse));
    }

    public void handle(BlockedFromPlayingIndication blockedFromPlaying) {
        run(actions.createAction(blockedFromPlaying));
    }

    public void handle(PrivatePreferencesIndication privatePreferences) {
        run(actions.createAction(privatePreferences));
    }

    public void handle(HighCardForButtonBroadcast highCardForButton) {
        run(actions.createAction(highCardForButton));
    }

    public void handle(DealCardsBroadcast dealCards) {
        run(actions.createAction(dealCards));
    }

    public void handle(StartingHandBroadcast startingHand) {
        run(actions.createAction(startingHand));
    }

    public void handle(MuckDecisionBroadcast muckDecision) {
        run(actions.createAction(muckDecision));
    }

    /**
     * LevelUpBroadcast here and LevelUp below come from different packages and are separate types,
     * so each needs its own factory method.
     */
    public void handle(LevelUpBroadcast levelUp) {
        run(actions.createAction(levelUp));
    }

    public void handle(LevelUp levelUp) {
        run(actions.createAction(levelUp));
    }

    public void handle(PlayerArrivesToTableBroadcast playerArrives) {
        run(actions.createAction(playerArrives));
    }

    public void handle(PlayerArrivesToTableIndication playerArrivesIndication) {
        run(actions.createAction(playerArrivesIndication));
    }

    /**
     * The tournament lifecycle messages from here on take the same plain path as the table
     * messages above; which table or partition they concern is left to the factory's action.
     */
    public void handle(TourCancelled tourCancelled) {
        run(actions.createAction(tourCancelled));
    }

    public void handle(UnregistrationClosedBroadcast unregistrationClosed) {
        run(actions.createAction(unregistrationClosed));
    }

    public void handle(TourOpened tourOpened) {
        run(actions.createAction(tourOpened));
    }

    public void handle(PartitionFinished partitionFinished) {
        run(actions.createAction(partitionFinished));
    }

    public void handle(TourFrozen tourFrozen) {
        run(actions.createAction(tourFrozen));
    }

    public void handle(TopPositionsPaidUpdate topPositionsPaid) {
        run(actions.createAction(topPositionsPaid));
    }

    /**
     * Stack updates and the average stack are separate messages and separate actions; neither
     * touches the partition's connection.
     */
    public void handle(StackUpdates stackUpdates) {
        run(actions.createAction(stackUpdates));
    }

    public void handle(AverageStackUpdate averageStackUpdate) {
        run(actions.createAction(averageStackUpdate));
    }

    public void handle(EntrantsAdded entrantsAdded) {
        run(actions.createAction(entrantsAdded));
    }

    public void handle(EntrantsRemoved entrantsRemoved) {
        run(actions.createAction(entrantsRemoved));
    }

    /**
     * Rebuy and addon messages each map to one action; the handler keeps no note of which rebuy or
     * addon period is running.
     */
    public void handle(RebuyEnd rebuyEnd) {
        run(actions.createAction(rebuyEnd));
    }

    public void handle(RebuyPerformed rebuyPerformed) {
        run(actions.createAction(rebuyPerformed));
    }

    public void handle(RebuyResponseIndication rebuyResponse) {
        run(actions.createAction(rebuyResponse));
    }

    public void handle(RebuyOfferIndication rebuyOffer) {
        run(actions.createAction(rebuyOffer));
    }

    public void handle(RebuyOfferBroadcast rebuyOfferBroadcast) {
        run(actions.createAction(rebuyOfferBroadcast));
    }

    public void handle(AddonEnd addonEnd) {
        run(actions.createAction(addonEnd));
    }

    public void handle(AddonPerformed addonPerformed) {
        run(actions.createAction(addonPerformed));
    }

    public void handle(AddonStart addonStart) {
        run(actions.createAction(addonStart));
    }

    public void handle(PrizePoolUpdate prizePoolUpdate) {
        run(actions.createAction(prizePoolUpdate));
    }

    public void handle(TableInfoUpdate tableInfoUpdate) {
        run(actions.createAction(tableInfoUpdate));
    }

    public void handle(RegistrationIndication registration) {
        run(actions.createAction(registration));
    }

    public void handle(UnregistrationIndication unregistration) {
        run(actions.createAction(unregistration));
    }

    public void handle(BreakStart breakStart) {
        run(actions.createAction(breakStart));
    }

    public void handle(BreakEnd breakEnd) {
        run(actions.createAction(breakEnd));
    }

    public void handle(TablePlayerListUpdateIndication tablePlayerListUpdate) {
        run(actions.createAction(tablePlayerListUpdate));
    }

    public void handle(TableRemoved tableRemoved) {
        run(actions.createAction(tableRemoved));
    }

    public void handle(AddonIsComingUp addonIsComingUp) {
        run(actions.createAction(addonIsComingUp));
    }

    public void handle(BreakIsComingUp breakIsComingUp) {
        run(actions.createAction(breakIsComingUp));
    }

    public void handle(PrizeListUpdate prizeListUpdate) {
        run(actions.createAction(prizeListUpdate));
    }

    /**
     * PlayerFinished and PlayerFinishedIndication are separate types; each has its own overload
     * and action.
     */
    public void handle(PlayerFinished playerFinished) {
        run(actions.createAction(playerFinished));
    }

    public void handle(PlayerFinishedIndication playerFinished) {
        run(actions.createAction(playerFinished));
    }

    public void handle(AddonResponseIndication addonResponse) {
        run(actions.createAction(addonResponse));
    }

    public void handle(RankUpdateIndication rankUpdate) {
        run(actions.createAction(rankUpdate));
    }

    public void handle(PlayerMovesFromTableBroadcast playerMovesFromTable) {
        run(actions.createAction(playerMovesFromTable));
    }

    /**
     * The card-change response, the cards-changed indication, the start of changing and the
     * cards-changed broadcast further down are four separate types, each with its own action.
     */
    public void handle(ChangeCardsResponse changeCardsResponse) {
        run(actions.createAction(changeCardsResponse));
    }

    public void handle(CardsChangedIndication cardsChangedIndication) {
        run(actions.createAction(cardsChangedIndication));
    }

    public void handle(StartChangingCardsIndication startChangingCards) {
        run(actions.createAction(startChangingCards));
    }

    /**
     * The state, entrants, tables, standings and finished-players snapshots each arrive as their
     * own message and run on arrival; only StateCompleteIndication below also reaches the tracker.
     */
    public void handle(StateIndication state) {
        run(actions.createAction(state));
    }

    public void handle(EntrantsStateIndication entrantsState) {
        run(actions.createAction(entrantsState));
    }

    public void handle(IdleTimeoutIndication idleTimeout) {
        run(actions.createAction(idleTimeout));
    }

    public void handle(TablesStateIndication tablesState) {
        run(actions.createAction(tablesState));
    }

    public void handle(CurrentStandingsStateIndication currentStandingsState) {
        run(actions.createAction(currentStandingsState));
    }

    public void handle(FinishedPlayersStateIndication finishedPlayersState) {
        run(actions.createAction(finishedPlayersState));
    }

    /**
     * The action runs first and the tracker hears afterwards; if the action throws,
     * onTourInfoReceived is not called.
     */
    public void handle(StateCompleteIndication stateComplete) {
        run(actions.createAction(stateComplete));
        // The session comes from the message's context, and only a partition's session yields a
        // connection.
        Connection connection = partitionConnection(stateComplete.getContext());
        if (connection != null) {
            connection.onTourInfoReceived();
        }
    }

    public void handle(CardsChangedBroadcast cardsChanged) {
        run(actions.createAction(cardsChanged));
    }

    /**
     * Unlike the snapshot handler, the session comes from the message's own getSessionId; the
     * tracker is told after the action has run.
     */
    public void handle(PlayerMessage playerMessage) {
        run(actions.createAction(playerMessage));
        Connection connection = partitionConnection(playerMessage.getSessionId());
        if (connection != null) {
            connection.onRetryLimitReached();
        }
    }

    /**
     * The payload must be the lost session's SessionId, since it is cast to that type only after
     * the action has run.
     */
    public void handle(PlayerObjectMessage connectionLost) {
        run(actions.createAction(connectionLost));
        Connection connection = partitionConnection((SessionId) connectionLost.getPayload());
        if (connection != null) {
            connection.onConnectionLost();
        }
    }

    public void handle(HandByHandStarted handByHandStarted) {
        run(actions.createAction(handByHandStarted));
    }

    /**
     * StaticStateIndication and StateIndication above are separate types with separate factory
     * overloads.
     */
    public void handle(StaticStateIndication staticState) {
        run(actions.createAction(staticState));
    }

    public void handle(PlayerHasTableIndication playerHasTable) {
        run(actions.createAction(playerHasTable));
    }

    /**
     * Timed-out seat reservations take the plain overload, not the seat status listener that the
     * reservation response needs.
     */
    public void handle(SeatReservationTimedOutIndication timedOut) {
        run(actions.createAction(timedOut));
    }

    /**
     * A message type with no overload in this class reaches no action, so a new type needs both a
     * factory method and a handler here.
     */
    public void handle(RegistrationAllowedBroadcast registrationAllowed) {
        run(actions.createAction(registrationAllowed));
    }
}
