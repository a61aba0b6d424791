/*
 * Turns each incoming table, tournament or player message into a new action or handler object. It
 * does this through overloads named createAction, keyed on the message type, so the compiler picks
 * the builder from the message's static type; a caller holding a message under a wider type
 * reaches a different overload or none. Every builder passes the message and the TableRegistry
 * held in services, and some also pass other dependencies fixed in the constructor. The factory
 * keeps no state beyond those references and caches nothing, so each call yields a fresh object.
 * createStateUpdater picks between two classes at run time, and the PlayerFinished overload
 * reshapes its message and reuses another overload.
 */
package app.busted;

import app.bugreport.ReportManager;
import app.client2.ClientSettings;
import app.game.action.ActionFlagHandler;
import app.game.action.ActionRequestAction;
import app.game.action.ActionTimerHandler;
import app.game.action.ActivateValneNia;
import app.game.action.AddonEndedHandler;
import app.game.action.AddonPerformedHandler;
import app.game.action.AddonResultHandler;
import app.game.action.AddonStartedHandler;
import app.game.action.AddonUpcomingHandler;
import app.game.action.AllInAction;
import app.game.action.AnteAction;
import app.game.action.BetAction;
import app.game.action.BetAmountHandler;
import app.game.action.BetCalculator;
import app.game.action.BetUpdateAction;
import app.game.action.BetUpdateHandler;
import app.game.action.BlindAction;
import app.game.action.BlindLevelUpdateHandler;
import app.game.action.BoardCardAction;
import app.game.action.BoardCardsAction;
import app.game.action.BoardCardsHandler;
import app.game.action.BroadcastAction;
import app.game.action.BringInHandler;
import app.game.action.BuyInHandler;
import app.game.action.CardChangeErrorHandler;
import app.game.action.CardUpdateHandler;
import app.game.action.CardsUtil;
import app.game.action.TalroTixResultHandler;
import app.game.action.ChipMoveAction;
import app.game.action.ChipStackHandler;
import app.game.action.ConnectionLostMessageHandler;
import app.game.action.DealHoleCardsAction;
import app.game.action.DisableAutoMuckAction;
import app.game.action.EnableAutoMuckAction;
import app.game.action.HandCompleteHandler;
import app.game.action.HandFinishAction;
import app.game.action.ActionContext;
import app.game.action.HandStateUpdater;
import app.game.action.HandSummaryAction;
import app.game.action.HoleCardAction;
import app.game.action.LevelIncreaseAction;
import app.game.action.MuckCardsAction;
import app.game.action.NewHandHandler;
import app.game.action.NoOpAction;
import app.game.action.PlayerActionHandler;
import app.game.action.PlayerArrivesAction;
import app.game.action.PlayerArrivesIndicationAction;
import app.game.action.PlayerBetsHandler;
import app.game.action.PlayerEliminatedAction;
import app.game.action.PlayerFinishedHandler;
import app.game.action.PlayerMessageAction;
import app.game.action.PlayerObjectAction;
import app.game.action.PlayerPositionUpdateHandler;
import app.game.action.PlayerSeatUpdateHandler;
import app.game.action.PlayerSettingsHandler;
import app.game.action.PlayerListUpdateHandler;
import app.game.action.PlayerStackUpdateHandler;
import app.game.action.PlayerStatusHandler;
import app.game.action.PartitionStartAction;
import app.game.action.PotAwardAction;
import app.game.action.PotAwardHandler;
import app.game.action.PotContributionAction;
import app.game.action.PotUpdateAction;
import app.game.action.PotUpdateHandler;
import app.game.action.RebuyOfferedAction;
import app.game.action.RebuyPerformedAction;
import app.game.action.RebuyResultAction;
import app.game.action.RebuyPeriodEndHandler;
import app.game.action.RefuseAnteAction;
import app.game.action.RefuseBlindAction;
import app.game.action.ResetHandsHandler;
import app.game.action.ValneNiaHandler;
import app.game.action.SeatBetHandler;
import app.game.action.SeatChipsHandler;
import app.game.action.SeatFoldHandler;
import app.game.action.SeatReservationTimedOutAction;
import app.game.action.SeatReservedAction;
import app.game.action.SeatStatusAction;
import app.game.action.SeatStatusListener;
import app.game.action.SeatTurnHandler;
import app.game.action.SeatsHandler;
import app.game.action.SetSittingOutAction;
import app.game.action.ShowCardsHandler;
import app.game.action.ShowdownResultAction;
import app.game.action.ShowdownResultHandler;
import app.game.action.SitDownResponseAction;
import app.game.action.SitOutResponseAction;
import app.game.action.StackUpdatesAction;
import app.game.action.StartChangingCardsAction;
import app.game.action.StartingHandAction;
import app.game.action.TableAction;
import app.game.action.TableInfoUpdateAction;
import app.game.action.TablePlayerListUpdateAction;
import app.game.action.TableRemovedAction;
import app.game.action.TableSeatHandler;
import app.game.action.TableStartAction;
import app.game.action.TableStateAction;
import app.game.action.TableSuspendAction;
import app.game.action.TimeoutHandler;
import app.game.action.TimerAction;
import app.game.action.TopPositionsPaidAction;
import app.game.action.TournamentInfoHandler;
import app.game.action.TournamentLockUpdateHandler;
import app.game.action.TournamentRefreshHandler;
import app.game.action.TournamentResultHandler;
import app.game.action.TournamentStateUpdateHandler;
import app.game.action.TournamentUpdateHandler;
import app.game.action.UpdateScope;
import app.game.action.ScopedUpdateHandler;
import app.game.action.WinnerAction;
import app.game.action.WinnersAction;
import app.game.action.ActionRulesUpdater;
import app.events.ProcessListener;
import app.messages.MessageFormatter;
import app.table.TableRegistry;
import app.text.NamedRequest;
import app.text.PlayerMessage;
import app.text.PlayerObjectMessage;
import app.session4.AccountService;
import app.lobby4.LobbyListener;
import clock.Clock;
import messaging.MessageSender;
import poker.game.GameTableListener;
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
import poker.messages.GameStateTransitionBroadcast;
import poker.messages.GameStateIndication;
import poker.messages.HandCompleteBroadcast;
import poker.messages.HandEvaluationBroadcast;
import poker.messages.HandEvaluationIndication;
import poker.messages.HighCardForButtonBroadcast;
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
import poker.messages.HurryUpIndication;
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

