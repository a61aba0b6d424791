package app.lobby.tourdetails;

import credits.Credits;
import credits.CreditsType;

import app.messages.DefaultTimeFormatter;
import app.messages.MessageFormatter;
import app.messages.LocalizationKey;
import app.messages.TimeFormatter;

import poker.game.AddonInfo;
import poker.game.LevelUpRuleType;
import poker.game.RebuyInfo;

import clock.Clock;
import clock.Instant;
import clock.TimeInterval;

/**
 * Presenter for the tournament info.
 */
public class TournamentInfoPresenter
{
    /** Corresponding view. */
    private TourDetailsView view;

    /** Time formatter. */
    private TimeFormatter timeFormatter = new DefaultTimeFormatter();

    /** Clock settings. */
    private Clock timerMode;

    /** Translations. */
    private MessageFormatter strings;

    /**
     * Creates a new instance.
     * @param view view instance
     * @param strings messages
     * @param timerMode current timer mode
     */
    public TournamentInfoPresenter(TourDetailsView view, MessageFormatter strings,
        Clock timerMode)
    {
        this.view = view;
        this.strings = strings;

        // The timer mode is set through the public setter so construction and later changes take
        // the same path.
        setTimerMode(timerMode);
    }

    /**
     * Sets current timer mode.
     * @param timerMode timer mode to set
     */
    public void setTimerMode(Clock timerMode)
    {
        this.timerMode = timerMode;
    }

    /**
     * Shows start date for the specified tournament entries.
     * @param entries entries number
     */
    public void showStartDate(int entries)
    {
        // For sit-and-go, the entry count goes into the start-date slot and the prize pool is
        // cleared.
        String message = strings.format(
            LocalizationKey.LOBBY_TOUR_DETAILS_START_DATE_SNG_CONTENT, Integer.toString(entries));
        view.setStartDate(message);
        view.setPrizeInfo("");
    }

    /**
     * Hides information message.
     */
    public void clearMessage()
    {
        view.setDescription("");
    }

    /**
     * Shows information message.
     */
    public void showInfoMessage()
    {
        view.setDescription(strings.format(LocalizationKey.LOBBY_TOURNAMENT_INFO_MESSAGE));
    }

    /**
     * Shows specified tournament info.
     * @param startTime start time to show
     * @param addedPrize added prize pool
     * @param guaranteedPrize guarateeed prizepool
     * @param addonInfo addons info to show
     * @param rebuyInfo rebuys info to show
     */
    public void showTournamentInfo(Instant startTime, Credits addedPrize, Credits guaranteedPrize,
        AddonInfo addonInfo, RebuyInfo rebuyInfo)
    {
        // The start time is shown with its zone in the start-date slot.
        String startDate = timeFormatter.formatWithZone(startTime);
        view.setStartDate(startDate);

        showPrizeInfo(guaranteedPrize, addedPrize, rebuyInfo, addonInfo);
    }

