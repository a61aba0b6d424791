/*
 * Turns tournament status, instants and credit amounts into texts and visibility flags and pushes
 * them onto a TourDetailsView. The status is passed through StateResolver with the
 * late-registration flag. Durations are measured against the injected clock, and captions come
 * from the translator. Besides the view, translator, clock and time formatter it keeps no state,
 * so a show method changes only the view fields it writes.
 */
package app.lobby.tour;

import app.convert.StateResolver;
import app.messages.DefaultTimeFormatter;
import app.messages.MessageFormatter;
import app.messages.TimeFormatter;
import app.util.Preconditions;
import clock.Clock;
import clock.Instant;
import clock.TimeInterval;
import credits.Credits;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import tournament.TournamentStatus;

import static app.messages.LocalizationKey.*;

public class TourDetailsPresenter {

    private TourDetailsView view;

    private MessageFormatter translator;

    /**
     * The formatter is created here rather than passed in, so every duration and date uses
     * DefaultTimeFormatter.
     */
    private TimeFormatter timeFormatter = new DefaultTimeFormatter();

    private Clock clock;

    public TourDetailsPresenter(final TourDetailsView view, final MessageFormatter translator, final Clock clock) {
        this.view = view;
        this.translator = translator;
        this.clock = clock;
    }

    /**
     * Only these view calls are reset; everything else the view shows keeps its last value.
     */
    public void clearView() {
        view.setPrizePoolText("");
        view.setStatusText("");
        view.setTimeTexts("", "");
        view.setAnteVisible(false);
        view.setBlindsVisible(false);
    }

    public void showStatus(final TournamentStatus status, final TimeInterval remaining, final Instant start, final Instant finish, final boolean lateRegistration) {
        final TournamentStatus resolvedStatus = StateResolver.resolveState(status, lateRegistration);

        // The cancelled check uses the raw status and the labels use the resolved one. A cancelled
        // tour shows its label even with time left. Otherwise a remaining of 0 ms or more, such as
        // 90 seconds, gives the starts-in caption and a compact duration.
        if (status == TournamentStatus.CANCELLED) {
            view.setTimeTexts(resolvedStatus.getLabel(), "");
        } else if (remaining.durationMillis() >= 0) {
            view.setTimeTexts(translator.format(LOBBY_TOUR_DETAILS_STARTS_IN_CAPTION), timeFormatter.formatDurationCompact(remaining));
        } else {
            view.setTimeTexts(resolvedStatus.getLabel(), "");
        }
        // Through the view, this time text lands in the registration panel's ante label.
        view.setAnteText(timeText(resolvedStatus, start, finish, lateRegistration));
    }

    public void showTourPrizes(final Instant startDate, final Credits addedPrizePool, final Credits guaranteedPrizePool, final AddonInfo addonInfo, final RebuyInfo rebuyInfo) {
        view.setStatusText(timeFormatter.formatLongDateTime(startDate));
        updatePrizeInfo(guaranteedPrizePool, addedPrizePool, rebuyInfo, addonInfo);
    }

    public void showRegistrationState(final boolean logged, final TournamentStatus status, final boolean registrationOpen) {
        // registrationOpen is negated because registrationText asks whether registration is
        // closed.
        final String text = registrationText(status, !registrationOpen);
        view.setLevelText(text);
        // Ante and blinds labels are shown only when logged is false.
        view.setAnteVisible(!logged);
        view.setBlindsVisible(!logged);
    }

    private void updatePrizeInfo(final Credits guaranteedPrizePool, final Credits addedPrizePool, final RebuyInfo rebuyInfo, final AddonInfo addonInfo) {

        final int rebuys = rebuyInfo.getPerformedNumber();
        final int addons = addonInfo.getCount();

        // Cleared first so that a tour with any performed rebuy or any addon, for example two
        // rebuys, ends with no prize-pool text.
        view.setPrizePoolText("");

        if (rebuys <= 0 && addons <= 0) {
            final String text = prizeText(guaranteedPrizePool, addedPrizePool);
            view.setPrizePoolText(text);
        }
    }

    /**
     * A guaranteed pool of 500 with no added pool gives the guaranteed caption. Any non-zero added
     * pool gives the added caption whatever the guaranteed one is, and neither pool gives an empty
     * string.
     */
    String prizeText(final Credits guaranteedPrizePool, final Credits addedPrizePool) {
        if (hasPrizePool(guaranteedPrizePool) && !hasPrizePool(addedPrizePool)) {
            return guaranteedPrizeText(guaranteedPrizePool);
        }
        if (hasPrizePool(addedPrizePool)) {
            return addedPrizeText(addedPrizePool);
        }
        return "";
    }