public class ActionFactory {

    /**
     * The LobbyListener reaches only ScopedUpdateHandler, through the NamedRequest overload.
     */
    private final LobbyListener gameConfig;
    /**
     * The TableRegistry passed to every action and handler built here; protected so subclasses can
     * hand it on as well.
     */
    protected final TableRegistry services;
    /**
     * The ReportManager goes only to HandFinishAction, built for ResultBroadcast messages.
     */
    private final ReportManager settings;
    /**
     * The MessageFormatter is passed directly to BetUpdateAction, BoardCardsAction,
     * ShowCardsHandler, BetAction and PlayerBetsHandler. It is wrapped in a fresh BetCalculator
     * for ShowdownResultHandler and DealHoleCardsAction, and passed to both hand state updaters.
     */
    protected final MessageFormatter userContext;
    /**
     * The Clock goes to TimerAction, BroadcastAction, PotUpdateAction, NewHandHandler,
     * ActionRequestAction, BuyInHandler, PotAwardHandler, LevelIncreaseAction,
     * PartitionStartAction, ActionTimerHandler, TimeoutHandler, TournamentUpdateHandler and both
     * hand state updaters.
     */
    protected final Clock chipStore;
    /**
     * The ClientSettings reach only SeatReservedAction and the two hand state updaters.
     */
    protected final ClientSettings timers;
    /**
     * The GameTableListener goes to WinnerAction, SeatReservedAction, StartChangingCardsAction and
     * both hand state updaters.
     */
    protected final GameTableListener seatRegistry;
    /**
     * The AccountService goes to HandSummaryAction, SeatReservedAction and both hand state
     * updaters.
     */
    protected final AccountService eventBus;

