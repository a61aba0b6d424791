/*
 * Copies the server's static tournament state into the tournament model in one pass. handle first
 * installs a credits factory built from the monetary type, and buy-in, fee, added cash and
 * guaranteed cash are created with it. The starting stack uses the tournament credits builder
 * instead. Optional fields fall back to zero credits or an Instant of 0. Private helpers convert
 * the level structure, break rule, rebuy settings and addon settings, and each returns early when
 * its part is absent.
 */
package app.game.action;

import app.convert.ModelConverter;
import app.job.BettingType;
import app.job.GameType;
import app.levelup.LevelSetting;
import app.levelup.LevelUpConfig;
import app.levelup.LevelUpType;
import app.rounding.BreakRule;
import app.table.PaymentMethod;
import app.table.TableRegistry;
import app.table.Tournament;
import util.Checks;
import clock.Instant;
import credits.Credits;
import credits.CreditsFactory;
import credits.CreditsType;
import credits.MonetaryType;
import java.util.ArrayList;
import java.util.List;
import model2.AddonSettings;
import model2.ChipStackTopUpConfiguration;
import model2.Level;
import model2.LevelStructure;
import model2.LevelUpRule;
import model2.RebuySettings;
import model2.TournamentStaticState;
import net.soltetix.StaticStateIndication;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import waitinglist.WaitingListId;

/**
 * Records a tournament info sent from the server.
 */
