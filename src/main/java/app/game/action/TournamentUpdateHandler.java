/*
 * Applies a tournament state indication to the tournament model. handle stores the tournament for
 * the helpers, and updateSettings copies the dynamic state: pool, prizes, status, level, clock
 * times, breaks, rebuy data and addon data. updatePlayerInfo then copies this client's own state,
 * and a single notifyStateChanged follows. Remaining times from the server become absolute
 * Instants by adding them to a clock reading, and missing optional values fall back to -1, 0 or
 * false as each branch shows.
 */
package app.game.action;

import app.convert.ModelConverter;
import app.table.TableRegistry;
import app.table.Tournament;
import clock.Clock;
import clock.Instant;
import credits.Credits;
import credits.CreditsFactory;
import java.util.List;
import model2.BrokePlayerRebuyOffer;
import model2.PlayerTourState;
import model2.PrizeList;
import model2.TableKey;
import model2.TourDynamicState;
import model2.TourState;
import model2.TourStateKey;
import net.soltetix.StateIndication;
import tournament.TournamentStatus;

public class TournamentUpdateHandler
		extends
			TableActionHandler {
	private StateIndication source;
	/**
	 * handle sets this field first, and every helper reads it, so the helpers only work after
	 * that.
	 */
	private Tournament tournament;
	private ModelConverter converter;
	private final Clock clock;

	public TournamentUpdateHandler(StateIndication source,
			TableRegistry registry, Clock clock) {
		super(registry);
		this.source = source;
		this.clock = clock;
		converter = new ModelConverter(registry);
	}

	@Override
	public void handle() {
		tournament = getTournament(source);
		TourState state = source.getTourState();
		PlayerTourState myState = state.getMyState();
		TourDynamicState dynamicState = state.getDynamicState();
		updateSettings(dynamicState);
		updatePlayerInfo(myState, dynamicState);
		tournament.notifyStateChanged();
	}

	protected void updateSettings(TourDynamicState dynamicState) {
		// This single clock reading is the base for the next level time and the estimated start
		// time below.
		long now = clock.instant().getMillis();
		tournament.setPaidPlaces(dynamicState.getTopPositionsPaid().intValue());
		// updateLevel stores the prize pool with the main credits builder. updateNextLevelTime
		// stores the average stack with the tournament credits builder.
		updateLevel(dynamicState.getPrizePool().longValue());
		updateNextLevelTime(dynamicState.getAverageStack());
		updatePlayerCount(dynamicState.getPrizes() == null ? null : dynamicState.getPrizes().getPrizes());
		updateStructure(dynamicState.getPrizes());
		// The status is set here and again in updatePlayerInfo, from the same key.
		updateStatus(dynamicState.getTourStateKey());
		Integer currentLevel = dynamicState.getCurrentLevel();
		if (currentLevel == null) {
			tournament.setCurrentLevel(1);
		} else {
			// The server's level is shifted by one, so 0 becomes level 1, and a missing level also
			// gives 1.
			tournament.setCurrentLevel(currentLevel.intValue() + 1);
		}
		Long millisSinceStart = dynamicState.getMillisSinceStart();
		// Null or -1 stores -1 and leaves the started flag as it was. Any other value marks the
		// tournament as started.
		if (millisSinceStart == null || millisSinceStart.longValue() == -1) {
			tournament.setMillisSinceStart(-1L);
		} else {
			tournament.setStarted(true);
			tournament.setMillisSinceStart(millisSinceStart.longValue());
		}
		Long levelTimeLeft = dynamicState.getLevelTimeLeft();
		if (levelTimeLeft == null) {
			tournament.setLevelTimeLeft(-1L);
		} else {
			// For example, now 1,000,000 with 60,000 left gives a next level time of 1,060,000.
			tournament.setNextLevelTime(new Instant(now
					+ levelTimeLeft.longValue()));
			tournament.setLevelTimeLeft(levelTimeLeft.longValue());
		}
		final Long startTime = dynamicState.getActualStartTime();
		if(startTime == null){
			// Without an actual start time, the start is estimated. It is the current instant if
			// not started, and otherwise now minus the elapsed time, for example 1,000,000 −
			// 300,000 = 700,000.
			if (millisSinceStart == null || millisSinceStart.longValue() == -1) {
				tournament.setStartTime(clock.instant());
			} else {
				tournament.setStartTime(new Instant(now - millisSinceStart.longValue()));
			}			
		}else{
			tournament.setStartTime(new Instant(startTime.longValue()));
		}
	
		Long finishedTime = dynamicState.getFinishedTime();
		if(finishedTime==null){
			// A missing finish time is stored as Instant −1.
			tournament.setFinishedTime(new Instant(-1));
		}else{
			tournament.setFinishedTime(new Instant(finishedTime.longValue()));
		}
		
		updateTiming(dynamicState);
		tournament.setHandByHand(dynamicState.isPlayingHandByHand().booleanValue());
		updateBuyIns(dynamicState);
		updatePayouts(dynamicState);
		tournament.setRegistrationOpen(dynamicState
				.isRegistrationOpen().booleanValue());
	}

	private void updateTiming(TourDynamicState dynamicState) {
		long now = clock.instant().getMillis();
		// Play time left until the break takes priority over break time left. With neither value,
		// the next break time keeps what it had.
		if (dynamicState.getPlayTimeLeftToBreak() != null
				&& dynamicState.getPlayTimeLeftToBreak() > 0) {

			Instant timeToBreak = new Instant(now
					+ dynamicState.getPlayTimeLeftToBreak());
			tournament.setNextBreakTime(timeToBreak);
		} else if (dynamicState.getBreakTimeLeft() != null
				&& dynamicState.getBreakTimeLeft() >= 0) {
			// a negative break time left is ignored here
			long endBreak = now + dynamicState.getBreakTimeLeft()
					+ tournament.getBreakSchedule().getExtraTime();
			// The break ends at now plus the time left plus the schedule's extra time, for example
			// 1,000,000 + 120,000 + 30,000 = 1,150,000.
			tournament.setNextBreakTime(new Instant(
					endBreak));
		}
		if (dynamicState.getBreakTimeLeft() != null) {
			tournament.setBreakTimeLeft(dynamicState
					.getBreakTimeLeft().longValue());
			// A break time of 0 stores 0 left but leaves the on-break flag and end time as they
			// were. Only null clears the flag.
			if (dynamicState.getBreakTimeLeft() > 0) {
				tournament.setBreakEndTime(new Instant(
						now + dynamicState.getBreakTimeLeft()));
				tournament.setOnBreak(true);
			}
		} else {
			tournament.setBreakTimeLeft(0L);
			tournament.setOnBreak(false);
		}
		final Boolean breakNext = dynamicState.isBreakComingUp();
		if (breakNext == null) {
			tournament.setBreakComingUp(false);
		} else {
			tournament.setBreakComingUp(breakNext.booleanValue());
		}
	}

	void updateBuyIns(TourDynamicState dynamicState) {
		// Rebuy timing is refreshed only when hasPerformed on the rebuy info returns true.
		if (!tournament.getRebuyInfo().hasPerformed()) {
			return;
		}
		Long rebuyTimeLeft = dynamicState.getRebuyTimeLeft();
		if (rebuyTimeLeft != null) {
			tournament.getRebuyInfo().setTimeLeft(rebuyTimeLeft.longValue());
		} else {
			tournament.getRebuyInfo().setTimeLeft(0L);
		}
		Long starttime = dynamicState.getMillisSinceStart();
		// With a known elapsed time, more than 0 left means the period has started and not ended.
		// Exactly 0 left means started and ended. Null or negative means not started but ended.
		if (starttime != null && starttime.longValue() >= 0) {
			if (rebuyTimeLeft != null && rebuyTimeLeft.longValue() > 0) {
				tournament.getRebuyInfo().setPeriodStarted(true);
				tournament.getRebuyInfo().setPeriodEnded(false);
			} else if (rebuyTimeLeft != null
					&& rebuyTimeLeft.longValue() == 0) {
				tournament.getRebuyInfo().setPeriodStarted(true);
				tournament.getRebuyInfo().setPeriodEnded(true);
			} else {
				tournament.getRebuyInfo().setPeriodStarted(false);
				tournament.getRebuyInfo().setPeriodEnded(true);
			}
		}
		if(dynamicState.getPerformedRebuys() != null){
			tournament.getRebuyInfo().setPerformedNumber(dynamicState
					.getPerformedRebuys().intValue());
		}		
	}

	void updatePayouts(TourDynamicState dynamicState) {
		// Under the same check, partition state value 3 marks the addon active, and the performed
		// count is copied when present.
		if (tournament.getRebuyInfo().hasPerformed()) {
			boolean active = (dynamicState.getPartitionStateKey()!=null &&
					dynamicState.getPartitionStateKey().getValue() == 3);
			tournament.getAddonInfo().setActive(active);
			if (dynamicState.getPerformedAddons() != null) {
				tournament.getAddonInfo().setCount(dynamicState
						.getPerformedAddons().intValue());
			}
		}
		if (dynamicState.isAddonComingUp() == null) {
			tournament.getAddonInfo().setPending(false);
		} else {
			tournament.getAddonInfo().setPending(dynamicState
					.isAddonComingUp().booleanValue());
		}
		// A play time left until the addon means the addon is not allowed yet. Without one, the
		// addon is allowed only once a cost is known. Partition state 3 then overrides both cases
		// to not allowed.
		if (dynamicState.getPlayTimeLeftToAddon() != null) {
			tournament.getAddonInfo().setQuota(dynamicState
					.getPlayTimeLeftToAddon().longValue());
			tournament.getAddonInfo().setAllowed(false);
		} else {
			tournament.getAddonInfo().setQuota(0L);
			if (tournament.getAddonInfo().getCost() != null) {
				tournament.getAddonInfo().setAllowed(true);
			}
		}
		if(dynamicState.getPartitionStateKey() != null
				&& dynamicState.getPartitionStateKey().getValue() == 3){
			tournament.getAddonInfo().setAllowed(false);
		}
		if (dynamicState.getAddonTimeLeft() != null) {
			tournament.getAddonInfo().setRemainingTime(dynamicState
					.getAddonTimeLeft().longValue());
		}
	}

	protected void updateStatus(TourStateKey state) {
		tournament.setStatus(TournamentStatus.fromIndex(state.getValue()));
	}

	protected void updateStartTime(BrokePlayerRebuyOffer brokeOffer) {
		if (brokeOffer != null) {
			// The offer's remaining answer time is stored, or null when there is no offer.
			tournament.setRebuyAnswerTime(brokeOffer.getRemainingAnswerTime());
		} else {
			tournament.setRebuyAnswerTime((Long) null);
		}
	}

	protected void updatePlayerInfo(PlayerTourState myState,
			TourDynamicState dynamicState) {
		// A null registered flag counts as not registered.
		boolean registered = myState.getRegistered()==null?false
				:myState.getRegistered().booleanValue();
		tournament.setRegistered(registered);
		updateStatus(dynamicState.getTourStateKey());
		TableKey table = myState.getTable();
		// Without a table key, the earlier table number and container id are kept.
		if (table != null) {
			tournament.setMyTableNumber(table.getTableNr().intValue());
			tournament.setMyGameContainerId(table.getGameContainerId().longValue());
		}
		// The server's average stack goes through updateNextLevelTime again, which stores it as the
		// average stack. Null stores zero.
		updateNextLevelTime(dynamicState.getAverageStack());
		updateStartTime(myState.getBrokePlayerRebuyOffer());
		// Any recorded addon in this client's state marks the addon as performed by the client.
		// Null or empty clears the flag.
		boolean performed = myState.getAddons() != null
				&& myState.getAddons().size() > 0;
		tournament.getAddonInfo().setClientPerformed(performed);
	}

	protected void updatePlayerCount(List prizes) {
		if (prizes == null) {
			tournament.setPrizeCount(0);
		} else {
			int count = prizes.size();
			// The prizes are flagged out of date when there are more of them than getRebuyCount
			// returns, for example 5 against 3. This method never sets the flag back to true.
			if (tournament.getRebuyCount() < count) {
				tournament.setPrizesUpToDate(false);
			}
			tournament.setPrizeCount(count);
		}
	}

	protected void updateNextLevelTime(Long time) {
		CreditsFactory builder = tournament.getTournamentCreditsBuilder();
		// Null is stored as zero credits.
		if (time == null) {
			tournament.setAverageStack(builder.create(0L));
		} else {
			Credits levelTimeLeft = builder.create(time.longValue());
			tournament.setAverageStack(levelTimeLeft);
		}
	}

	protected void updateLevel(long levelPoint) {
		Credits prize = tournament.getCreditsBuilder().create(levelPoint);
		tournament.setPrizePool(prize);
	}

	protected void updateStructure(PrizeList structure) {
		// A null or empty prize list returns early and leaves the stored prizes unchanged.
		if (structure == null || structure.getPrizes().size() < 1) {
			return;
		}
		CreditsFactory builder = tournament.getCreditsBuilder();
		List nodes = converter.convertNodes(structure, builder);
		tournament.setPrizes(nodes);
	}
}