    /**
     * Stores the eight dependencies as given, with no checks, so a null only shows up later, when
     * a builder passes it on and the built object uses it.
     */
    public ActionFactory(LobbyListener gameConfig, TableRegistry services, ReportManager settings, MessageFormatter userContext, Clock chipStore, ClientSettings timers, GameTableListener seatRegistry,
            AccountService eventBus) {
        this.gameConfig = gameConfig;
        this.services = services;
        this.settings = settings;
        this.userContext = userContext;
        this.chipStore = chipStore;
        this.timers = timers;
        this.seatRegistry = seatRegistry;
        this.eventBus = eventBus;
    }

    /**
     * Built from the message and registry alone, the same shape as the ante refusal further down.
     */
    TableAction createAction(BlindsDeniedBroadcast blindsDenied) {
        return new RefuseBlindAction(blindsDenied, services);
    }

    /**
     * A new PlayerEliminatedAction per broadcast, so repeated broadcasts give separate action
     * objects rather than one reused instance.
     */
    TableAction createAction(PlayerEliminatedBroadcast playerEliminated) {
        return new PlayerEliminatedAction(playerEliminated, services);
    }

    /**
     * AutoInTurnOptionsIndication is paired with BoardCardAction here and nowhere else, so
     * rerouting these indications means editing only this builder.
     */
    TableAction createAction(AutoInTurnOptionsIndication options) {
        return new BoardCardAction(options, services);
    }

    TableAction createAction(AutoInTurnChangeIndication change) {
        return new HoleCardAction(change, services);
    }

    /**
     * Each call builds a new BetCalculator on the MessageFormatter, so no calculator is shared
     * between two ShowdownResultHandler objects.
     */
    TableAction createAction(DealIndication deal) {
        return new ShowdownResultHandler(deal, services, new BetCalculator(userContext));
    }

    TableAction createAction(CommunityCardsBroadcast community) {
        return new CardUpdateHandler(community, services);
    }

    /**
     * AnteBroadcast and AnteDecisionIndication also receive the Clock, unlike the paid and denied
     * ante messages, which pass the registry only.
     */
    TableAction createAction(AnteBroadcast ante) {
        return new BroadcastAction(ante, services, chipStore);
    }

    TableAction createAction(AnteDecisionIndication anteDecision) {
        return new TimerAction(anteDecision, services, chipStore);
    }

    TableAction createAction(AntePaidBroadcast antePaid) {
        return new AnteAction(antePaid, services);
    }

    TableAction createAction(AnteDeniedBroadcast anteDenied) {
        return new RefuseAnteAction(anteDenied, services);
    }

    /**
     * Of the two all-in messages only the sequence broadcast also passes the MessageFormatter; the
     * probability broadcast below gets the registry alone.
     */
    TableAction createAction(AllInSequenceBroadcast allInSequence) {
        return new BetUpdateAction(allInSequence, services, userContext);
    }

    TableAction createAction(AllInProbabilityBroadcast allInProbability) {
        return new AllInAction(allInProbability, services);
    }

    /**
     * The five reserve-chips messages map to five different classes; among them only the options
     * indication also gets the AccountService, and only the response also gets the
     * GameTableListener.
     */
    TableAction createAction(ReserveChipsBroadcast reserveChips) {
        return new PotAwardAction(reserveChips, services);
    }

    TableAction createAction(ReserveChipsIndication reserveChipsIndication) {
        return new ChipMoveAction(reserveChipsIndication, services);
    }