public class TournamentInfoHandler
		extends
			TableActionHandler {
	/**
	 * handle sets this field and every private helper reads it, so the helpers only work when
	 * called from handle.
	 */
	private Tournament tournament;
	private TournamentStaticState info;
	private StaticStateIndication source;

	/**
	 * Constructor to assign information to the tournament.
	 * 
	 * @param source
	 *            The indication carrying the static tournament state.
	 */
	public TournamentInfoHandler(StaticStateIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
		// The static state is read once here and used by handle and the helpers.
		this.info = source.getStaticState();
	}

	@Override
	public void handle() {
		// The currency code is checked before any field of the tournament is written.
		Checks.checkState(info.getCurrencyCode() != null,
				"Must have a currency code so we can format accordingly");
		tournament = getTournament(source);
		MonetaryType type = MonetaryType.fromTourInt(info.getMonetaryType()
				.getValue());
		CreditsFactory mainBuilder = new CreditsFactory(type);
		tournament.setCreditsBuilder(mainBuilder);
		tournament.setTournamentId(info.getTournamentReference().getReference());
		// mainBuilder serves the cash amounts below, while playBuilder, taken from the tournament,
		// is used only for the starting stack.
		CreditsFactory playBuilder = tournament.getTournamentCreditsBuilder();
		tournament.setName(info.getName());
		tournament.setAbout(info.getAbout());
		tournament.setMaxEntrants(info.getMaxEntrants().intValue());
		tournament
				.setGameType(GameType.fromTourCode((byte) info.getGameType().getValue()));
		tournament.setBettingType(BettingType.fromTourCode((byte) info.getBettingType().getValue()));
		tournament.setBuyIn(mainBuilder.create(info.getBuyIn().longValue()));
		tournament.setStartingStack(playBuilder.create(info.getStartingStack()
				.longValue()));
		tournament.setFee(mainBuilder.create(info.getFee().longValue()));
		tournament.setPasswordProtected(info.getPasswordProtected().booleanValue());
		// Monetary value 0 counts as real money, and any other value is stored as play money
		// further down.
		boolean realMoney = info.getMonetaryType().getValue() == 0;
		// A sit and go is recognised by a waiting list id above zero. A null id or 0 leaves the
		// waiting list id unset.
		boolean isSittNGo = info.getSngWaitingListId() != null
				&& info.getSngWaitingListId().intValue() > 0;
		if (isSittNGo) {
			tournament.setWaitingListId(new WaitingListId(info.getSngWaitingListId()
					.intValue()));
		}

		tournament.setMonetaryType(realMoney ? MonetaryType.REAL_MONEY
				: MonetaryType.PLAY_MONEY);
		updateLevelStructure(info.getLevelStructure());
		tournament.setPaymentMethod(PaymentMethod.fromCode(info.getPaymentType()));
		// A missing ticket type is stored as 0.
		int ticketType = info.getTicketType() == null ? 0 : info.getTicketType()
				.getId().intValue();
		tournament.setTicketType(ticketType);
		Long addedCash = info.getAddedCash();
		// Null added or guaranteed cash becomes Credits.ZERO instead of an amount built by
		// mainBuilder.
		if (addedCash == null) {
			tournament.setAddedCash(Credits.ZERO);
		} else {
			tournament.setAddedCash(mainBuilder.create(addedCash
					.longValue()));
		}
		Long guaranteedCash = info.getGuaranteedCash();
		if (guaranteedCash == null) {
			tournament.setGuaranteedCash(Credits.ZERO);
		} else {
			tournament.setGuaranteedCash(mainBuilder.create(guaranteedCash
					.longValue()));
		}
		Long schedStart = info.getScheduledStartTime();
		if (schedStart == null) {
			// A missing time is stored as Instant 0, the same fallback used for the registration
			// open and close times below.
			tournament.setScheduledStartTime(new Instant(0));
		} else {
			tournament.setScheduledStartTime(new Instant(
					schedStart.longValue()));
		}
		Long openRegistration = info.getOpenForRegistrationTime();
		if(openRegistration==null){
			tournament.setRegistrationOpenTime(new Instant(0));		
		}else{
			tournament.setRegistrationOpenTime(new Instant(openRegistration.longValue()));
		}
		
		final Long regEnd = info.getRegistrationCloseTime();
		if(regEnd == null){
			tournament.setRegistrationCloseTime(new Instant(0));
		}else{
			tournament.setRegistrationCloseTime(new Instant(regEnd.longValue()));
		}
		// These helpers run after setBuyIn, because the rebuy and addon helpers read the buy-in's
		// credits type.
		updateBreakRule(info.getBreakRule());
		updateRebuySettings(info);
		updateAddonSettings(info);
		tournament.setPayoutImmediately(info.getPayoutImmediately().booleanValue());
	}

	/**
	 * Addon amounts use the credits type of getBuyIn, not the main builder.
	 */
	private void updateAddonSettings(TournamentStaticState staticState) {
		AddonSettings settings = staticState.getAddonSettings();
		if (settings == null) {
			return;
		}
		AddonInfo addonInfo = tournament.getAddonInfo();

		CreditsType type = tournament.getBuyIn()
				.getType();
		// Both amounts come from the single top-up configuration. Its fee becomes the addon cost,
		// and its prize pool share becomes the refund.
		Credits cost = new Credits(
				settings.chipStackTopUpConfiguration.fee.longValue(), type);
		Credits refund = new Credits(
				settings.chipStackTopUpConfiguration.amountAddedToPrizePool
						.longValue(), type);
		Long chips = (settings.chipStackTopUpConfiguration.amountAddedToChipStack);
		Long endTime = settings.addonTimePeriod;
		Long startTime = settings.addonStartTime;
		addonInfo.setCost(cost);
		addonInfo.setRefund(refund);
		addonInfo.setStartTime(chips);
		addonInfo.setEndTime(endTime);
		addonInfo.setDuration(startTime);
	}

	private void updateRebuySettings(TournamentStaticState staticState) {
		RebuySettings settings = staticState.getRebuySettings();
		if (settings == null) {
			return;
		}
		RebuyInfo rebuyInfo = tournament.getRebuyInfo();
		CreditsType type = tournament.getBuyIn()
				.getType();
		// Only the first of the top-up configurations is read.
		ChipStackTopUpConfiguration chipStack = (ChipStackTopUpConfiguration) settings.chipStackTopUpConfigurations
				.get(0);
		Credits cost = new Credits(chipStack.fee.longValue(), type);
		Credits refund = new Credits(
				chipStack.amountAddedToPrizePool.longValue(), type);
		Long chips = chipStack.amountAddedToChipStack;
		Long chipStackLimit = settings.chipStackLimitForSpontaneousRebuy;
		Boolean noChipStackLimit = settings.noStackLimitForSpontaneousRebuy;
		Integer maxBuys = settings.maxNumberOfRebuys;
		Long duration = settings.rebuyTimePeriod;
		// As with the addon, the fee becomes the rebuy fee and the prize pool share becomes the
		// amount. The remaining wrapper values are passed on as objects, so they can be null.
		rebuyInfo.setFee(cost);
		rebuyInfo.setAmount(refund);
		rebuyInfo.setChips(chips);
		rebuyInfo.setChipStackLimit(chipStackLimit);
		rebuyInfo.setNoChipStackLimit(noChipStackLimit);
		rebuyInfo.setCount(maxBuys);
		rebuyInfo.setPeriod(duration);
	}

	private void updateBreakRule(model2.BreakRule modelRule) {
		if (modelRule == null) {
			return;
		}
		// A new converter over the registry turns the model rule into the application's BreakRule.
		ModelConverter convert = new ModelConverter(getTable());
		BreakRule rule = convert.convertBreakRule(modelRule);
		tournament.setBreakRule(rule);
	}

	private void updateLevelStructure(LevelStructure structure) {
		if (structure == null) {
			return;
		}
		// A null structure returns early and leaves the tournament's current level-up config
		// unchanged.
		LevelUpConfig levelUpConfig = toPrizes(structure);
		tournament.setLevelUpConfig(levelUpConfig);
	}

	private LevelUpConfig toPrizes(LevelStructure structure) {
		List prizes = toPrizeList(structure.getLevels());
		LevelUpType entry = toPrizeEntry(structure.getLevelUpRule());
		return new LevelUpConfig(prizes, entry);
	}

	private LevelUpType toPrizeEntry(LevelUpRule rule) {
		int type = toLevelUpType(rule.getType());
		Long period = rule.getLength();
		// A missing length or hand count becomes 0, so LevelUpType always gets numbers.
		if (period == null) {
			period = 0l;
		}
		Integer levels = rule.getHands();
		if (levels == null) {
			levels = 0;
		}
		return new LevelUpType(type, levels, period);
	}

	private int toLevelUpType(
			model2.LevelUpType type) {
		// Only values 0 to 3 are accepted, and each maps to itself, so 2 gives 2. Any other value
		// throws IllegalArgumentException, which stops handle before the payment method and every
		// later field are stored.
		if (type.getValue() == 3) {
			return 3;
		} else if (type.getValue() == 2) {
			return 2;
		} else if (type.getValue() == 0) {
			return 0;
		} else if (type.getValue() == 1) {
			return 1;
		} else {
			throw new IllegalArgumentException(
					"Could not convert the T_LevelUpType: "
							+ type.toString());
		}
	}

	private List toPrizeList(List modelPrizes) {
		List prizes = new ArrayList();
		// The levels keep their order, and each one yields a LevelSetting built from its ante and
		// small bet.
		for (Level modelPrize : (List<Level>) modelPrizes) {
			LevelSetting prize = toPrize(modelPrize);
			prizes.add(prize);
		}
		return prizes;
	}

	private LevelSetting toPrize(Level modelPrize) {
		return new LevelSetting(modelPrize.getAnte(),
				modelPrize.getSmallBet());
	}

}