    private boolean hasPrizePool(final Credits prizePool) {
        // A null pool counts the same as a zero one.
        return prizePool != null && !prizePool.isZero();
    }

    private String addedPrizeText(final Credits credits) {
        return translator.format(LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION, credits.format());
    }

    private String guaranteedPrizeText(final Credits credits) {
        return translator.format(LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_GUARANTEED_CAPTION, credits.format());
    }

    private String registrationText(final TournamentStatus status, final boolean registrationClosed) {
        // Assertions are off unless the JVM enables them, so otherwise a null status fails at
        // status.isOpen with a NullPointerException.
        assert status != null : "status must not be null";

        if (TournamentStatus.ANNOUNCED.equals(status)) {
            return translator.format(LOBBY_TOUR_DETAILS_REGISTRATION_STARTS_IN_CAPTION);
        }
        if (status.isOpen() && registrationClosed) {
            return translator.format(LOBBY_TOUR_DETAILS_REGISTRATION_CLOSED_CAPTION);
        }
        // Checks run in order: ANNOUNCED first, then an open status with closed registration. Any
        // status with open registration, for example RUNNING, then gets the ends-in caption, so
        // statusText is reached only with closed registration.
        if (!registrationClosed) {
            return translator.format(LOBBY_TOUR_DETAILS_REGISTRATION_ENDS_IN_CAPTION);
        }
        return statusText(status);
    }

    private String statusText(final TournamentStatus status) {
        if (TournamentStatus.CANCELLED.equals(status)) {
            return translator.format(LOBBY_TOUR_DETAILS_CANCELLED_CAPTION);
        }
        if (TournamentStatus.FINISHED.equals(status)) {
            return translator.format(LOBBY_TOUR_DETAILS_FINISHED_CAPTION);
        }
        if (TournamentStatus.FROZEN.equals(status)) {
            return translator.format(LOBBY_TOUR_DETAILS_FROZEN_CAPTION);
        }
        if (TournamentStatus.RUNNING.equals(status)) {
            return translator.format(LOBBY_TOUR_DETAILS_RUNNING_CAPTION);
        }
        if (TournamentStatus.ACTIVE == status) {
            return "";
        }
        // Any status not listed above throws, so each new status needs its own branch here.
        throw new RuntimeException("Unknown tour-status.");
    }

    /**
     * ANNOUNCED gives a countdown to start, and otherwise late registration gives a duration up to
     * finish. In either case the needed instant is first passed to Preconditions.requireNonNull,
     * and any other case gives an empty string.
     */
    public String timeText(final TournamentStatus status, final Instant start, final Instant finish, final boolean lateRegistration) {
        if (TournamentStatus.ANNOUNCED.equals(status)) {
            Preconditions.requireNonNull(start);
            return durationText(start);
        }
        if (lateRegistration) {
            Preconditions.requireNonNull(finish);
            return elapsedText(finish);
        }
        return "";
    }

    private String elapsedText(final Instant end) {
        return textOrTime("", getElapsed(end));
    }

    private String durationText(final Instant start) {
        // An empty interval reads "00:00" here but is blank for the elapsed text.
        return textOrTime("00:00", getRemaining(start));
    }


    public TimeInterval getRemaining(Instant start) {
        return clock.instant().until(start);
    }

    public TimeInterval getElapsed(Instant finish) {
        // Same computation as getRemaining: the interval from the clock's current instant to
        // finish.
        return clock.instant().until(finish);
    }

    private String textOrTime(String failover, TimeInterval period) {
        if (period.isEmpty()) {
            return failover;
        }
        return timeFormatter.formatDurationCompact(period);
    }

    public void setTourInfo(final String name, final String startingChips, final boolean showStartingChips, final String entries, final String maxPlayers, final String prizePool) {
        view.setInfoText(name);
        view.setStartingChips(startingChips);
        view.setStartingChipsVisible(showStartingChips);
        view.setPlayersText(entries);
        // Only maxPlayers goes into a translated caption; the rest pass as given, and the view's
        // forwarding decides which registration label each one fills.
        view.setMaxPlayersText(translator.format(LOBBY_TOUR_DETAILS_MAX_PLAYERS_CAPTION, maxPlayers));
        view.setPrizeText(prizePool);
    }
}