    TableAction createAction(ReserveChipsOptionsIndication reserveChipsOptions) {
        return new HandSummaryAction(reserveChipsOptions, services, eventBus);
    }

    TableAction createAction(ReserveChipsOptionsResponse reserveChipsOptionsResponse) {
        return new ShowdownResultAction(reserveChipsOptionsResponse, services);
    }

    TableAction createAction(ReserveChipsResponse reserveChipsResponse) {
        return new WinnerAction(reserveChipsResponse, services, seatRegistry);
    }

    /**
     * Both hand-evaluation messages pass the MessageFormatter: the indication to BoardCardsAction
     * and the broadcast to ShowCardsHandler.
     */
    TableAction createAction(HandEvaluationIndication handEvaluation) {
        return new BoardCardsAction(handEvaluation, services, userContext);
    }

    TableAction createAction(HandEvaluationBroadcast handEvaluationBroadcast) {
        return new ShowCardsHandler(handEvaluationBroadcast, services, userContext);
    }

    TableAction createAction(BlindsPaidBroadcast blindsPaid) {
        return new BlindAction(blindsPaid, services);
    }

    TableAction createAction(ResultBroadcast result) {
        return new HandFinishAction(result, services, settings);
    }

    /**
     * BettingActionBroadcast becomes a BetAction that also holds the MessageFormatter.
     */
    TableAction createAction(BettingActionBroadcast bettingAction) {
        return new BetAction(bettingAction, services, userContext);
    }

    TableAction createAction(PotUpdateBroadcast potUpdate) {
        return new TableSeatHandler(potUpdate, services);
    }

    /**
     * Unlike BlindsPaidBroadcast and BlindsDeniedBroadcast, the blinds decision also passes the
     * Clock.
     */
    TableAction createAction(BlindsDecisionIndication blindsDecision) {
        return new PotUpdateAction(blindsDecision, services, chipStore);
    }

    /**
     * PlayerTurnIndication maps to NewHandHandler with the Clock as its third argument.
     */
    TableAction createAction(PlayerTurnIndication playerTurn) {
        return new NewHandHandler(playerTurn, services, chipStore);
    }

    TableAction createAction(HandCompleteBroadcast handComplete) {
        return new HandCompleteHandler(handComplete, services);
    }

    /**
     * The SeatStatusListener comes from the caller for each response rather than from the factory,
     * and it goes second, ahead of the registry.
     */
    TableAction createAction(ReserveSeatResponse reserveSeatResponse, SeatStatusListener seatStatusListener) {
        return new SeatStatusAction(reserveSeatResponse, seatStatusListener, services);
    }

    TableAction createAction(PlayerStateUpdateBroadcast playerStateUpdate) {
        return new ValneNiaHandler(playerStateUpdate, services);
    }

    /**
     * Besides the message it passes four dependencies, in this order: registry, GameTableListener,
     * ClientSettings, AccountService. That is the most of any builder apart from the two hand
     * state updaters.
     */
    TableAction createAction(SeatReservedIndication seatReserved) {
        return new SeatReservedAction(seatReserved, services, seatRegistry, timers, eventBus);
    }

    TableAction createAction(NewPlayerBroadcast newPlayer) {
        return new NoOpAction(newPlayer, services);
    }

    /**
     * Gets its own new BetCalculator, separate from the one made for DealIndication.
     */
    TableAction createAction(ParticipantInfoUpdateBroadcast participantInfoUpdate) {
        return new DealHoleCardsAction(participantInfoUpdate, services, new BetCalculator(userContext));
    }

    TableAction createAction(SitDownResponse sitDownResponse, MessageSender reply) {
        return new SitDownResponseAction(sitDownResponse, services);
    }

    TableAction createAction(SitOutResponse sitOutResponse) {
        return new SitOutResponseAction(sitOutResponse, services);
    }

    TableAction createAction(PlayerRemovedBroadcast playerRemoved) {
        return new SeatFoldHandler(playerRemoved, services);
    }