    /**
     * Shows prize info.
     */
    private void showPrizeInfo(Credits guaranteedPrize, Credits addedPrize,
        RebuyInfo rebuyInfo, AddonInfo addonInfo)
    {
        int rebuyts = rebuyInfo.getPerformedNumber();
        int addons = addonInfo.getCount();

        // Cleared first: with no rebuys, no addons and neither prize set, no branch below writes,
        // and old text would otherwise stay.
        view.setPrizeInfo("");

        // Counts of zero or less are treated as none.
        if (rebuyts <= 0 && addons <= 0)
        {
            // A guaranteed prize wins over an added prize. Null or zero counts as absent for both.
            if (guaranteedPrize != null && !guaranteedPrize.isZero())
            {
                view.setPrizeInfo(strings.format(
                    LocalizationKey.LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_GUARANTEED, guaranteedPrize.format()));
            }
            else if (addedPrize != null && !addedPrize.isZero())
            {
                view.setPrizeInfo(strings.format(
                    LocalizationKey.LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION, addedPrize.format()));
            }
        }
        else if (rebuyts > 0 && addons <= 0)
        {
            String rebuys = strings.format(LocalizationKey.LOBBY_INFO_PANEL_REBUYS, Integer.toString(rebuyts));
            // A count of exactly 1 uses the singular key; for example 1 gives
            // LOBBY_INFO_PANEL_REBUY and 3 gives LOBBY_INFO_PANEL_REBUYS.
            if (rebuyts == 1)
                rebuys = strings.format(LocalizationKey.LOBBY_INFO_PANEL_REBUY, Integer.toString(rebuyts));
            String result = strings.format(LocalizationKey.LOBBY_INFO_PANEL_ADDON_OR_REBUY, rebuys);
            view.setPrizeInfo(result);
        }
        else if (rebuyts <= 0 && addons > 0)
        {
            String addonsMessage = strings.format(LocalizationKey.LOBBY_INFO_PANEL_ADDONS, Integer.toString(addons));
            if (addons == 1)
                addonsMessage = strings.format(LocalizationKey.LOBBY_INFO_PANEL_ADDON, Integer.toString(addons));
            String result = strings.format(LocalizationKey.LOBBY_INFO_PANEL_ADDON_OR_REBUY, addonsMessage);
            view.setPrizeInfo(result);
        }
        else
        {
            // Both counts are above zero here; a count of exactly 1 uses the singular key, as in
            // the single-feature branches.
            String rebuys = strings.format(LocalizationKey.LOBBY_INFO_PANEL_REBUYS, Integer.toString(rebuyts));
            if (rebuyts == 1)
                rebuys = strings.format(LocalizationKey.LOBBY_INFO_PANEL_REBUY, Integer.toString(rebuyts));
            String addonsInfo = strings.format(LocalizationKey.LOBBY_INFO_PANEL_ADDONS, Integer.toString(addons));
            if (addons == 1)
                addonsInfo = strings.format(LocalizationKey.LOBBY_INFO_PANEL_ADDON, Integer.toString(addons));
            String result = strings.format(LocalizationKey.LOBBY_INFO_PANEL_ADDON_AND_REBUY, rebuys, addonsInfo);
            view.setPrizeInfo(result);
        }
    }