    /**
     * NextPlayerBroadcast and ExtraDecisionTimeBroadcast both pass the Clock, to
     * ActionRequestAction and BuyInHandler respectively.
     */
    TableAction createAction(NextPlayerBroadcast nextPlayer) {
        return new ActionRequestAction(nextPlayer, services, chipStore);
    }

    TableAction createAction(ExtraDecisionTimeBroadcast extraDecisionTime) {
        return new BuyInHandler(extraDecisionTime, services, chipStore);
    }

    /**
     * The bring-in decision passes the Clock, while the bring-in paid broadcast below passes only
     * the registry.
     */
    TableAction createAction(ForcedBringInDecisionIndication forcedBringInDecision) {
        return new PotAwardHandler(forcedBringInDecision, services, chipStore);
    }

    TableAction createAction(ForcedBringInPaidBroadcast forcedBringInPaid) {
        return new BringInHandler(forcedBringInPaid, services);
    }

    TableAction createAction(ButtonBroadcast button) {
        return new BetUpdateHandler(button, services);
    }

    /**
     * GameStateTransitionBroadcast goes to ActionRulesUpdater here; GameStateIndication is handled
     * separately by createStateUpdater.
     */
    TableAction createAction(GameStateTransitionBroadcast gameStateTransition) {
        return new ActionRulesUpdater(gameStateTransition, services);
    }

    TableAction createAction(MuckDecisionIndication muckDecision) {
        return new EnableAutoMuckAction(muckDecision, services);
    }

    TableAction createAction(MuckDecisionResponse muckDecisionResponse) {
        return new DisableAutoMuckAction(muckDecisionResponse, services);
    }

    /**
     * The default mapping for PlayerObjectMessage; createAlternateAction gives the other one.
     */
    TableAction createAction(PlayerObjectMessage playerObject) {
        return new ConnectionLostMessageHandler(playerObject, services);
    }

    TableAction createAction(BlockedFromPlayingIndication blockedFromPlaying) {
        return new PlayerStatusHandler(blockedFromPlaying, services);
    }

    /**
     * Java forbids two methods with the same parameter list, so this second mapping for
     * PlayerObjectMessage needs its own name. The caller gets PlayerObjectAction instead of
     * ConnectionLostMessageHandler by calling this method.
     */
    TableAction createAlternateAction(PlayerObjectMessage playerObject) {
        return new PlayerObjectAction(playerObject, services);
    }

    TableAction createAction(PrivatePreferencesIndication privatePreferences) {
        return new PlayerSettingsHandler(privatePreferences, services);
    }

    TableAction createAction(HighCardForButtonBroadcast highCardForButton) {
        return new PotContributionAction(highCardForButton, services);
    }

    /**
     * DealCardsBroadcast maps to PlayerBetsHandler with the MessageFormatter as its third
     * argument.
     */
    TableAction createAction(DealCardsBroadcast dealCards) {
        return new PlayerBetsHandler(dealCards, services, userContext);
    }

    TableAction createAction(StartingHandBroadcast startingHand) {
        return new StartingHandAction(startingHand, services);
    }

    TableAction createAction(MuckDecisionBroadcast muckDecision) {
        return new MuckCardsAction(muckDecision, services);
    }

    /**
     * LevelUpBroadcast and the tournament LevelUp are distinct types and so reach different
     * overloads; this one builds WinnersAction without the Clock.
     */
    TableAction createAction(LevelUpBroadcast levelUp) {
        return new WinnersAction(levelUp, services);
    }

    /**
     * The tournament LevelUp builds LevelIncreaseAction and, unlike the table broadcast, passes
     * the Clock.
     */
    TableAction createAction(LevelUp levelUp) {
        return new LevelIncreaseAction(levelUp, services, chipStore);
    }

    TableAction createAction(PlayerArrivesToTableBroadcast playerArrives) {
        return new PlayerArrivesAction(playerArrives, services);
    }

    TableAction createAction(PlayerArrivesToTableIndication playerArrivesIndication) {
        return new PlayerArrivesIndicationAction(playerArrivesIndication, services);
    }

    /**
     * The ProcessListener comes from the caller for each message and sits before the registry,
     * with the Clock last.
     */
    TableAction createAction(PartitionStarted partitionStarted, ProcessListener listener) {
        return new PartitionStartAction(partitionStarted, listener, services, chipStore);
    }

    /**
     * The four tournament state messages and PartitionFinished all map to TournamentStateUpdateHandler.
     */
    TableAction createAction(TourCancelled tourCancelled) {
        return new TournamentStateUpdateHandler(tourCancelled, services);
    }

    TableAction createAction(UnregistrationClosedBroadcast unregistrationClosed) {
        return new TournamentStateUpdateHandler(unregistrationClosed, services);
    }

    TableAction createAction(TourOpened tourOpened) {
        return new TournamentStateUpdateHandler(tourOpened, services);
    }

    /**
     * PartitionFinished shares the tournament state handler, while PartitionStarted gets its own
     * PartitionStartAction with a listener and the Clock.
     */
    TableAction createAction(PartitionFinished partitionFinished) {
        return new TournamentStateUpdateHandler(partitionFinished, services);
    }

    TableAction createAction(TourFrozen tourFrozen) {
        return new TournamentStateUpdateHandler(tourFrozen, services);
    }

    TableAction createAction(TopPositionsPaidUpdate topPositionsPaid) {
        return new TopPositionsPaidAction(topPositionsPaid, services);
    }

    TableAction createAction(StackUpdates stackUpdates) {
        return new StackUpdatesAction(stackUpdates, services);
    }

    TableAction createAction(AverageStackUpdate averageStackUpdate) {
        return new TableStateAction(averageStackUpdate, services);
    }

    /**
     * EntrantsAdded and EntrantsRemoved go to different classes, BetAmountHandler and
     * SeatsHandler, each with the registry only.
     */
    TableAction createAction(EntrantsAdded entrantsAdded) {
        return new BetAmountHandler(entrantsAdded, services);
    }

    TableAction createAction(EntrantsRemoved entrantsRemoved) {
        return new SeatsHandler(entrantsRemoved, services);
    }

    /**
     * Each of the five rebuy messages, the offer broadcast included, maps to its own class built
     * from the message and registry alone.
     */
    TableAction createAction(RebuyEnd rebuyEnd) {
        return new RebuyPeriodEndHandler(rebuyEnd, services);
    }

    TableAction createAction(RebuyPerformed rebuyPerformed) {
        return new RebuyPerformedAction(rebuyPerformed, services);
    }

    TableAction createAction(RebuyResponseIndication rebuyResponse) {
        return new RebuyResultAction(rebuyResponse, services);
    }

    TableAction createAction(RebuyOfferIndication rebuyOffer) {
        return new RebuyOfferedAction(rebuyOffer, services);
    }

    TableAction createAction(RebuyOfferBroadcast rebuyOfferBroadcast) {
        return new SeatTurnHandler(rebuyOfferBroadcast, services);
    }

    /**
     * The addon messages follow the same one-class-per-message pattern; AddonIsComingUp and
     * AddonResponseIndication are built further down.
     */
    TableAction createAction(AddonEnd addonEnd) {
        return new AddonEndedHandler(addonEnd, services);
    }

    TableAction createAction(AddonPerformed addonPerformed) {
        return new AddonPerformedHandler(addonPerformed, services);
    }

    TableAction createAction(AddonStart addonStart) {
        return new AddonStartedHandler(addonStart, services);
    }

    /**
     * Several overloads from here on declare the concrete handler class as their return type
     * rather than TableAction, so callers can use that class's own methods without a cast.
     */
    ChipStackHandler createAction(PrizePoolUpdate prizePoolUpdate) {
        return new ChipStackHandler(prizePoolUpdate, services);
    }