    /**
     * Formats top paid level.
     * @param paidPlaces paid places to format
     * @return formatted pay level
     */
    public String formatTopPaid(int paidPlaces)
    {
        // Zero or negative paid places give an empty string, so nothing is shown.
        if (paidPlaces <= 0) return "";
        return strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_TOP_PAID_CAPTION, Integer.toString(paidPlaces));
    }

    /**
     * Formats level up rule.
     * @param type level up rule type
     * @param hands hands number for the hand based rule
     * @param length time for the time based rule
     * @return formatted result
     */
    public String formatLevelUpRule(LevelUpRuleType type, int hands, int length)
    {
        // This local formatter shadows the field of the same name.
        TimeFormatter timeFormatter = new DefaultTimeFormatter();
        if (LevelUpRuleType.NONE.equals(type))
            return strings.format(LocalizationKey.LEVEL_UP_RULE_TYPE_NONE);
        if (LevelUpRuleType.SINGLE.equals(type))
            return strings.format(LocalizationKey.LEVEL_UP_RULE_TYPE_SINGLE);
        if (LevelUpRuleType.HAND_BASED.equals(type))
            return strings.format(LocalizationKey.LEVEL_UP_RULE_TYPE_HAND_BASED, String.valueOf(hands));
        if (LevelUpRuleType.TIME_BASED.equals(type))
            return strings.format(LocalizationKey.LEVEL_UP_RULE_TYPE_TIME_BASED,
                timeFormatter.formatElapsedWith(length, strings));
        // A null type also ends here, since no equals check matches null.
        throw new IllegalArgumentException("Unknown level up rule type.");
    }

    /**
     * Shows tournament details.
     */
    public void showTournamentDetails(String startingStack, String prizePool, String name,
        String title, String bettingType, String gameType, String levelUpRule, String topPaid,
        String displayId)
    {
        // Each argument goes to a fixed view slot in parameter order, so callers must pass them in
        // exactly this order. bettingType and gameType are joined with one space.
        view.setInfoText(name);
        view.setReferenceText(displayId);
        view.setStartingStack(startingStack);
        view.setBuyIn(title);
        view.setPrizePool(prizePool);
        view.setGameType(bettingType + " " + gameType);
        view.setLevelIncrease(levelUpRule);
        view.setTopPaid(topPaid);
    }

    /**
     * Shows specified rebuy information.
     * @param rebuyInfo rebuy info to present
     * @param creditType credits type
     */
    public void showRebuyInfo(RebuyInfo rebuyInfo, CreditsType creditType)
    {
        TimeFormatter timeFormatter = new DefaultTimeFormatter();
        // With no performed rebuys, the note says none and the rebuy period text is cleared.
        if (!rebuyInfo.hasPerformed())
        {
            view.setRebuyValue(strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_REBUY_NONE));
            view.setRebuy("");
        }
        else
        {
            // The first value is the chip limit amount plus the amount, in the given credits type;
            // for example 10 + 1 shows as 11. The second value is always formatted as chips.
            String info = strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_REBUY_FEE_AND_STACK,
                new Credits(rebuyInfo.getFee().getAmount() + rebuyInfo.getAmount().getAmount(), creditType).format(),
                new Credits(rebuyInfo.getChips(), CreditsType.CHIPS_TYPE).format());
            view.setRebuyValue(info);
            // The unlimited form leaves out the count; the limited form shows the count before the
            // period.
            if (rebuyInfo.isUnlimited())
            {
                view.setRebuy(strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_REBUY_PERIOD_UNLIMITED,
                    timeFormatter.formatElapsedShort(rebuyInfo.getPeriod())));
            }
            else
            {
                view.setRebuy(strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_REBUY_PERIOD_LIMITED,
                    String.valueOf(rebuyInfo.getCount()), timeFormatter.formatElapsedShort(rebuyInfo.getPeriod())));
            }
        }
    }

    /**
     * Shows specified addon info.
     * @param addonInfo addon info to present
     * @param creditType credits type
     */
    public void showAddonInfo(AddonInfo addonInfo, CreditsType creditType)
    {
        // Without an activated addon, the "no addon" text is shown and the period text is cleared.
        if (!addonInfo.isActivated())
        {
            view.setAddonValue(strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_ADDON_NO_ADDON));
            view.setPrizeStructure("");
        }
        else
        {
            TimeFormatter timeFormatter = new DefaultTimeFormatter();
            // The first value is cost plus refund; for example 20 + 2 shows as 22. The second is
            // formatted as chips.
            String info = strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_ADDON_FEE_AND_STACK,
                new Credits(addonInfo.getCost().getAmount() + addonInfo.getRefund().getAmount(), creditType).format(),
                new Credits(addonInfo.getStartTime(), CreditsType.CHIPS_TYPE).format());
            view.setAddonValue(info);
            view.setPrizeStructure(strings.format(LocalizationKey.LOBBY_TOUR_DETAILS_ADDON_PERIOD,
                timeFormatter.formatElapsedShort(addonInfo.getDuration())));
        }
    }

    /**
     * Shows time interval.
     * @param timeInterval time interval to present
     */
    public void showStartTime(TimeInterval timeInterval)
    {
        // An empty interval hides the addon area; otherwise its whole length is shown in minutes.
        if (timeInterval.isEmpty())
            view.hideAddon();
        else
        {
            String message = strings.format(
                LocalizationKey.DATEANDTIME_MINUTES, Long.valueOf(timeInterval.durationMinutes()));
            view.showAddon(message);
        }
    }
}