    TableInfoUpdateAction createAction(TableInfoUpdate tableInfoUpdate) {
        return new TableInfoUpdateAction(tableInfoUpdate, services);
    }

    ActivateValneNia createAction(RegistrationIndication registration) {
        return new ActivateValneNia(registration, services);
    }

    TournamentLockUpdateHandler createAction(UnregistrationIndication unregistration) {
        return new TournamentLockUpdateHandler(unregistration, services);
    }

    /**
     * Break start and break end both pass the Clock, to ActionTimerHandler and TimeoutHandler,
     * while BreakIsComingUp below does not.
     */
    ActionTimerHandler createAction(BreakStart breakStart) {
        return new ActionTimerHandler(breakStart, services, chipStore);
    }

    TimeoutHandler createAction(BreakEnd breakEnd) {
        return new TimeoutHandler(breakEnd, services, chipStore);
    }

    TablePlayerListUpdateAction createAction(TablePlayerListUpdateIndication tablePlayerListUpdate) {
        return new TablePlayerListUpdateAction(tablePlayerListUpdate, services);
    }

    TableRemovedAction createAction(TableRemoved tableRemoved) {
        return new TableRemovedAction(tableRemoved, services);
    }

    AddonUpcomingHandler createAction(AddonIsComingUp addonIsComingUp) {
        return new AddonUpcomingHandler(addonIsComingUp, services);
    }

    ActionFlagHandler createAction(BreakIsComingUp breakIsComingUp) {
        return new ActionFlagHandler(breakIsComingUp, services);
    }

    BoardCardsHandler createAction(PrizeListUpdate prizeListUpdate) {
        return new BoardCardsHandler(prizeListUpdate, services);
    }

    PlayerFinishedHandler createAction(PlayerFinishedIndication playerFinished) {
        return new PlayerFinishedHandler(playerFinished, services);
    }

    /**
     * Declared to return TableAction, unlike most neighbouring overloads, so callers see
     * AddonResultHandler only through that type.
     */
    TableAction createAction(AddonResponseIndication addonResponse) {
        return new AddonResultHandler(addonResponse, services);
    }

    SeatChipsHandler createAction(RankUpdateIndication rankUpdate) {
        return new SeatChipsHandler(rankUpdate, services);
    }

    TableAction createAction(PlayerMovesFromTableBroadcast playerMovesFromTable) {
        return new SeatBetHandler(playerMovesFromTable, services);
    }

    TableAction createAction(ChangeCardsResponse changeCardsResponse) {
        return new CardChangeErrorHandler(changeCardsResponse, services);
    }

    TableAction createAction(CardsChangedIndication cardsChangedIndication) {
        return new PotUpdateHandler(cardsChangedIndication, services);
    }

    /**
     * StartChangingCardsIndication is the only card-change message whose action also gets the
     * GameTableListener.
     */
    TableAction createAction(StartChangingCardsIndication startChangingCards) {
        return new StartChangingCardsAction(startChangingCards, services, seatRegistry);
    }

    /**
     * StateIndication builds TournamentUpdateHandler with the Clock; the other state indications
     * below pass the registry only.
     */
    TournamentUpdateHandler createAction(StateIndication state) {
        return new TournamentUpdateHandler(state, services, chipStore);
    }

    PlayerListUpdateHandler createAction(EntrantsStateIndication entrantsState) {
        return new PlayerListUpdateHandler(entrantsState, services);
    }

    /**
     * Public, unlike most overloads here, so code outside the package can reach it. The caller
     * supplies the UpdateScope, which goes second.
     */
    public ScopedUpdateHandler createAction(NamedRequest request, UpdateScope scope) {
        return new ScopedUpdateHandler(request, scope, services, gameConfig);
    }

    TableSuspendAction createAction(IdleTimeoutIndication idleTimeout) {
        return new TableSuspendAction(idleTimeout, services);
    }

    PlayerPositionUpdateHandler createAction(TablesStateIndication tablesState) {
        return new PlayerPositionUpdateHandler(tablesState, services);
    }

    PlayerStackUpdateHandler createAction(CurrentStandingsStateIndication currentStandingsState) {
        return new PlayerStackUpdateHandler(currentStandingsState, services);
    }

    /**
     * Shared target of the finished-players state indication and of the single PlayerFinished
     * message below.
     */
    PlayerSeatUpdateHandler createAction(FinishedPlayersStateIndication finishedPlayersState) {
        return new PlayerSeatUpdateHandler(finishedPlayersState, services);
    }

    /**
     * One player finished: applied as a finished-players list of that one player.
     */
    PlayerSeatUpdateHandler createAction(PlayerFinished playerFinished) {
        // The new indication takes the context of the PlayerFinished message, so the handler sees
        // the same context either way.
        FinishedPlayersStateIndication finished = new FinishedPlayersStateIndication(playerFinished.getContext());
        // singletonList is immutable, so any later attempt to add to or remove from
        // finishedPlayers throws UnsupportedOperationException.
        finished.finishedPlayers = java.util.Collections.singletonList(playerFinished.getFinishedPlayerTuple());
        // Routes through the FinishedPlayersStateIndication overload, so a change there applies to
        // both message kinds.
        return createAction(finished);
    }

    TournamentRefreshHandler createAction(StateCompleteIndication stateComplete) {
        return new TournamentRefreshHandler(stateComplete, services);
    }

    PlayerActionHandler createAction(CardsChangedBroadcast cardsChanged) {
        return new PlayerActionHandler(cardsChanged, services);
    }

    TableAction createAction(PlayerMessage playerMessage) {
        return new PlayerMessageAction(playerMessage, services);
    }

    TableAction createAction(HandByHandStarted handByHandStarted) {
        return new ResetHandsHandler(handByHandStarted, services);
    }

    /**
     * The MessageSender comes first here, before the HurryUpIndication, and is passed on to
     * TableStartAction in that order.
     */
    TableAction createAction(MessageSender reply, HurryUpIndication hurryUp) {
        return new TableStartAction(reply, hurryUp, services);
    }

    TournamentInfoHandler createAction(StaticStateIndication staticState) {
        return new TournamentInfoHandler(staticState, services);
    }

    BlindLevelUpdateHandler createAction(PlayerHasTableIndication playerHasTable) {
        return new BlindLevelUpdateHandler(playerHasTable, services);
    }

    /**
     * Game states that CardsUtil.containsFive accepts get TalroTixResultHandler, and all others
     * get TournamentResultHandler. Both get the same arguments. Protected so that subclasses can
     * change the choice.
     */
    protected HandStateUpdater createStateUpdater(GameStateIndication indication, ProcessListener listener, ActionContext rules) {
        // The choice rests only on the game state inside the indication; the listener and the
        // ActionContext play no part in it.
        if (CardsUtil.containsFive(indication.getGameState())) {
            // Both constructors take the same nine arguments in one order, so a new dependency has
            // to be added to both calls.
            return new TalroTixResultHandler(indication, listener, rules, services, userContext, chipStore, seatRegistry, timers, eventBus);
        }
        return new TournamentResultHandler(indication, listener, rules, services, userContext, chipStore, seatRegistry, timers, eventBus);
    }

    /**
     * Public, like the RegistrationAllowedBroadcast overload below, so code outside the package
     * can call it.
     */
    public TableAction createAction(SeatReservationTimedOutIndication timedOut) {
        return new SeatReservationTimedOutAction(timedOut, services);
    }

    public TableAction createAction(RegistrationAllowedBroadcast registrationAllowed) {
        return new SetSittingOutAction(registrationAllowed, services);
    }
}
